/*
 * Checks the merchant star-rating screen: a pie of how many merchants hold each grade, a paged
 * merchant list, a popup for a tapped slice, and filter dialogs for period and grade. open waits
 * until both the pie data and the first list page are present. choose opens a filter, taps a row
 * by its text and waits until the adapter holds a new list. The paging test appends twelve rows to
 * the backend's starRatings array and removes exactly that many in finally, returning the array to
 * its former size.
 */
package com.dd2007.app.zhengwubang.MVP.activity.starRating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.StarRatingBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kaelli.niceratingbar.NiceRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class StarRatingActivityTest {

    private StarRatingActivity open() {
        StarRatingActivity a = Robolectric.buildActivity(StarRatingActivity.class).setup().get();
        // Waits for both the pie data and a non-empty list, so each test starts with the first
        // replies applied.
        Idle.until(() -> pie(a).getData() != null && list(a).getItemCount() > 0);
        return a;
    }

    private static PieChart pie(StarRatingActivity a) {
        return a.findViewById(R.id.chart1);
    }

    private static BaseQuickAdapter<StarRatingBean.DataBean, ?> list(StarRatingActivity a) {
        // The unchecked cast is enough because only the adapter's data list is read.
        return (BaseQuickAdapter<StarRatingBean.DataBean, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static List<String> slices(StarRatingActivity a) {
        List<String> out = new ArrayList<>();
        PieDataSet set = pie(a).getData().getDataSet();
        // Labels are collected in data-set order, the order the tests compare against.
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getLabel());
        return out;
    }

    private static List<String> names(StarRatingActivity a) {
        List<String> out = new ArrayList<>();
        for (StarRatingBean.DataBean d : list(a).getData()) out.add(d.getMerchantName());
        return out;
    }

    /** Opens a filter (period or grade), taps the row with this text and waits for the reply. */
    private static void choose(StarRatingActivity a, int filter, String row) {
        a.findViewById(filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The row is found by its text in the dialog adapter's data, so tests need not know the
        // option order; text that is absent yields position -1 and no view holder.
        int pos = ((BaseQuickAdapter<String, ?>) rows.getAdapter()).getData().indexOf(row);
        // The list object itself is kept so the wait ends only when the adapter holds a different
        // list instance, not merely when its contents change.
        Object before = list(a).getData();
        rows.findViewHolderForAdapterPosition(pos).itemView.performClick();
        Idle.until(() -> list(a).getData() != before);
    }

    @Test
    public void showsGradePieAndMerchantsAndSlicePopup() {
        Session.login();
        StarRatingActivity a = open();
        // Seven merchants split two, two, two and one over grades five, four, three and one; grade
        // two has no slice.
        assertEquals(Arrays.asList("5星：2家", "4星：2家", "3星：2家", "1星：1家"), slices(a));
        assertTrue(pie(a).getData().getDataSet().getValueFormatter() instanceof PercentFormatter);
        assertEquals(7, list(a).getItemCount());
        View row = ((RecyclerView) a.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0);
        assertEquals("便民超市", ((TextView) row.findViewById(R.id.tv_merchant_name)).getText().toString());
        assertEquals("总分值：96", ((TextView) row.findViewById(R.id.tv_merchant_score)).getText().toString());
        assertEquals(5f, ((NiceRatingBar) row.findViewById(R.id.niceRatingBar_evaluate)).getRating(), 0f);

        // Highlighting index 1 in data set 0 selects the second slice, the four-star one, and
        // opens the popup with its label.
        pie(a).highlightValue(1, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("4星：2家", ((TextView) popup.getContentView().findViewById(R.id.tv_toast)).getText().toString());
        Canvas canvas = new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        popup.getContentView().findViewById(R.id.circleView).draw(canvas);
        // Drawing the popup's circle view onto a bitmap canvas lets the shadow canvas report the
        // paint of the first circle drawn.
        assertEquals(Color.parseColor("#FB8C00"), shadowOf(canvas).getDrawnCircle(0).paint.getColor());
    }

    @Test
    public void periodRebuildsPieAndGradeOnlyFiltersTheList() {
        Session.login();
        StarRatingActivity a = open();
        choose(a, R.id.ll_select_period, "2023年第四季度");
        assertEquals("2023年第四季度", ((TextView) a.findViewById(R.id.tv_period)).getText().toString());
        // no grade chosen yet: every grade of the period is listed
        assertEquals(Arrays.asList("便民超市", "老街面馆", "快修车行"), names(a));
        // Choosing a period rebuilds the pie from that period's three merchants.
        assertEquals(Arrays.asList("5星：1家", "3星：1家", "1星：1家"), slices(a));

        choose(a, R.id.ll_select_grade, "3星");
        assertEquals("3星", ((TextView) a.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals(Arrays.asList("老街面馆"), names(a));
        // The pie is unchanged after the grade filter: the grade narrows only the list.
        assertEquals(Arrays.asList("5星：1家", "3星：1家", "1星：1家"), slices(a));
    }

    @Test
    public void pagesAtTheBottomUntilPageCount() {
        Session.login();
        Backend server = Session.server();
        JsonArray rows = server.state.getAsJsonArray("starRatings");
        int before = rows.size();
        try {
            // Twelve rows in a period of their own: one page of ten plus a second page of two.
            for (int i = 1; i <= 12; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("merchantName", "商户" + i);
                o.addProperty("score", "80");
                o.addProperty("grade", "4");
                o.addProperty("period", "测试期");
                o.addProperty("filePath", "img/star/m1.png");
                rows.add(o);
            }
            StarRatingActivity a = open();
            choose(a, R.id.ll_select_period, "测试期");
            // Only the first page of ten is shown, and hasMore says another page exists.
            assertEquals(10, list(a).getItemCount());
            assertTrue(a.hasMore);

            NestedScrollView scroll = a.findViewById(R.id.mNestedScrollView);
            // Idling first lets the scroll view and its content be measured; content height minus
            // view height is the scroll offset of the bottom edge.
            shadowOf(Looper.getMainLooper()).idle();
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
            // Reaching the bottom requests the next page, which appends the last two rows and
            // clears hasMore.
            Idle.until(() -> list(a).getItemCount() == 12);
            assertEquals("商户12", names(a).get(11));
            assertFalse(a.hasMore);
        } finally {
            while (rows.size() > before) rows.remove(rows.size() - 1);
        }
    }
}
