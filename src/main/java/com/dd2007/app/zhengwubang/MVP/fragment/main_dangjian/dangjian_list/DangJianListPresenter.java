/*
 * Connects the list view to its model. requestList forwards its arguments with a callback that
 * hides the progress bar, parses the response into DangJianListBean, and hands it to the view.
 * When parsing gives null or the request fails, the view gets showLoadError instead.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian.dangjian_list;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;

import okhttp3.Call;

public class DangJianListPresenter extends BasePresenter<DangJianListContract.DangJianListView> {
    private DangJianListContract.DangJianListModel model;


    public DangJianListPresenter(String tag, boolean showLoading) {
        super(showLoading);
        model = new DangJianListModelImpl(tag);
    }


    public void requestList(String sign,String isRecommend,String newTypeId, int pageIndex) {
        model.requestList(sign,isRecommend,newTypeId, pageIndex, new BasePresenter.BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Routes through handleResponse so the parent's handling runs first, at its super
                // call.
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // getView() is used without a null check, so the view must still be attached when
                // a response arrives.
                getView().hideProgressBar();
                DangJianListBean bean = JsonUtils.parseToT(response, DangJianListBean.class);
                if (bean == null) {
                    getView().showLoadError();
                    return;
                }
                getView().showDangJianList(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
                getView().showLoadError();
            }
        });
    }
}
