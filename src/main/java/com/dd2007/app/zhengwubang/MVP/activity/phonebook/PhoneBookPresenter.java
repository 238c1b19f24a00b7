/*
 * Links the list screen to its model. loadPhoneList forwards the search text and supplies a
 * callback that parses the reply into PhoneBookBean, then passes its entries to the view.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PhoneBookBean;

import java.util.List;

public class PhoneBookPresenter extends BasePresenter<PhoneBookContract.PhoneBookView> {
    private PhoneBookContract.PhoneBookModel model;

    public PhoneBookPresenter(String TAG) {
        model = new PhoneBookModelImpl(TAG);
    }

    public void loadPhoneList(String param) {
        model.loadPhoneList(param, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                // The base handling runs first. A reply that fails to parse then shows a
                // data-parse error, and one whose state flag is false leaves the view as it was.
                super.handleResponse(response, id);
                PhoneBookBean entity = JsonUtils.parseToT(response, PhoneBookBean.class);
                if (entity == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if (entity.isState()) {
                    List<PhoneBookBean.DataBean> data = entity.getData();
                    getView().setPhoneList(data);
                }
            }
        });
    }
}
