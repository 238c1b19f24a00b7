/*
 * Declares the contract for a paged list screen: a view that receives a parsed page or a load
 * failure, and a model that fetches one page by sign, recommend flag, type id and page index
 * through a callback.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian.dangjian_list;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;

/**
 * 描述：党建
 */
public class DangJianListContract {


    /**
     * 视图层接口
     */
    public interface DangJianListView extends BaseView {
        /**
         * 显示列表
         */
        void showDangJianList(DangJianListBean bean);

        /**
         * 加载失败
         */
        void showLoadError();
    }


    public interface DangJianListModel {
        void requestList(String sign,String isRecommend,String newTypeId,
                         int pageIndex, BasePresenter.BaseCallback callback);
    }
}
