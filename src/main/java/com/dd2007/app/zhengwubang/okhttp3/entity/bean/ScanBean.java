package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

/**
 * Content of a place QR code: the id of the patrol place.
 */
public class ScanBean {

    /**
     * The place id is the only content read from a place code.
     */
    private String id;

    public String getId() {
        return id;
    }
}
