/*
 * Gets the outcome of the pay call started by ItemPayEntry.launch and sets it as an OK result on
 * the entry's activity, with the text under the "result" extra. If that activity is a
 * SynthPayPluginActivity that is not already finishing, it is closed so the result goes back to
 * its caller. Other activities keep running with only the result set.
 */
package com.dorsaza.synthpayplugin.payentry;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dorsaza.synthpayplugin.SynthPayPluginActivity;

class ItemPayResultCallback extends com.dorsaza.anypay.service.PayResultCallback {

    final ItemPayEntry entry;

    ItemPayResultCallback(ItemPayEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onResult(String result) {
        Log.d(ItemPayEntry.TAG, "result = " + result);
        Intent intent = new Intent();
        intent.putExtra("result", result);
        entry.activity.setResult(Activity.RESULT_OK, intent);
        Log.d(ItemPayEntry.TAG, "activity = " + entry.activity);
        if (entry.activity instanceof SynthPayPluginActivity) {
            Log.d(ItemPayEntry.TAG, "activity.isFinishing() = " + entry.activity.isFinishing());
            if (!entry.activity.isFinishing()) {
                entry.activity.finish();
            }
        }
    }
}
