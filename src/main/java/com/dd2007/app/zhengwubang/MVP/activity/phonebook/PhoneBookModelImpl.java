/*
 * Fetches the contact list. loadPhoneList builds a request on BaseModel's parameters and sends it
 * to the phone-list address with the search text under the key "param". It hands the reply to the
 * given callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class PhoneBookModelImpl extends BaseModel implements PhoneBookContract.PhoneBookModel {
    public PhoneBookModelImpl(String TAG) {
        super(TAG);
    }

    @Override
    public void loadPhoneList(String param, BasePresenter<PhoneBookContract.PhoneBookView>.BaseCallback callback) {
        buildParams()
                .url(ApiUrls.queryPhoneListUrl())
                .addParams("param", param)
                .build()
                .execute(callback);
    }
}
