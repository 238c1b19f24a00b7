package com.dd2007.app.zhengwubang.MVP.fragment.main_mine;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

/**
 * Network side of the mine screen.
 */
public class MineModel extends BaseModel implements MineContract.Model {
    public MineModel(String tag) {
        super(tag);
    }

    @Override
    public void requestUserInfo(BasePresenter<MineContract.View2>.BaseCallback callback) {
        // No parameters are added; the user is identified only by what the base request builder
        // sends.
        buildParams().url(ApiUrls.logoutUrl())
                .build().execute(callback);
    }
}
