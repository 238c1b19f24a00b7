/*
 * Shows one message in detail. The message id arrives as an intent extra, and initViews passes it
 * to the presenter, which requests the message. The answer comes back through showMessageInfo,
 * which fills the sender, time and content views and loads the sender's picture with Glide.
 */
package com.dd2007.app.zhengwubang.MVP.activity.message.message_info;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageInfoActivity extends BaseActivity<MessageInfoContract.View2,MessageInfoPresenter> implements MessageInfoContract.View2 {

    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;

    /**
     * Intent extra key under which callers must pass the message id; when the extra is missing,
     * getStringExtra returns null and that null is sent as msgId.
     */
    public static final String MSG_ID = "msgid";

    @Override
    protected MessageInfoPresenter createPresenter() {
        return new MessageInfoPresenter(ClassName);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("消息详情");
        setLeftButtonImage(R.mipmap.ic_action_return);
        presenter.loadMessageInfo(getIntent().getStringExtra(MSG_ID));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_message_info);
    }

    @Override
    public void showMessageInfo(MessageInfoBean.DataBean infoBean) {
        tvMessageTitle.setText(infoBean.getSenderName());
        tvMessageTime.setText(infoBean.getSendTime());
        // The two leading spaces indent the first line of the message text.
        tvMessageContent.setText("  "+infoBean.getContent());

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.mine_head);
        // The picture URL is the base URL from BaseApplication.getWyUrl() joined with the
        // message's relative file path, and mine_head is shown while it loads.
        Glide.with(this).load(BaseApplication.getWyUrl()+infoBean.getFilePath()).apply(options).into(ivUserHead);
    }
}
