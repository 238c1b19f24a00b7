/*
 * Runs the message list's two requests and maps the replies onto MessageListView. loadMessages
 * shows the progress bar for page 1 only. It then either passes the page and its page count to the
 * view or, on a null parse or false state, stops refreshing and reports an empty page with count
 * 0. loadMessageDetail only reports failures; a successful mark-read is silent.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.message_list1;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageInfoBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageListBean;

import java.util.ArrayList;

import okhttp3.Call;

public class MessageListPresenter extends BasePresenter<MessageListContract.MessageListView> {

    private MessageListContract.MessageListModel model;

    public MessageListPresenter(String tag,boolean showProgress) {
        // Unlike the other two presenters here, the tag also reaches the base constructor, not
        // only the model.
        super(showProgress,tag);
        model = new MessageListModelImpl(tag);
    }

    /**
     * 加载消息
     */
    public void loadMessages(String readState, int pageIndex) {

        if(pageIndex == 1){
        getView().showProgressBar();
        }
        model.loadMessages(readState, pageIndex, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                // Only here is the view checked for null. The list is not touched on a network
                // error, so pageIndex stays where it was.
                if (getView() != null)
                    //隐藏进度条
                    getView().stopRefresh();
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);

                // An unparsable body is taken as a failed state. getParms() must be present when
                // state is true.
                MessageListBean bean = JsonUtils.parseToT(response, MessageListBean.class);
                    if (bean != null && bean.isState()) {
                        getView().showMessageList(bean.getData(), bean.getParms().getPageCount());
                    } else {
                        //隐藏进度条
                        getView().stopRefresh();
                        // The empty page with count 0 makes the fragment end load-more, and on
                        // page 1 it also clears the list.
                        getView().showMessageList(new ArrayList<MessageListBean.DataBean>(),0);
                    }
            }
        });
    }

    /**
     * 消息详情并已读
     */
    public void loadMessageDetail(String  msgId) {
        // With no onError override, failures of the mark-read request go to the base handling
        // only.
        model.loadMessageDetail(msgId, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);

                MessageInfoBean bean = JsonUtils.parseToT(response, MessageInfoBean.class);
                if (bean != null) {
                        if (!bean.isState()) {
                            getView().showErrorMsg(bean.getMsg());
                        }
                } else {
                    getView().showErrorMsg("数据解析异常");
                }
            }
        });
    }
}
