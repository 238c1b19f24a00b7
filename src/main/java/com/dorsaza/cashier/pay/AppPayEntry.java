/*
 * A payment method served by another app. It keeps the icon, name and routing fields read from the
 * provider, and launching it opens a fixed activity in the com.dorsaza.tss.mastercontrol package.
 */
package com.dorsaza.cashier.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

public class AppPayEntry implements PayEntry {

    private Bitmap icon;
    private String name;
    private Activity activity;
    private String appName;
    private String transId;


    public AppPayEntry(Activity context, Bitmap icon, String name, String appName, String transId) {
        this.activity = context;
        this.icon = icon;
        this.name = name;
        this.appName = appName;
        this.transId = transId;

    }

    @Override
    public Bitmap getIcon() {
        return icon;
    }

    @Override
    public String getName() {
        return name;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void launch(String transData) {
        Intent intent = new Intent();
        intent.setAction("com.dorsaza.transcontroller.call");
        intent.setClassName("com.dorsaza.tss.mastercontrol", "com.dorsaza.anypay.AnyPay");
        intent.putExtra("appName",appName);
        intent.putExtra("transId",transId);
        intent.putExtra("transData",transData);
        activity.startActivityForResult(intent, 1000);
    }


}
