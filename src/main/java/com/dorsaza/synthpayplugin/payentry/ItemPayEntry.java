package com.dorsaza.synthpayplugin.payentry;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorsaza.AnyPayCaller;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemPayEntry implements PayEntry {

    static String TAG = "ItemPayEntry";
    Activity activity;
    private String title;
    private String channel;
    private String appId;
    private Bitmap icon;

    /**
     * The activity is kept so the result callback can set its result and finish it.
     */
    public ItemPayEntry(Activity activity, Bitmap icon, String title, String appId, String channel) {
        this.activity = activity;
        this.icon = icon;
        this.title = title;
        this.appId = appId;
        this.channel = channel;
    }

    @Override
    public Bitmap getIcon() {
        return icon;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void launch(String transData) {
        try {
            // A null transData is passed on as a null JSON object; otherwise it must hold JSON text,
            // and a parse failure only prints the stack trace, so no pay call is made.
            AnyPayCaller.callPay(activity, appId, channel, transData == null ? null : new JSONObject(transData), new ItemPayResultCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }
}
