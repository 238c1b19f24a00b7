package com.dorsaza.anypay.service;

/**
 * Receives the answer of a payment started with AnyPayCaller.callPay(.., callback): the JSON text
 * with appName, transId, resultCode, resultMsg and transData (null when no answer came).
 */
public abstract class PayResultCallback {

    /**
     * Called on the main thread from the fragment's onActivityResult; result is null when no
     * intent came back.
     */
    public abstract void onResult(String result);
}
