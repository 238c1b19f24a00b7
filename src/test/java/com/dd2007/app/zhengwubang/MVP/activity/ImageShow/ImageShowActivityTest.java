/*
 * Opens the full-screen image viewer with a picture address served by the local server. It waits
 * until the image view holds a drawable, then checks that tapping the picture finishes the
 * activity.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ImageShow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageShowActivityTest {

    @Test
    public void showsThePictureAndATapClosesIt() {
        Session.login();
        ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class,
                new Intent().putExtra(ImageShowActivity.IMAGE_URL, "http://sh.platform.example/18pwstest/img/msg/m1.png")).setup().get();
        ImageView image = activity.findViewById(R.id.iv_image_show);
        // The picture loads asynchronously; Idle.until turns the looper until the drawable is set,
        // and fails after 200 rounds.
        Idle.until(() -> image.getDrawable() != null);
        image.performClick();
        assertTrue(activity.isFinishing());
        // lets ButterKnife's click debounce re-enable clicks for later tests
        shadowOf(Looper.getMainLooper()).idle();
    }
}
