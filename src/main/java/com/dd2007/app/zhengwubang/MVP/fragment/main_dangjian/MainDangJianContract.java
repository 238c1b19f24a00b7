/*
 * Pairs a view that takes a list with its list type, a stop-refresh signal and a party-status
 * result with a model that sends the list and party-status requests, each reply going to a
 * BasePresenter.BaseCallback.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.QueryIsPartyBean;

public class MainDangJianContract {
    public interface MainDangJianView extends BaseView{
        void showList(DangJianListBean data,int listType);
        void finishRefresh();
        void onPartyChecked(QueryIsPartyBean bean);
    }

    public interface MainDangJianModel {
        void loadList(String sign,String isRecommend, String newTypeId, int pageIndex,BasePresenter.BaseCallback callback);
        void loadPartyStatus(String uid,String  domain,BasePresenter.BaseCallback callback);
    }
}
