// Stand-in for Huawei HMS Scan Kit OnResultCallback: receives the codes the scanner decoded.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
