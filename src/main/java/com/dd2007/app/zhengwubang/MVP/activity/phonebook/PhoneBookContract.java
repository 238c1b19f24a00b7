/*
 * Pairs the list view with its model. The model sends a search parameter and passes the raw reply
 * to a presenter callback, and the view receives the parsed list entries.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PhoneBookBean;

import java.util.List;

public class PhoneBookContract {
    public interface PhoneBookView extends BaseView {
        void setPhoneList(List<PhoneBookBean.DataBean> data);
    }

    public interface PhoneBookModel {
        void loadPhoneList(String param, BasePresenter<PhoneBookView>.BaseCallback callback);
    }
}
