/*
 * Declares the message-detail view, which receives one parsed message, and the model, which
 * fetches a message by id and reports through a presenter-owned BaseCallback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.message.message_info;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageInfoBean;

public class MessageInfoContract {

    public interface View2 extends BaseView {

        void showMessageInfo(MessageInfoBean.DataBean infoBean);
    }

    public interface Model {

        void loadMessageInfo(String msgId, BasePresenter<View2>.BaseCallback callback);
    }
}
