package com.dorsaza.anypay.service;

/**
 * Receives the answer of a payment started with AnyPayCaller.callPay(.., callback): a JSON object
 * with appName, transId, resultCode, resultMsg, transData (and orderNo when given).
 */
public abstract class PayResultCallback {

    public abstract void onResult(String result);
}
