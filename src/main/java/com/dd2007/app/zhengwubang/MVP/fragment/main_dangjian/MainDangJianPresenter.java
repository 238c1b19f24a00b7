/*
 * Connects the view to MainDangJianModelImpl. Each public method starts a model request with a
 * callback that parses the JSON reply with JsonUtils.parseToT and hands the result to the view.
 * The tag from the constructor goes only to the model, and showLoading only to BasePresenter. A
 * reply that fails to parse ends in finishRefresh instead of a result, as does any error on a list
 * request.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.QueryIsPartyBean;

import okhttp3.Call;
import okhttp3.Request;

public class MainDangJianPresenter extends BasePresenter<MainDangJianContract.MainDangJianView>{
    private MainDangJianContract.MainDangJianModel model;
    public MainDangJianPresenter(String tag, boolean showLoading) {
        super(showLoading);
        model = new MainDangJianModelImpl(tag);
    }

    /**
     * listType is captured by the callback and returned with the parsed list, so the view can tell
     * the two concurrent requests apart.
     */
    public void loadList(String sign,String isRecommend, String newTypeId, int pageIndex,int listType){
        model.loadList(sign,isRecommend, newTypeId, pageIndex, new BasePresenter.BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Delegates so that parsing happens in handleResponse, after the base handling.
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                DangJianListBean dangJianListBean = JsonUtils.parseToT(response, DangJianListBean.class);
                // A null parse result skips showList but still stops the refresh indicator.
                if (dangJianListBean == null){
                    getView().finishRefresh();
                    return;
                }
                getView().showList(dangJianListBean,listType);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().finishRefresh();
            }
        });
    }

    /**
     * 查询是否是党员
     */
    public void loadPartyStatus(String uid,String domain){
        model.loadPartyStatus(uid, domain, new BaseCallback() {

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Errors are reported with the exception's message instead of stopping a refresh.
                getView().showMsg(e.getMessage());
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                QueryIsPartyBean queryIsPartyBean = JsonUtils.parseToT(response, QueryIsPartyBean.class);
                // On a failed parse no navigation happens; only finishRefresh is called.
                if (queryIsPartyBean == null){
                    getView().finishRefresh();
                    return;
                }
                getView().onPartyChecked(queryIsPartyBean);
            }
        });
    }
}
