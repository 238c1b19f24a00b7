/*
 * Shows the searchable contact list. It binds a RecyclerView and a search box, and creates a
 * PhoneBookPresenter as its presenter. It asks the presenter for the list once with an empty
 * parameter, then again with the box's full text after every edit. The presenter calls back
 * setPhoneList, which replaces the adapter's rows with the returned entries.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.ListPhoneBookAdapter;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PhoneBookBean;

import java.util.List;

/**
 * 通讯录模块
 */
public class PhoneBookActivity extends BaseActivity implements PhoneBookContract.PhoneBookView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_search)
    EditText editSearch;

    /**
     * setPhoneList writes into this adapter, so it is created and attached before the first load
     * is requested.
     */
    private ListPhoneBookAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_phone_book);
    }

    /**
     * The casts to PhoneBookPresenter elsewhere in this class hold because createPresenter returns
     * the object made here.
     */
    protected PhoneBookPresenter newPresenter() {
        return new PhoneBookPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);

        setLeftButtonImage(R.mipmap.ic_action_return);
        setTopTitle("通讯录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListPhoneBookAdapter();
        mRecyclerView.setAdapter(adapter);
        ((PhoneBookPresenter) presenter).loadPhoneList("");
    }

    @Override
    protected void initData() {
        // Each edit sends the whole current text, not just the changed part, so clearing the box
        // sends an empty parameter, the same as the first load.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((PhoneBookPresenter) presenter).loadPhoneList(s.toString());
            }
        });
    }

    @Override
    public void setPhoneList(List<PhoneBookBean.DataBean> data) {
        adapter.setNewData(data);
    }
}
