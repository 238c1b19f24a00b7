/*
 * Sends the message-detail request: loadMessageInfo builds a request to ApiUrls.setIsReadUrl()
 * with the id as the "msgId" parameter and hands the reply to the presenter's callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.message.message_info;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class MessageInfoModel extends BaseModel implements MessageInfoContract.Model {

    public MessageInfoModel(String className) {
        super(className);
    }

    @Override
    public void loadMessageInfo(String msgId, BasePresenter<MessageInfoContract.View2>.BaseCallback callback) {
        buildParams().url(ApiUrls.setIsReadUrl())
                .addParams("msgId",msgId).build().execute(callback);
    }
}
