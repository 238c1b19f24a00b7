// Stand-in for Baidu location SDK LocationClientOption: the settings of a LocationClient.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    private LocationMode locationMode;
    private boolean openGps;
    private boolean isNeedAddress;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean locationNotify;
    private boolean isNeedLocationDescribe;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException;
    private int wifiCacheTimeOut;
    private boolean enableSimulateGps;

    /**
     * Setters only store values here, while in the SDK they configure the location service.
     */
    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public void setOpenGps(boolean open) { openGps = open; }
    public void setIsNeedAddress(boolean need) { isNeedAddress = need; }
    public boolean isNeedAddress() { return isNeedAddress; }
    public void setCoorType(String type) { coorType = type; }
    /** Milliseconds between fixes. */
    public void setScanSpan(int span) { scanSpan = span; }
    public void setLocationNotify(boolean notify) { locationNotify = notify; }
    public void setIsNeedLocationDescribe(boolean need) { isNeedLocationDescribe = need; }
    public void setIgnoreKillProcess(boolean ignore) { ignoreKillProcess = ignore; }
    public void SetIgnoreCacheException(boolean ignore) { ignoreCacheException = ignore; }
    public void setWifiCacheTimeOut(int timeOut) { wifiCacheTimeOut = timeOut; }
    public void setEnableSimulateGps(boolean enable) { enableSimulateGps = enable; }
}
