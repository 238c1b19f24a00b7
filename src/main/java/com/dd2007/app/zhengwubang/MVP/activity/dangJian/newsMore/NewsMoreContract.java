/*
 * Groups the two interfaces of the news-category screen: the model fetches the category list
 * through a callback, and the view receives the parsed DangJianNewsTypeBean.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.newsMore;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianNewsTypeBean;

public class NewsMoreContract {
    public interface NewsTypeModel {
        void loadNewsTypes(BasePresenter.BaseCallback callback);
    }

    public interface NewsMoreView extends BaseView {
        void newsTypeList(DangJianNewsTypeBean data);
    }
}
