// Stand-in for Baidu location SDK LocationClient, the location service. There is no service here: the
// client keeps its option and listeners, start()/stop() mark it started, and a fix (see onLocated) goes to
// the registered listeners while it is started.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void start() { started = true; }
    public void stop() { started = false; }
    public boolean isStarted() { return started; }

    /** Stands for the service reporting a fix: while started it goes to every registered listener. */
    public void onLocated(BDLocation location) {
        if (!started) return;
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
    }
}
