package com.dd2007.app.zhengwubang.okhttp3.entity.response;

/**
 * Payment request sent by an H5 page to the POS bridge; only its order number is read.
 */
public class PosH5TransBean {

    /**
     * Unlike the replies, this does not extend JsonUtils; only this field is kept.
     */
    private String extOrderNo;

    public String getExtOrderNo() {
        return extOrderNo;
    }
}
