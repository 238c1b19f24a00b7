/*
 * Shows one list of messages filtered by read state and ties a pull-to-refresh gesture to it. A
 * pull asks the hosted fragment to reload. The activity ends the animation only when told to, so
 * the fragment and the layout share each refresh cycle.
 */
package com.dd2007.app.zhengwubang.MVP.activity.message;

import android.os.Bundle;
import android.text.TextUtils;

import com.dd2007.app.zhengwubang.MVP.fragment.message_list1.MessageList1Fragment;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Message screen: hosts one MessageList1Fragment (extra "type" = read state, "0" unread by default)
 * under a pull-to-refresh layout; the fragment ends the refresh through setRefresnNoraml().
 */
public class MessageTypeActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    private SmartRefreshLayout refreshLayout;
    private MessageList1Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_message_type);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // No requests or view logic live in a presenter here, so an empty anonymous subclass fills
        // the slot the base activity requires.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void initViews() {
        setTopTitle("消息");
        setLeftButtonImage(R.mipmap.ic_action_return);
        String type = getIntent().getStringExtra("type");
        // A missing or empty extra falls back to "0": with no "type" extra, getStringExtra returns
        // null, TextUtils.isEmpty(null) is true, and the fragment is created with "0".
        fragment = MessageList1Fragment.newInstance(TextUtils.isEmpty(type) ? "0" : type);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                fragment.refreshData();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Ends the pull-to-refresh animation once a page request is over.
     */
    public void setRefresnNoraml() {
        // refreshLayout is assigned only in initViews, so this must not be called before that has
        // run.
        refreshLayout.finishRefresh();
    }
}
