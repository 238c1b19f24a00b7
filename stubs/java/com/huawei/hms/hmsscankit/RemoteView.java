// Stand-in for Huawei HMS Scan Kit RemoteView, the camera scanning view. There is no camera here: the view
// follows its activity's lifecycle, keeps the light state, and hands decoded codes (see onScanned) to the
// OnResultCallback the app registered.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private final Rect boundingBox;
    private final int[] formats;
    private OnResultCallback callback;
    private boolean started;
    private boolean resumed;
    private boolean lightOn;

    private RemoteView(Activity context, Rect boundingBox, int[] formats) {
        super(context);
        this.boundingBox = boundingBox;
        this.formats = formats;
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int[] formats = new int[0];

        public Builder setContext(Activity context) { this.context = context; return this; }
        public Builder setBoundingBox(Rect rect) { boundingBox = rect; return this; }

        public Builder setFormat(int format, int... formats) {
            this.formats = new int[formats.length + 1];
            this.formats[0] = format;
            System.arraycopy(formats, 0, this.formats, 1, formats.length);
            return this;
        }

        public RemoteView build() { return new RemoteView(context, boundingBox, formats); }
    }

    public void onCreate(Bundle savedInstanceState) { }
    public void onStart() { started = true; }
    public void onResume() { resumed = true; }
    public void onPause() { resumed = false; }
    public void onStop() { started = false; }
    public void onDestroy() { started = false; resumed = false; lightOn = false; callback = null; }

    public boolean isStarted() { return started; }

    public void setOnResultCallback(OnResultCallback callback) { this.callback = callback; }

    public void switchLight() { lightOn = !lightOn; }
    public boolean getLightStatus() { return lightOn; }

    /** Stands for the camera decoding codes: while the view is resumed they go to the registered callback. */
    public void onScanned(HmsScan... result) {
        if (resumed && callback != null) callback.onResult(result);
    }
}
