/*
 * Declares the view and model interfaces for the paged message list: the model fetches a page,
 * either all messages or one type, and its reply reaches the view through showDynamicList.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.mainMessage;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DynamicListBean;

public class MainMessageContract {

    public interface View2 extends BaseView {
        void showDynamicList(DynamicListBean bean);
    }

    public interface  Model{
        void loadPage(int page,BasePresenter<View2>.BaseCallback callback);
        void loadPageByType(int page,String type,BasePresenter<View2>.BaseCallback callback);
    }
}
