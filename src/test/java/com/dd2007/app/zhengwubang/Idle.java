package com.dd2007.app.zhengwubang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets the main looper run (and time pass) until the stub server's reply has been handled. */
public final class Idle {

    private Idle() {
    }

    public static void until(BooleanSupplier done) {
        // At most 200 rounds: 20 s of looper time in 100 ms steps. Each round also sleeps 25 ms of
        // real time, so the server's threads get to answer.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Interruption ends the wait as a failure instead of being swallowed.
                throw new IllegalStateException(e);
            }
        }
        // Checks once more after the last round, so a reply handled in that round still passes.
        if (!done.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    /**
     * Clicks the view and runs what the click posted. ButterKnife's @OnClick listeners share one static
     * debounce flag that a posted runnable sets back: until it has run, every @OnClick click is dropped,
     * also in the tests that follow.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
