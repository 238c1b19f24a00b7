/*
 * Connects the message-detail view to its model. loadMessageInfo passes the id to the model along
 * with a callback, and the callback parses the reply into MessageInfoBean. It then tells the view
 * either to show the message or to show an error. The presenter keeps no state besides its model.
 */
package com.dd2007.app.zhengwubang.MVP.activity.message.message_info;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageInfoBean;

public class MessageInfoPresenter extends BasePresenter<MessageInfoContract.View2> {

    private MessageInfoContract.Model model;

    public MessageInfoPresenter(String className) {
        model = new MessageInfoModel(className);
    }

    public void loadMessageInfo(String msgId) {
        model.loadMessageInfo(msgId,new BaseCallback(){
            @Override
            public void onResponse(String response, int id) {
                // Routes the raw response into handleResponse.
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // There are three outcomes: a reply that cannot be parsed shows a fixed
                // parse-error text, a false state shows the server's msg, and a true state passes
                // the data part to the view.
                MessageInfoBean infoBean = JsonUtils.parseToT(response, MessageInfoBean.class);
                if (infoBean == null) {
                    getView().showErrorMsg("数据解析异常");
                    return;
                }
                if (infoBean.isState()) {
                    getView().showMessageInfo(infoBean.getData());
                } else {
                    getView().showErrorMsg(infoBean.getMsg());
                }
            }
        });
    }
}
