/*
 * Declares the single callback through which ScanPresenter reports whether a scanned code matched.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scan;

import com.dd2007.app.zhengwubang.base.BaseView;

public class ScanContract {
    public interface ScanView extends BaseView {
        /**
         * 二维码校验结果
         */
        void returnVerifyQrcode(boolean isSuccess);
    }
}
