/*
 * Runs a full-screen cashier page for a payment request passed in by another app. onCreate checks
 * the amount inside the transData extra, builds the page, and fills its grid with the provider's
 * payment methods. The cash row is left out, the rest follow the order PayGridAdapter.saveOrder
 * stored, and placeholders pad the grid. The pay-method text starts a cash-pay activity with
 * request code 1000, and any result for that code is passed back unchanged before closing. The
 * back key and bad input close the page instead through finishWithResult.
 */
package com.dorsaza.synthpayplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaza.synthpayplugin.image.Base64Images;
import com.dorsaza.synthpayplugin.image.DensityUtil;
import com.dorsaza.synthpayplugin.payentry.EmptyPayEntry;
import com.dorsaza.synthpayplugin.payentry.ItemPayEntry;
import com.dorsaza.synthpayplugin.theme.ColorPalette;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SynthPayPluginActivity extends Activity implements View.OnClickListener {
    GridView gridView;
    CashierPanel pageUi;

    private PayGridAdapter adapter;

    private String ulightPkgName;

    private boolean hasCloseButton = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be dropped before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("UlightPkgName")) {
                ulightPkgName = extras.getString("UlightPkgName");
            }
        }

        String orderJson = null;
        if (extras != null) {
            if (extras.containsKey("transData")) {
                orderJson = extras.getString("transData");

                try {
                    JSONObject json = new JSONObject(orderJson);
                    if (json.has("amt")) {
                        String amtStr = json.getString("amt");
                        long amt = Long.parseLong(amtStr);

                        // The amount must be a whole number from 1 to 99999999999. For example,
                        // "0" or "-5" fails here, and a non-numeric value fails in the catch
                        // below.
                        if (amt <= 0 || amt > 99999999999L) {
                            // finish() does not end onCreate, so the page is still built below
                            // before the activity closes.
                            finishWithResult(false, "金额超限！");
                        }
                    }
                } catch (Exception e) {
                    finishWithResult(false, "参数错误！");
                }
            }
        }

        // 获取收银台页面ui, 并且显示
        pageUi = new CashierPanel(this);
        setContentView(pageUi.getRootLayout());
        // Both views report taps to onClick, which tells them apart by view id.
        pageUi.getLogoView().setOnClickListener(this);
        pageUi.getPayMethodText().setOnClickListener(this);
        pageUi.setOrderJson(orderJson);
        gridView = pageUi.getChannelGrid();

        ArrayList members = getPayEntrys();
        // 至少显示9个框，并补齐整行
        padWithPlaceholders(members);

        adapter = new PayGridAdapter(this, members);
        gridView.setAdapter(adapter);

        // The text shows only when hasCloseButton is true, and the field starts false.
        pageUi.getPayMethodText().setVisibility(hasCloseButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Null when the launching intent carried no UlightPkgName extra.
     */
    public String getUlightPkgName() {
        return ulightPkgName;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        Log.d("SynthPayPluginActivity", "finish called");
        super.finish();
    }

    /**
     * Reads the same provider as the cashier view but leaves out the row named 现金. A failed query
     * is only logged, and whatever was read is still sorted.
     */
    public ArrayList getPayEntrys() {
        ArrayList entries = new ArrayList();

        // 查询支付方式列表
        Uri uri = Uri.parse("content://com.dorsaza.tss.mastercontrol.paystylelist");
        try {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String bitmapStr = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String appName = cursor.getString(cursor.getColumnIndexOrThrow("appName"));
                    String transId = cursor.getString(cursor.getColumnIndexOrThrow("transId"));

                    if (!"现金".equals(name)) {
                        ItemPayEntry itemEntry = new ItemPayEntry(this, Base64Images.decodeBase64Bitmap(bitmapStr), name, appName, transId);
                        entries.add(itemEntry);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 对渠道进行排序
        sortByPreference(entries);

        return entries;
    }

    /**
     * Rebuilds the list in the saved order: saved keys claim fixed slots, and unsaved entries
     * follow in provider order. For example, saved [A1, B2] with entries B2, C3, A1 gives A1, B2,
     * C3.
     */
    private void sortByPreference(ArrayList entries) {
        List appSortIds = new ArrayList();

        SharedPreferences globalPref = getSharedPreferences("trans_sort", Context.MODE_PRIVATE);
        String json = globalPref.getString("casher_sort", "");

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONArray appIds = new JSONArray(json);
                final int count = appIds.length();
                for (int i = 0; i < count; ++i) {
                    appSortIds.add(appIds.getString(i));
                }
            }

            // With nothing saved, the provider order stands.
            if (appSortIds.size() == 0) {
                return;
            }

            ArrayList newEntries = new ArrayList();
            ArrayList noPreferEntries = new ArrayList();
            for (int i = 0; i < appSortIds.size(); ++i) {
                // One empty slot per saved key; keys whose entry no longer exists stay null and
                // are skipped when the list is rebuilt.
                newEntries.add(null);
            }

            for (Object o : entries) {
                if (o instanceof ItemPayEntry) {
                    final ItemPayEntry itemEntry = (ItemPayEntry) o;
                    final int index = appSortIds.indexOf(itemEntry.getAppId() + itemEntry.getChannel());
                    if (index != -1) {
                        // If two entries share a key, the later one takes the slot and the earlier
                        // one is dropped.
                        newEntries.set(index, o);
                    } else {
                        noPreferEntries.add(o);
                    }
                }
            }

            // Cleared only after all JSON parsing has succeeded, so a JSONException leaves the
            // list as it was.
            entries.clear();
            for (Object o : newEntries) {
                if (o != null) {
                    entries.add(o);
                }
            }
            for (Object o : noPreferEntries) {
                if (o != null) {
                    entries.add(o);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        Log.d("SynthPayPluginActivity", "id = "+ view.getId());
        Log.d("SynthPayPluginActivity", "IV_BACK_ID = "+ view.getId());
        switch (view.getId()) {
            case 7340036: // pay-method text
                // The implicit action is limited to com.dorsaza.tss.mastercontrol, and request
                // code 1000 makes onActivityResult pass the cash-pay result back to this
                // activity's caller.
                Intent intent = new Intent("com.dorsaza.transcontroller.cashpay");
                intent.setPackage("com.dorsaza.tss.mastercontrol");
                intent.putExtra("amount", pageUi.getAmount());
                startActivityForResult(intent, 1000);
                break;

            case 7340039: // back icon
                finishWithResult(false, "用户取消");
                break;

            default:
                break;
        }
    }

    /**
     * Builds one grid cell: a 110 dp tall frame with a 45 dp icon over a title. The ids 7340037
     * and 7340038 are how PayGridAdapter.getView finds these views, so they must change together.
     */
    final View createPageView() {
        LinearLayout cashier_list_item_root = new LinearLayout(SynthPayPluginActivity.this);
        cashier_list_item_root.setGravity(Gravity.CENTER);
        cashier_list_item_root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout sub_item_frame = new LinearLayout(SynthPayPluginActivity.this);
        sub_item_frame.setOrientation(LinearLayout.VERTICAL);
        sub_item_frame.setGravity(Gravity.CENTER);
        cashier_list_item_root.addView(sub_item_frame, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(SynthPayPluginActivity.this, 110)));

        ImageView icon = new ImageView(SynthPayPluginActivity.this);
        icon.setId(7340037);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(SynthPayPluginActivity.this, 45),
                DensityUtil.dip2px(SynthPayPluginActivity.this, 45));
        imageLp.gravity = Gravity.CENTER_HORIZONTAL;
        sub_item_frame.addView(icon, imageLp);

        TextView item_title = new TextView(SynthPayPluginActivity.this);
        item_title.setId(7340038);
        item_title.setGravity(Gravity.CENTER);
        item_title.setIncludeFontPadding(false);
        item_title.setTextColor(ColorPalette.colorTextDark);
        // Without a unit this size is in sp, unlike the dip-based sizes around it.
        item_title.setTextSize(13);

        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.setMargins(0, DensityUtil.dip2px(SynthPayPluginActivity.this, 6), 0, 0);
        sub_item_frame.addView(item_title, textLp);

        return cashier_list_item_root;
    }

    /**
     * Same rule as the cashier view: at least nine cells, then full rows of three. For example, 7
     * entries get 2 blanks and 11 get 1.
     */
    private void padWithPlaceholders(List appendTo) {
        int total;
        if (appendTo.size() <= 9) {
            total = 9 - appendTo.size();
        } else if (appendTo.size() % 3 != 0) {
            total = 3 - (appendTo.size() % 3);
        } else {
            total = 0;
        }

        for (int i = 0; i < total; ++i) {
            appendTo.add(new EmptyPayEntry());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Its result code and data are passed on unchanged to this activity's caller before it
        // closes.
        if (requestCode == 1000) {
            //使用startActivityForResult的子Activity关闭时调用此方法。
            setResult(resultCode, data);
            SynthPayPluginActivity.this.finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first lets the panel close an overlay, and cancels the payment only when
        // dismissOverlay reports nothing was closed; the key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(ulightPkgName, "back is down");
            if (!pageUi.dismissOverlay()) {
                finishWithResult(false, "用户取消");
            }

            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The result is always RESULT_OK; success is carried inside the JSON as resCode 00 or FF, with
     * errMsg as both resultMsg and resDesc, nested under transData.
     */
    private void finishWithResult(boolean success, String errMsg) {
        try {
            JSONObject resultWrapper = new JSONObject();
            resultWrapper.put("appName", "");
            resultWrapper.put("transId", "");
            resultWrapper.put("resultCode", "0");
            resultWrapper.put("resultMsg", errMsg);
            JSONObject result = new JSONObject();
            result.put("resCode", success ? "00" : "FF");
            result.put("resDesc", errMsg);
            resultWrapper.put("transData", result);
            Intent mIntent = new Intent();
            mIntent.putExtra("result", resultWrapper.toString());
            setResult(Activity.RESULT_OK, mIntent);
        } catch (JSONException e) {
        }

        // Runs even when building the JSON failed, in which case no result has been set here.
        SynthPayPluginActivity.this.finish();
    }
}
