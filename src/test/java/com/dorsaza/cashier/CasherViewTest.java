/*
 * Robolectric tests for CasherView, the cashier grid. Each test serves pay styles through
 * PayStyles, then shows the view in a bare activity with given transaction data and taps cells.
 * The grid holds nine cells whether two methods or none are served. A tapped pay method starts
 * AnyPay with request code 1000, its appName and transId, and the raw transaction data. Cash
 * instead reads the amount out of that data.
 */
package com.dorsaza.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.dorsaza.PayStyles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CasherViewTest {

    private Activity activity;
    private GridView grid;

    private void show(String tranData) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CasherView view = new CasherView(activity, null);
        view.setTranData(tranData);
        activity.setContentView(view);
        // Runs what the view posted to the main looper, so the grid has its cells before a child
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the grid as the view's first child; every test depends on that layout.
        grid = (GridView) view.getChildAt(0);
    }

    private Intent tap(int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Null when the tap started nothing, which the refusal and blank-cell tests rely on; any
        // start must use request code 1000.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) return null;
        assertEquals(1000, started.requestCode);
        return started.intent;
    }

    /** The terminal's pay methods fill the grid; each starts its screen with the transaction data. */
    @Test
    public void payMethodsStartTheirScreens() {
        PayStyles.serve(new String[]{"现金", "cash.app", "cash"}, new String[]{"微信", "wx.app", "wx"});
        show("{\"amt\":\"1200\"}");
        assertEquals(9, grid.getAdapter().getCount());
        // Cells carry a CasherViewHolder tag; position 1 holds the second served row, 微信, so the
        // grid follows serve order.
        CasherViewHolder cell = (CasherViewHolder) grid.getChildAt(1).getTag();
        assertEquals("微信", cell.label.getText().toString());
        assertNotNull(cell.icon.getDrawable());

        Intent app = tap(1);
        assertEquals("com.dorsaza.anypay.AnyPay", app.getComponent().getClassName());
        assertEquals("com.dorsaza.transcontroller.call", app.getAction());
        assertEquals("wx.app", app.getStringExtra("appName"));
        assertEquals("wx", app.getStringExtra("transId"));
        assertEquals("{\"amt\":\"1200\"}", app.getStringExtra("transData"));

        Intent cash = tap(0);
        assertEquals("com.dorsaza.launcher.ui.activity.CashPayActivity", cash.getComponent().getClassName());
        // The amt string 1200 reaches cash as the long 1200; the 0 is only getLongExtra's default
        // for a missing extra.
        assertEquals(1200L, cash.getLongExtra("amount", 0));
    }

    /** Cash with an empty amount says so and starts nothing. */
    @Test
    public void cashWithoutAmountIsRefused() {
        PayStyles.serve(new String[]{"现金", "cash.app", "cash"});
        show("{\"amt\":\"\"}");
        assertNull(tap(0));
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** Cash with an amount that is no whole number opens the cash screen without an amount. */
    @Test
    public void cashWithDecimalAmountOpensWithoutAmount() {
        PayStyles.serve(new String[]{"现金", "cash.app", "cash"});
        show("{\"amt\":\"12.50\"}");
        Intent cash = tap(0);
        assertEquals("com.dorsaza.launcher.ui.activity.CashPayActivity", cash.getComponent().getClassName());
        // For 12.50 the cash screen still opens, but the amount extra is left out entirely rather
        // than set to zero.
        assertFalse(cash.hasExtra("amount"));
    }

    /** No pay methods from the terminal: nine blank cells that start nothing. */
    @Test
    public void emptyPayMethodListShowsBlankCells() {
        PayStyles.serve();
        show("{\"amt\":\"1200\"}");
        assertEquals(9, grid.getAdapter().getCount());
        assertNull(tap(0));
    }
}
