/*
 * Declares the pair the work page uses: a model that fetches all work modules into a presenter
 * callback, and a view that shows the module list and reacts to one chosen child module.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_work;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainWorkResponse;

import java.util.List;

public class MainWorkContract {

    public interface MainWorkModel{
        /**
         * 加载工作页面所有工作
         */
        void loadData(BasePresenter<MainWorkView>.BaseCallback callback);

    }

    public interface MainWorkView extends BaseView{

        /**
         * 显示工作列表
         */
        void showWorkList(List<MainWorkResponse.DataBean> data);

        void onModuleClick(MainWorkResponse.DataBean.ChildModuleBean childModuleBean);

    }



}
