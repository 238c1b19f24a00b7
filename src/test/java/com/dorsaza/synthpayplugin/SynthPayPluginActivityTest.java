/*
 * Robolectric tests for SynthPayPluginActivity, the page that takes an amount from the keypad or
 * from the order's transData and shows the served pay methods in a nine-cell grid. It starts
 * AnyPay for the chosen method and finishes with a result string. Bitmaps go through
 * DeviceBitmapFactory, so an image that cannot be decoded gives null instead of throwing. Helpers
 * open the page, find keypad keys by their text, read the amount view and grid cells, and parse
 * failure results. Each test serves pay styles before opening the page and idles the main looper
 * before reading cells.
 */
package com.dorsaza.synthpayplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaza.DeviceBitmapFactory;
import com.dorsaza.PayStyles;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceBitmapFactory.class)
public class SynthPayPluginActivityTest {

    /**
     * With null the intent has no transData extra at all, and the amount is then typed on the
     * keypad. setup runs the activity through create, start and resume.
     */
    private static SynthPayPluginActivity open(String transData) {
        Intent intent = new Intent();
        if (transData != null) intent.putExtra("transData", transData);
        return Robolectric.buildActivity(SynthPayPluginActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label exactly, or
     * null. If a label appears twice, the one earlier in child order wins.
     */
    private static TextView key(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = key(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(SynthPayPluginActivity a, String... keys) {
        // Every label must exist: for a missing key, key returns null and the click throws.
        for (String k : keys) key(a.pageUi.getRootLayout(), k).performClick();
    }

    private static String amount(SynthPayPluginActivity a) {
        // The typed digits are cents, so the keys 1, 2, 0, 0 show as 12.00 here.
        return ((TextView) a.findViewById(0x700002)).getText().toString();
    }

    private static View cell(SynthPayPluginActivity a, int position) {
        // Idles first so the adapter's pending layout has produced the cells; position is a child
        // index, which matches the adapter position only while the grid shows from its first item.
        shadowOf(Looper.getMainLooper()).idle();
        return a.gridView.getChildAt(position);
    }

    private static String title(SynthPayPluginActivity a, int position) {
        // A blank cell gives an empty string here, not null, as the empty-list test checks.
        return ((TextView) cell(a, position).findViewById(7340038)).getText().toString();
    }

    /** Type an amount, confirm, pick a pay method: AnyPay gets the order; its answer closes the page. */
    @Test
    public void typedAmountIsPaidThroughTheChosenMethod() throws Exception {
        PayStyles.serve(new String[]{"现金", "cash.app", "cash"}, new String[]{"微信", "wx.app", "wx"},
                new String[]{"银行卡", "bank.app", "card"});
        SynthPayPluginActivity a = open(null);
        type(a, "1", "2", "0", "0");
        assertEquals("12.00", amount(a));
        type(a, "确定");
        // Confirming shows the overlay that holds the pay-method grid.
        assertEquals(View.VISIBLE, a.pageUi.overlayLayout.getVisibility());
        assertEquals(9, a.gridView.getAdapter().getCount());
        // 银行卡 was served third yet sits at position 1, so the page does not keep serve order.
        assertEquals("银行卡", title(a, 1));

        cell(a, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.dorsaza.anypay.AnyPay", started.intent.getComponent().getClassName());
        assertEquals("bank.app", started.intent.getStringExtra("appName"));
        assertEquals("card", started.intent.getStringExtra("transId"));
        // The typed 12.00 goes out as amt 1200, in cents, inside the transData JSON.
        assertEquals(1200, new JSONObject(started.intent.getStringExtra("transData")).getLong("amt"));

        String answer = "{\"appName\":\"bank.app\",\"transId\":\"card\",\"resultCode\":\"0\",\"resultMsg\":\"ok\",\"transData\":{\"resCode\":\"00\"}}";
        // The result is fed back for the exact intent that was started; the page passes AnyPay's
        // result string on unchanged with RESULT_OK.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", answer));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(answer, shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    /** The payment app closes without an answer: the page still closes, reporting no result. */
    @Test
    public void paymentWithoutAnswerClosesThePage() {
        PayStyles.serve(new String[]{"微信", "wx.app", "wx"});
        SynthPayPluginActivity a = open("{\"amt\":\"500\"}");
        cell(a, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Canceled and with no data: the page still finishes with RESULT_OK, and its result intent
        // exists but has no result extra.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    /** Keypad: no leading zero, at most 11 digits, back and clear; a tap beside the panel hides it. */
    @Test
    public void keypadKeepsTheAmountInBounds() {
        PayStyles.serve();
        SynthPayPluginActivity a = open(null);
        // Thirteen keys: the leading 0 is dropped and only eleven of the twelve nines are kept,
        // giving 99999999999 cents, shown as 999999999.99.
        type(a, "0", "9", "9", "9", "9", "9", "9", "9", "9", "9", "9", "9", "9");
        assertEquals("999999999.99", amount(a));
        // 回退 drops the last digit, leaving 9999999999 cents.
        type(a, "回退");
        assertEquals("99999999.99", amount(a));
        type(a, "清除");
        assertEquals("0.00", amount(a));
        // After 清除 the amount is zero and 确定 is disabled, so zero cannot be confirmed.
        assertFalse(a.pageUi.confirmButton.isEnabled());
        type(a, "5", "确定");
        // getAmount is in cents: the single key 5 gives 5.
        assertEquals(5, a.pageUi.getAmount());
        // A click on the overlay itself, outside the panel, hides it.
        a.pageUi.overlayLayout.performClick();
        assertEquals(View.GONE, a.pageUi.overlayLayout.getVisibility());
    }

    /** An order amount out of bounds or not a number closes the page with a failure; back cancels. */
    @Test
    public void orderAmountIsChecked() throws Exception {
        PayStyles.serve();
        // A bad amount makes the page finish during setup, so its result can be read straight
        // after open: the twelve-digit 100000000000 fails with 金额超限！ and 5x with 参数错误！.
        assertEquals("金额超限！", failure(open("{\"amt\":\"100000000000\"}")));
        assertEquals("参数错误！", failure(open("{\"amt\":\"5x\"}")));
        SynthPayPluginActivity fixed = open("{\"amt\":\"500\"}");
        assertEquals("5.00", amount(fixed));
        // A valid order amount opens with the grid overlay already shown, so the keypad is
        // skipped.
        assertEquals(View.VISIBLE, fixed.pageUi.overlayLayout.getVisibility());
        // Back while the overlay is shown cancels the whole page, and the page reports the cancel
        // as a failure.
        fixed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("用户取消", failure(fixed));
    }

    private static String failure(SynthPayPluginActivity a) throws Exception {
        assertTrue(a.isFinishing());
        // A failure result is JSON whose transData.resCode is FF and whose resultMsg holds the
        // reason.
        JSONObject result = new JSONObject(shadowOf(a).getResultIntent().getStringExtra("result"));
        assertEquals("FF", result.getJSONObject("transData").getString("resCode"));
        return result.getString("resultMsg");
    }

    /** Long press and drag move a pay method; the order is kept for the next time. */
    @Test
    public void dragReordersAndTheOrderIsKept() {
        PayStyles.serve(new String[]{"微信", "wx.app", "wx"}, new String[]{"银行卡", "bank.app", "card"},
                new String[]{"支付宝", "ali.app", "ali"});
        SynthPayPluginActivity a = open("{\"amt\":\"500\"}");
        // The long press starts the drag; the DragEvents below are dispatched by hand through the
        // decor view.
        cell(a, 2).performLongClick();
        View root = a.getWindow().getDecorView();
        int[] at = new int[2];
        // The drag point is 5 px inside the top-left of cell 0, in window coordinates.
        cell(a, 0).getLocationInWindow(at);
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION)
                .setX(at[0] + 5).setY(at[1] + 5).build());
        // A location event alone moves 支付宝 from position 2 to 0 and shifts the others down; no
        // drop is needed.
        assertEquals("支付宝", title(a, 0));
        assertEquals("微信", title(a, 1));

        // A fresh page shows the moved order, so the order is stored outside the activity
        // instance.
        SynthPayPluginActivity again = open("{\"amt\":\"500\"}");
        assertEquals("支付宝", title(again, 0));
        assertEquals("微信", title(again, 1));
        assertEquals("银行卡", title(again, 2));
    }

    /** No pay methods from the terminal: nine blank cells that do nothing. */
    @Test
    public void emptyPayMethodListShowsBlankCells() {
        PayStyles.serve();
        SynthPayPluginActivity a = open("{\"amt\":\"500\"}");
        assertEquals(9, a.gridView.getAdapter().getCount());
        assertEquals("", title(a, 0));
        // performClick returns false, so a blank cell has no click listener.
        assertFalse(cell(a, 0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }
}
