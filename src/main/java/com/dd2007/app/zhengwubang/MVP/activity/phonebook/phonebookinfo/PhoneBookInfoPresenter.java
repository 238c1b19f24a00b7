/*
 * Links the detail screen to its model. loadPhoneDetail forwards the person id and supplies a
 * callback that parses the reply into PhoneDetailBean, then gives its data record to the view.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook.phonebookinfo;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PhoneDetailBean;

public class PhoneBookInfoPresenter extends BasePresenter<PhoneBookInfoContract.PhoneBookInfoView> {
    private PhoneBookInfoContract.PhoneBookInfoModel model;

    public PhoneBookInfoPresenter(String TAG) {
        model = new PhoneBookInfoModelImpl(TAG);
    }

    public void loadPhoneDetail(String personId) {
        model.loadPhoneDetail(personId, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                // After the base handling, a reply that fails to parse shows a data-parse error,
                // and one whose state flag is false changes nothing on screen.
                super.handleResponse(response, id);
                PhoneDetailBean entity = JsonUtils.parseToT(response, PhoneDetailBean.class);
                if (entity == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if (entity.isState()) {
                    getView().setPhoneDetail(entity.getData());
                }
            }
        });
    }
}
