package com.dd2007.app.zhengwubang.MVP.fragment.main_home;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.GridInfoResponse;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageNumResponse;

/**
 * Groups the request side and the view side of the home screen so the model and the fragment agree
 * on the same callbacks.
 */
public class HomeContract {

    /**
     * Implemented by HomeModel, which holds the network requests.
     */
    public interface Model {
        //请求用户所属网络格信息
        void requestGridInfo(String userId, BasePresenter<View2>.BaseCallback callback);
        //请求首页当前用户未读消息
        void requestMessageNum(BasePresenter<View2>.BaseCallback callback);
    }

    public interface View2 extends BaseView {
        //展示Grid信息
        void showGridInfo(GridInfoResponse.DataBean gridInfo);
        //显示消息信息
        void showMessageInfo(MessageNumResponse.DataBean messageInfo);
    }
}
