/*
 * Sends the two message requests, built on BaseModel's parameters, each delivering its reply to
 * the given callback.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.message_list1;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class MessageListModelImpl extends BaseModel implements MessageListContract.MessageListModel {

    public MessageListModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadMessages(String readState, int pageIndex,BasePresenter<MessageListContract.MessageListView>.BaseCallback callback) {
        // Requests pages of 4 items; readState and pageIndex go as string parameters alongside the
        // base ones.
        buildParams()
                .url(ApiUrls.queryMyMessageUrl())
                .addParams("readState", readState)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", 4 + "")
                .build().execute(callback);
    }

    @Override
    public void loadMessageDetail(String  msgId,BasePresenter<MessageListContract.MessageListView>.BaseCallback callback) {
        // Only msgId is added to the base parameters.
        buildParams()
                .url(ApiUrls.setIsReadUrl())
                .addParams("msgId", msgId)
                .build().execute(callback);
    }
}
