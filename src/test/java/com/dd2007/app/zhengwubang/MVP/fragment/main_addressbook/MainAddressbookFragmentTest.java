/*
 * Robolectric tests of the address-book tab, which shows the phone-book page in a Tencent X5
 * WebView. The first test checks four things: the loaded URL, that the stub server answers it with
 * 200, that tel: links become a dial intent, and that other links open DDWeb with the token and
 * user name appended. The second test checks that the web view is destroyed with the activity.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.dd2007.app.zhengwubang.MainScreen;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.tencent.smtt.sdk.WebView;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainAddressbookFragmentTest {

    @Test
    @SuppressWarnings("deprecation")
    public void loadsThePhoneBookPageDialsTelLinksAndOpensOthersInDDWeb() throws Exception {
        MainActivity activity = MainScreen.open().get();
        // The X5 view is unwrapped through getView to the platform WebView, so that Robolectric's
        // shadow can report the last load and the installed client.
        android.webkit.WebView web = ((WebView) MainScreen.tab(activity, R.id.rb_addressbook, "address")
                .findViewById(R.id.webView)).getView();
        String base = BaseApplication.getWyUrl();
        String page = shadowOf(web).getLastLoadedUrl();
        // The literal "?&" after toPhoneBook.do is part of the expected prefix.
        assertTrue(page, page.startsWith(base + "1_6/mobile/phoneBook/toPhoneBook.do?&userId=u1&"));
        // a browser sends the page address percent-encoded
        assertEquals(200, ((HttpURLConnection) new URL(new URI(page).toASCIIString()).openConnection()).getResponseCode());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // A true return means the client handled the tel: link itself rather than loading it.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:13800000003"));
        Intent dial = MainScreen.next(activity);
        assertEquals(Intent.ACTION_DIAL + " tel:13800000003", dial.getAction() + " " + dial.getDataString());

        // The return value is not checked; only the intent the client starts matters.
        client.shouldOverrideUrlLoading(web, base + "1_6/mobile/phoneBook/info.do?id=u3");
        Intent link = MainScreen.next(activity);
        assertEquals(DDWeb.class.getName(), link.getComponent().getClassName());
        // The link keeps its own query, and the client appends &token= with the current token and
        // &userName=张三.
        assertEquals(base + "1_6/mobile/phoneBook/info.do?id=u3&token=" + BaseApplication.getToken() + "&userName=张三",
                link.getStringExtra("source_url"));
    }

    /** The page goes with the tab's view, so no page callback reaches the views it unbinds. */
    @Test
    public void pageIsDestroyedWithTheView() {
        ActivityController<MainActivity> main = MainScreen.open();
        android.webkit.WebView web = ((WebView) MainScreen.tab(main.get(), R.id.rb_addressbook, "address")
                .findViewById(R.id.webView)).getView();
        // Drives the activity through pause and stop down to destroy, the path on which the page
        // must be torn down.
        main.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
