package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

/**
 * Content of a home-screen QR code: either a property id or a merchant id.
 */
public class ScanImgBean {

    /**
     * Only one of the two is expected per code, and the other is then null.
     */
    private String propertyId;
    private String merchantId;

    public String getPropertyId() {
        return propertyId;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
