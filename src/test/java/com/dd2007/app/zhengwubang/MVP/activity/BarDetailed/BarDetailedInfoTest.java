/*
 * Checks the horizontal bar chart on BarDetailedInfo by drawing its view onto a bitmap canvas and
 * reading back what Robolectric's legacy canvas shadow recorded: how many paths were painted, and
 * each text with its x position. The first test uses the screen's built-in sample data. The second
 * hands in its own values to show that bar length scales from the largest value given.
 */
package com.dd2007.app.zhengwubang.MVP.activity.BarDetailed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DetailedBarInfoBean;
import com.dd2007.app.zhengwubang.view.DetailedBarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BarDetailedInfoTest {

    @Test
    public void drawsOneLabelledBarPerCount() {
        // Sets up a logged-in session before the activity is built.
        Session.login();
        BarDetailedInfo a = Robolectric.buildActivity(BarDetailedInfo.class).setup().get();
        assertEquals("详细统计", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        View bars = a.findViewById(R.id.demo_bar);
        // The canvas has the view's laid-out size, so recorded x positions can be compared with
        // its width.
        Canvas canvas = new Canvas(Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888));
        bars.draw(canvas);
        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
        // One painted path per bar, so five paths for the five sample counts.
        assertEquals(5, drawn.getPathPaintHistoryCount());
        String[] labels = {"已完成:2356件", "待完结:3088件", "待结单:5000件", "待评价:3312件", "待回访:112件"};
        for (int i = 0; i < labels.length; i++) {
            // Text events are recorded in drawing order, so the labels must come out in the
            // sample's order.
            assertEquals(labels[i], drawn.getDrawnTextEvent(i).text);
        }
        // the longest bar (5000) ends inside the view, its label inside the bar
        assertEquals(true, drawn.getDrawnTextEvent(2).x < bars.getWidth());
    }

    /** Bars are scaled from the data handed in: a count above the sample's largest still ends inside the view. */
    @Test
    public void scalesFromTheDataItDraws() {
        Session.login();
        BarDetailedInfo a = Robolectric.buildActivity(BarDetailedInfo.class).setup().get();
        DetailedBarInfo bars = a.findViewById(R.id.demo_bar);
        bars.setData(Arrays.asList(new DetailedBarInfoBean.DataList("已完成:9000件", Color.RED, 9000f),
                new DetailedBarInfoBean.DataList("待回访:4500件", Color.BLUE, 4500f)));
        Canvas canvas = new Canvas(Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888));
        bars.draw(canvas);
        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
        // the longest bar fills the usable width (less 5 and 30 of margins), its label inside; half the count, half the length
        float usable = bars.getWidth() - 35;
        assertEquals(true, drawn.getDrawnTextEvent(0).x <= usable);
        // 4500 is half of 9000, so its label's x is expected at half the usable width plus 10. For
        // a view width of 1080, that is 1045 / 2 + 10 = 532.5.
        assertEquals(usable / 2 + 10, drawn.getDrawnTextEvent(1).x, 0.01);
    }
}
