/*
 * Robolectric tests that host MainMessageFragment alone in a bare FragmentActivity, wait for its
 * list to fill from the stub backend, tap the first row and check the source_url of the page that
 * opens. An empty type gives the notice detail page, which ends in sign=tz. Type "2" gives the
 * dynamics page, which ends in sign=dt with the type appended last.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.mainMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.dd2007.app.zhengwubang.Idle;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.Session;
import com.dd2007.app.zhengwubang.adapter.ListMainMessageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMessageFragmentTest {

    /** Opens the list for that type in a plain FragmentActivity, taps the first row and answers the page it opens. */
    private String tapFirst(String type, int rows) {
        // The asserted URLs carry userId=u1, so the session must be logged in before the fragment
        // makes its first request.
        Session.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainMessageFragment fragment = new MainMessageFragment();
        Bundle args = new Bundle();
        // The "title" argument comes back as iconName in the URL, so 通知 here matches the
        // iconName=通知 the tests expect.
        args.putString("type", type);
        args.putString("title", "通知");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so getView on the next line is already
        // non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        ListMainMessageAdapter adapter = (ListMainMessageAdapter) list.getAdapter();
        // Waits for two things: the full row count in the adapter, and at least one laid-out
        // child, since the click needs a view at index 0.
        Idle.until(() -> adapter.getData().size() == rows && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return shadowOf(host).getNextStartedActivity().getStringExtra("source_url");
    }

    @Test
    public void noticeOpensItsDetailPage() {
        // With an empty type the list holds three rows, and the first one is tz1.
        String url = tapFirst("", 3);
        assertTrue(url, url.startsWith("http://sh.platform.example/18pwstest/CrNotice/send/detailsPage.do?userId=u1&"));
        assertTrue(url, url.endsWith("&id=tz1&iconName=通知&sign=tz"));
    }

    @Test
    public void dynamicsOfATypeOpenTheirDetailPage() {
        String url = tapFirst("2", 1);
        // Type "2" yields a single row, dt3, and the type is appended as the last parameter.
        assertTrue(url, url.endsWith("&id=dt3&iconName=通知&sign=dt&type=2"));
    }
}
