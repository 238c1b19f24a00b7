package com.dd2007.app.zhengwubang.okhttp3.entity.response;

/**
 * EventBus event posted to close every screen and return to login (MainActivity subscribes).
 */
public class EBFinshActivity {
    /**
     * No getter reads the flag, so posting the event is itself the signal.
     */
    private boolean isFinsh;

    public EBFinshActivity(boolean isFinsh) {
        this.isFinsh = isFinsh;
    }
}
