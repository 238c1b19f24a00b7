package com.dd2007.app.zhengwubang.MVP.activity.main_home.scan;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class ScanPresenter extends BasePresenter<ScanContract.ScanView> {

    public ScanPresenter(String className) {
        super(true, className);
    }

    /**
     * Checks a scanned code (codeId) against the record the page asked for (dataId) and answers the
     * view whether they match.
     */
    public void verifyQrcode(String codeId, String dataId) {
        // The comparison is exact and case-sensitive: a null codeId gives false, and a null dataId
        // throws.
        getView().returnVerifyQrcode(dataId.equals(codeId));
    }
}
