/*
 * Loads work modules through MainWorkModelImpl, feeds them to the view and caches the last good
 * reply in PreferenceStore. A successful reply with a non-empty list is stored raw and shown, a
 * false state shows the server message, and an empty list shows nothing. On a timeout, refused
 * connection or unknown host, the cached JSON, if present and non-empty, is parsed and shown
 * instead, so the page keeps its last list offline.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_work;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainWorkResponse;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

public class MainWorkPresenter extends BasePresenter<MainWorkContract.MainWorkView> {

    private MainWorkContract.MainWorkModel model;

    public MainWorkPresenter(String tag, boolean showProgress) {
        super(showProgress);
        model = new MainWorkModelImpl(tag);
    }

    /**
     * 加载工作页面所有工作
     */
    public void loadData() {
        model.loadData(new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Any other exception type leads to no action in this override, not even the base
                // onError.
                if(e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException){
                    String cachedJson = PreferenceStore.getWorkModule();
                    if(!TextUtils.isEmpty(cachedJson)){
                        // The cache is written only with non-empty data (see handleResponse), so a
                        // stored string is assumed to parse. A null parse result would throw here.
                        MainWorkResponse cached = JsonUtils.parseToT(cachedJson, MainWorkResponse.class);
                        if(cached.getData() != null && !cached.getData().isEmpty()){
                            PreferenceStore.setWorkModule(cachedJson);
                            getView().showWorkList(cached.getData());
                        }
                    }
                }
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                MainWorkResponse bean = JsonUtils.parseToT(response, MainWorkResponse.class);
                // A null parse shows a toast directly rather than going through the view.
                if (bean == null) {
                    ToastUtils.showShort("数据解析错误");
                    return;
                }
                if (bean.isState()) {
                    // A successful reply with no items is neither cached nor shown, so the earlier
                    // list stays on screen and in the cache.
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        //缓存工作页面所有列表
                        PreferenceStore.setWorkModule(response);
                        //显示工作列表
                        getView().showWorkList(bean.getData());
                    }
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }
        });
    }


}
