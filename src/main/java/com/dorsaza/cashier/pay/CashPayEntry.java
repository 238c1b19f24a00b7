/*
 * The cash payment method: launching it reads the amount from the transaction JSON and opens the
 * cash-pay activity of com.dorsaza.tss.mastercontrol with that amount as a long extra.
 */
package com.dorsaza.cashier.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class CashPayEntry implements PayEntry {


    private Bitmap icon;
    private String name;
    private Activity activity;
    private String appName;
    private String transId;
    public CashPayEntry(Activity context, Bitmap icon, String name, String appName, String transId) {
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

    @Override
    public void launch(String transData) {
        Intent intent = new Intent();
        intent.setAction("com.dorsaza.transcontroller.cashpay");
        intent.setClassName("com.dorsaza.tss.mastercontrol", "com.dorsaza.launcher.ui.activity.CashPayActivity");
        try {
            JSONObject payInfo = new JSONObject(transData);
            String ordAmt = payInfo.getString("amt");
            if(!TextUtils.isEmpty(ordAmt)){
                // An amount that is no whole number throws NumberFormatException, which the catch
                // below treats like bad JSON.
                long amount = Long.parseLong(ordAmt);

                intent.putExtra("amount", amount);
            }else {
                Toast.makeText(activity, "金额不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException | NumberFormatException e) {
            // A missing amt key or bad JSON is only logged; the activity below still opens, just
            // without the amount extra.
            e.printStackTrace();
        }

        // Request code 1000 routes the outcome to the hosting Activity's onActivityResult.
        activity.startActivityForResult(intent, 1000);

    }
}
