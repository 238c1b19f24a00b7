/*
 * Pairs the detail view with its model. The model sends a person id and passes the raw reply to a
 * presenter callback, and the view receives the parsed contact record.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook.phonebookinfo;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PhoneDetailBean;

public class PhoneBookInfoContract {
    public interface PhoneBookInfoView extends BaseView {
        void setPhoneDetail(PhoneDetailBean.DataBean data);
    }

    public interface PhoneBookInfoModel {
        void loadPhoneDetail(String personId, BasePresenter<PhoneBookInfoView>.BaseCallback callback);
    }
}
