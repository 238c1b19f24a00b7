package com.dd2007.app.zhengwubang.MVP.activity.main_home.scan;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class ScanPresenter extends BasePresenter<ScanContract.ScanView> {

    public ScanPresenter(String className) {
        super(true, className);
    }

    /**
     * Checks a scanned code (codeId) against the record the page asked for (dataId). The server
     * endpoint for this check is not part of ApiUrls, so no request can be made.
     */
    public void verifyQrcode(String codeId, String dataId) {
        throw new UnsupportedOperationException("no QR code verification URL in ApiUrls");
    }
}
