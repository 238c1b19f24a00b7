/*
 * Fetches one contact's details. loadPhoneDetail builds a request on BaseModel's parameters and
 * sends it to the phone-detail address with the id under the key "personId". It hands the reply to
 * the given callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook.phonebookinfo;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class PhoneBookInfoModelImpl extends BaseModel implements PhoneBookInfoContract.PhoneBookInfoModel {
    public PhoneBookInfoModelImpl(String TAG) {
        super(TAG);
    }

    @Override
    public void loadPhoneDetail(String personId, BasePresenter<PhoneBookInfoContract.PhoneBookInfoView>.BaseCallback callback) {
        buildParams()
                .url(ApiUrls.queryPhoneDetailUrl())
                .addParams("personId", personId)
                .build()
                .execute(callback);
    }
}
