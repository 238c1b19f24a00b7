/*
 * Declares the message list pair. The model loads one page of messages for a read state and marks
 * one message read, each answering through a presenter callback. The view shows a page together
 * with the total page count and stops the host's refresh indicator.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.message_list1;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageListBean;

import java.util.List;

public class MessageListContract {

    public interface MessageListModel{

        /**
         * 加载所有消息
         */
        void loadMessages(String readState,int pageIndex,BasePresenter<MessageListView>.BaseCallback callback);
        /**
         * 消息详情并已读
         */
        void loadMessageDetail(String  msgId,BasePresenter<MessageListView>.BaseCallback callback );

    }
    public interface MessageListView extends BaseView{

        /**
         * 显示消息列表
         */
        void showMessageList(List<MessageListBean.DataBean> data,int pageCount);

        /**
         * 数据请求结束
         * 不管是否有数据 都要停止刷新
         */
        void stopRefresh();
    }


}
