// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib): keeps the swipe-back settings; the
// stand-in adds no edge gesture.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    private int edgeFlags = EDGE_LEFT;
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }
}
