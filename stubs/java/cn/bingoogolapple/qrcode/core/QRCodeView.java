// Stand-in for BGAQRCode-Android 1.x QRCodeView, the camera scanning view. There is no camera here: the view
// keeps its camera, spotting, scan-rect and flashlight state, and hands a decoded text (see onScanned) to
// the Delegate the app registered.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private boolean cameraStarted;
    private boolean spotting;
    private boolean scanRectShown;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public void startCamera() { cameraStarted = true; }

    /** Stops spotting, hides the scan rect and turns the light off with the camera. */
    public void stopCamera() {
        spotting = false;
        scanRectShown = false;
        flashlightOn = false;
        cameraStarted = false;
    }

    public void startSpotAndShowRect() { spotting = true; scanRectShown = true; }
    public void showScanRect() { scanRectShown = true; }
    public void openFlashlight() { if (cameraStarted) flashlightOn = true; }
    public void closeFlashlight() { flashlightOn = false; }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Stands for the camera decoding a code: while spotting, spotting stops (until startSpot... again) and
     * the text goes to the delegate.
     */
    public void onScanned(String result) {
        if (!cameraStarted || !spotting || delegate == null) return;
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
    }
}
