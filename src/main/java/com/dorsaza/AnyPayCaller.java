package com.dorsaza;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.dorsaza.anypay.service.PayResultCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a payment in the master-control app's AnyPay screen and reads its answer.
 */
public class AnyPayCaller {

    /**
     * Request code of the payment screen; the calling activity's onActivityResult receives the
     * answer under it.
     */
    public static final int REQUEST_PAY = 1000;

    private static final String[] RESULT_KEYS = {"appName", "transId", "resultCode", "resultMsg", "transData", "orderNo"};

    /**
     * Starts the payment screen for the result; the answer comes back to the activity's
     * onActivityResult with request code 1000 and is read with parseResult.
     */
    public static void callPay(Activity activity, String appName, String transId, JSONObject transData) {
        activity.startActivityForResult(buildIntent(appName, transId, transData), REQUEST_PAY);
    }

    /**
     * Starts the payment screen and hands its answer, as JSON text, to the callback.
     */
    public static void callPay(Activity activity, String appName, String transId, JSONObject transData, PayResultCallback callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.callback = callback;
        fragment.request = buildIntent(appName, transId, transData);
        activity.getFragmentManager().beginTransaction().add(fragment, "AnyPayCaller").commitAllowingStateLoss();
    }

    /**
     * Reads the payment screen's answer: appName, transId, resultCode, resultMsg, transData and
     * orderNo (a key is null when the answer does not carry it).
     */
    public static Map<String, String> parseResult(Intent data) {
        Map<String, String> result = new HashMap<>();
        Bundle extras = data.getExtras();
        for (String key : RESULT_KEYS) {
            Object value = extras == null ? null : extras.get(key);
            result.put(key, value == null ? null : String.valueOf(value));
        }
        return result;
    }

    private static Intent buildIntent(String appName, String transId, JSONObject transData) {
        Intent intent = new Intent();
        intent.setAction("com.dorsaza.transcontroller.call");
        intent.setClassName("com.dorsaza.tss.mastercontrol", "com.dorsaza.anypay.AnyPay");
        intent.putExtra("appName", appName);
        intent.putExtra("transId", transId);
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
            if (request != null) {
                startActivityForResult(request, REQUEST_PAY);
                request = null;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PAY) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Map<String, String> result = parseResult(data == null ? new Intent() : data);
            if (callback != null) {
                callback.onResult(new JSONObject(result).toString());
            }
        }
    }
}
