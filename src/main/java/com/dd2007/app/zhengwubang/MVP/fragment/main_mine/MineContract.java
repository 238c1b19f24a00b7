package com.dd2007.app.zhengwubang.MVP.fragment.main_mine;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;

/**
 * Request and view callbacks for the mine screen.
 */
public class MineContract {
    /**
     * Implemented by MineModel, which performs the request.
     */
    public interface Model{
        void requestUserInfo(BasePresenter<View2>.BaseCallback callback);
    }
    
    public interface View2 extends BaseView{
        void onLogoutSuccess();
    }
}
