/*
 * Checks the two-studies home screen: its banner has four pages and loads an image, and its
 * preview list shows two items. Tapping a preview item starts the detail screen, and building that
 * screen from the started intent gives a web URL that ends with the item's id and sign.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.MVP.activity.dangJian.dangJianItemDetails.DangJianItemDetailsActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoStudiesOneActionActivityTest {

    @Before
    public void login() {
        Session.login();
    }

    @Test
    public void bannerAndPreviewItemOpensDetailWithSign() {
        TwoStudiesOneActionActivity activity = Robolectric.buildActivity(TwoStudiesOneActionActivity.class).setup().get();
        // The banner's first child is the ViewPager that holds its pages.
        ViewPager banner = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        // The wait lasts until the first page's ImageView has a drawable, which means the image
        // load finished.
        Idle.until(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);

        RecyclerView preview = activity.findViewById(R.id.recyclerView);
        // The rows are read only once exactly two are laid out and bound, with their text view
        // present.
        Idle.until(() -> preview.getChildCount() == 2 && preview.getChildAt(0).findViewById(R.id.tv_text) != null);
        assertEquals("做合格党员的四个标准", ((TextView) preview.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());

        preview.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DangJianItemDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the intent the tap started, so its URL comes from the
        // extras the preview row put there.
        DangJianItemDetailsActivity page = Robolectric.buildActivity(DangJianItemDetailsActivity.class, detail).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL has to end with the item's id followed by its sign.
        assertTrue(url, url.endsWith("&id=s3&sign=2"));
    }
}
