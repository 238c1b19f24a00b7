package com.dd2007.app.zhengwubang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dd2007.app.zhengwubang.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import stubserver.Backend;
import stubserver.StubServer;

/** Logs in through the real login screen against the stub server, as a user would; tests of later screens start here. */
public final class Session {

    public static final String ACCOUNT = "zhangsan";
    public static final String PASSWORD = "123456";

    private Session() {
    }

    /**
     * Tests call this after login to reach the backend's uploads, files, tokens and users.
     */
    public static Backend server() {
        return StubServer.start();
    }

    public static void grantPermissions() {
        // Granted up front so screens that check these permissions go straight on instead of
        // stopping at a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /** The text of the latest toast: utilcode's ToastUtils shows it in its own view (android.R.id.message), not through makeText. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null before any toast, so waits like "x".equals(toast()) simply keep polling.
        if (toast == null) return null;
        // Plain makeText toasts keep their text in the shadow. Only the custom view needs the
        // lookup below.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Mounts external storage, as on a device, at one folder for the whole run (target/sdcard, made if missing): classes that keep
     * storage paths in static fields then find them in every test, and nothing falls back to /mnt/sdcard. The
     * FileProvider forgets the folders it cached in an earlier test (each test has its own app data folder).
     */
    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The path is resolved against the JVM working directory, so every test in one run shares
        // it. Files left by one test are there in the next.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target", "sdcard").toAbsolutePath());
        try {
            // Does nothing if the folder already exists.
            Files.createDirectories(Paths.get("target", "sdcard"));
            // sCache is a private static field of FileProvider. If it is renamed, every test that
            // mounts storage fails here.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException | IOException e) {
            // Wrapped so @Before methods need not declare checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** Types account and password into LoginActivity, taps 登录 and waits until it opens MainActivity. */
    public static LoginActivity login(String account, String password) {
        // Started before the login screen, so its first request has a server to answer it.
        server();
        grantPermissions();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // started activities are kept app-wide, newest first: an earlier login's MainActivity would end the wait at once
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.btn_login).performClick();
        // The login request answers off the main thread, so this polls until some activity has
        // been started.
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Peek, not get: the MainActivity intent stays queued for MainScreen.open to pop.
        String next = shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
        // Fails here with the class that was opened, rather than later on a wrong screen.
        if (!MainActivity.class.getName().equals(next)) throw new AssertionError("login opened " + next);
        return activity;
    }

    public static LoginActivity login() {
        return login(ACCOUNT, PASSWORD);
    }

    /** A server beside the stub server that answers every call with an empty 200 reply, which parses to nothing. */
    public static HttpServer emptyReplies() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 means the system default. The
        // caller reads the port from getAddress() and must stop the server.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getByName("sh.platform.example"), 0), 0);
        empty.createContext("/", x -> {
            // A length of -1 sends no body at all.
            x.sendResponseHeaders(200, -1);
            // Closing ends the exchange; without it the client would wait for more.
            x.close();
        });
        empty.start();
        return empty;
    }
}
