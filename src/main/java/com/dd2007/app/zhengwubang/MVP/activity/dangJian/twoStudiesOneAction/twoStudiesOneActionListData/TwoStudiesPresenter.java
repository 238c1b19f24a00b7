/*
 * Connects the list activity and its model. loadTwoStudies asks the model for a page. Its callback
 * hides the progress bar, parses the JSON into DangJianListBean and hands it to the view. A reply
 * that fails to parse is dropped, so the view keeps its current list and page number.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.twoStudiesOneActionListData;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;

import okhttp3.Call;

public class TwoStudiesPresenter extends BasePresenter<TwoStudiesContract.TwoStudiesView>{

    private TwoStudiesContract.TwoStudiesModel model;

    /**
     * 父类构造方法需要的参数在实例化的时候传递
     *
     * @param showProgress
     */
    public TwoStudiesPresenter(String tag, boolean showProgress) {
        // Passes showProgress to the base presenter; the tag goes to the model, which builds its
        // requests with it.
        super(showProgress);
        model = new TwoStudiesModelImpl(tag);
    }

    public void loadTwoStudies(String userId, String sign, int pageIndex) {
        model.fetchTwoStudies(userId, sign, pageIndex, new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Hides the bar on failure too, so the first load's spinner does not stay on
                // screen.
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                DangJianListBean bean = JsonUtils.parseToT(response, DangJianListBean.class);
                if (bean == null) {
                    return;
                }
                getView().getTwoStudy(bean);
            }
        });
    }
}
