package com.dorsaza;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.dorsaza.anypay.service.PayResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Starts a payment in the master-control app's AnyPay screen and reads its answer: the JSON text
 * in the answer's "result" extra (appName, transId, resultCode, resultMsg, transData), the form
 * SynthPayPluginActivity answers in.
 */
public class AnyPayCaller {

    /**
     * Callers of callPay without a callback must look for this code in their onActivityResult.
     */
    private static final int REQUEST_PAY = 1000;

    /**
     * Starts the payment screen for the result; the answer comes back to the activity's
     * onActivityResult with request code 1000 and is read with parseResult.
     */
    public static void callPay(Activity activity, String appName, String transId, JSONObject transData) {
        activity.startActivityForResult(buildIntent(appName, transId, transData), REQUEST_PAY);
    }

    /**
     * Starts the payment screen and hands its answer's "result" text to the callback (null when
     * the screen gave no answer).
     */
    public static void callPay(Activity activity, String appName, String transId, JSONObject transData, PayResultCallback callback) {
        // The fragment starts the screen itself, so the answer reaches the fragment's
        // onActivityResult, not the activity's.
        ResultFragment fragment = new ResultFragment();
        fragment.callback = callback;
        fragment.request = buildIntent(appName, transId, transData);
        // commitAllowingStateLoss avoids the exception that commit throws once the activity's
        // state is saved. Each call adds its own fragment under this same tag.
        activity.getFragmentManager().beginTransaction().add(fragment, "AnyPayCaller").commitAllowingStateLoss();
    }

    /**
     * The answer's fields by name; empty when the answer carries no readable result.
     */
    public static Map<String, String> parseResult(Intent data) {
        Map<String, String> result = new HashMap<>();
        // data must not be null; when the screen returned no intent, the caller has to check for
        // that first.
        String text = data.getStringExtra("result");
        if (text != null) {
            try {
                JSONObject json = new JSONObject(text);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getString turns numbers and nested objects into text, so transData comes
                    // back as its JSON string.
                    result.put(key, json.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static Intent buildIntent(String appName, String transId, JSONObject transData) {
        Intent intent = new Intent();
        intent.setAction("com.dorsaza.transcontroller.call");
        // An explicit component: if the master-control package is not installed, starting throws
        // ActivityNotFoundException.
        intent.setClassName("com.dorsaza.tss.mastercontrol", "com.dorsaza.anypay.AnyPay");
        intent.putExtra("appName", appName);
        intent.putExtra("transId", transId);
        // A null transData becomes a null extra instead of throwing on toString.
        intent.putExtra("transData", transData == null ? null : transData.toString());
        return intent;
    }

    /**
     * Headless fragment that starts the payment screen and passes its answer to the callback.
     */
    public static class ResultFragment extends Fragment {
        PayResultCallback callback;
        Intent request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // request is cleared once it is used, so the payment screen starts only once per
            // fragment.
            if (request != null) {
                startActivityForResult(request, REQUEST_PAY);
                request = null;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The fragment removes itself before calling back, so a callback that starts another
            // payment gets a fresh fragment. The request and result codes are not checked, so a
            // cancel also reaches the callback.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(data == null ? null : data.getStringExtra("result"));
        }
    }
}
