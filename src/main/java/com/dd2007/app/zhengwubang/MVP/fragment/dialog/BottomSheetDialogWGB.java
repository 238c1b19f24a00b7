/*
 * Bottom sheet that lists login address entries parsed from a JSON string and saves the URL of the
 * chosen entry as the Wy URL. newInstance puts type and params into the arguments, onCreate reads
 * them back, and onCreateView parses params into QueryPropertyUserBean and fills the list.
 * Choosing an entry, or having exactly one, makes its URL end with a slash, stores it in
 * PreferenceStore and BaseApplication, then calls back the hosting LoginActivity with "1001" and
 * dismisses. With a single entry this happens after a 2.3 s countdown while a progress dialog
 * shows.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.ListSelectWYAdapter;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.QueryPropertyUserBean;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 描述  选择物管宝登录地址
 * <p>
 */
public class BottomSheetDialogWGB extends BottomSheetDialogFragment implements DialogContract.DialogView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog_progress)
    ProgressBar mDialogProgress;
    Unbinder unbinder;
    private String type;
    private Activity activity;

    private String params;
    private LoginCountdown loginCountdown;
    private ProgressDialog progressDialog;
    private String tag;
    private DialogPresenter presenter;

    /**
     * Both values go into the fragment arguments so they survive re-creation. params must parse
     * into QueryPropertyUserBean, because initRecyclerView reads its data list directly.
     */
    public static BottomSheetDialogWGB newInstance(String type, String params) {
        BottomSheetDialogWGB dialog = new BottomSheetDialogWGB();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("params", params);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The simple class name is the tag for the presenter's model and for the request
        // cancellation in onDestroyView, so requests made under it are cancelled when the view
        // goes away.
        tag = this.getClass().getSimpleName();
        initPresenter();

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            params = arguments.getString("params");
        }
    }

    private void initPresenter() {
        presenter = new DialogPresenter(tag);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields; a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
        OkHttpUtils.getInstance().cancelTag(tag);
        // Cancelling here stops onFinish from calling loginAndDismiss after the view is gone.
        if (loginCountdown != null) {
            loginCountdown.cancel();
        }
        dismissProgress();
        loginCountdown = null;
    }

    /**
     * Dismisses the dialog if it is showing, then cancels it, and always drops the reference, so
     * the next progress call builds a fresh dialog.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.cancel();
        }
        progressDialog = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_dialog_rl, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private ListSelectWYAdapter adapter;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ListSelectWYAdapter();
        // The adapter shows this layout whenever it has no entries.
        View empty = LayoutInflater.from(activity).inflate(R.layout.empty_layout_sheetdialog, null);
        adapter.setEmptyView(empty);
        mRecyclerView.setAdapter(adapter);
        // params was read in onCreate, which runs before onCreateView, so it is already set here.
        QueryPropertyUserBean queryPropertyUserBean = JsonUtils.parseToT(params, QueryPropertyUserBean.class);
        showUserList(queryPropertyUserBean.getData());
        setItemClickListener();
    }

    /**
     * 条目点击事件
     */
    private void setItemClickListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped entry comes from the adapter's own list. That list's size is
                    // passed on so applyWyUrl proceeds to login only when the list is non-empty.
                    QueryPropertyUserBean.DataBean data = (QueryPropertyUserBean.DataBean) adapter.getData().get(position);
                    String baseUrl = buildWyUrl(data);
                    applyWyUrl(baseUrl, adapter.getData().size());
                }
            });
        }
    }

    /**
     * Appends a slash when one is missing: "abc" becomes "abc/", "abc/" is returned as is, and a
     * null or empty URL is returned unchanged.
     */
    private String buildWyUrl(QueryPropertyUserBean.DataBean data) {
        String url = data.getUrl();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(url)) {
            sb.append(url);
            if (!url.endsWith("/")) {
                sb.append("/");
            }
            url = sb.toString();
        }
        return url;
    }

    /**
     * The URL is stored in both places before any login step runs. A size of 0 still saves it but
     * neither logs in nor dismisses.
     */
    private void applyWyUrl(String url, int size) {
        PreferenceStore.setWyUrl(url);
        BaseApplication.setWyUrl(url);

        if (size != 0) {
            loginAndDismiss();
        }
    }

    /**
     * Only a LoginActivity host receives the "1001" callback; with any other host the sheet just
     * closes.
     */
    private void loginAndDismiss() {
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).getBottomSheetDialogParams("1001");
        }
        dismiss();
    }


    @Override
    public void showProgressBar() {
        if (activity != null) {
            if (progressDialog == null) {
                // Created lazily and reused until dismissProgress drops it; nothing is shown while
                // activity is unset.
                progressDialog = new ProgressDialog(getActivity(), ProgressDialog.STYLE_SPINNER);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("加载中...");
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Unlike showProgressBar, this sets the message on every call, so a dialog already showing has
     * its text replaced.
     */
    public void showProgressWithMessage(String message) {
        if (activity != null) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity(), ProgressDialog.STYLE_SPINNER);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(message);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void hideProgressBar() {
        dismissProgress();
    }

    @Override
    public void showMsg(String msg) {
        hideProgressBar();
        ToastUtils.showShort(msg);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        hideProgressBar();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void startLogin() {

    }

    /**
     * The progress bar is hidden and the list set before the null check, so a null list still
     * clears the spinner.
     */
    public void showUserList(List<QueryPropertyUserBean.DataBean> dataBeans) {
        //  隐藏进度条
        if (mDialogProgress != null) mDialogProgress.setVisibility(View.GONE);
        //  设置数据
        adapter.setNewData(dataBeans);

        if (dataBeans == null) {
            return;
        }

        // Exactly one entry skips the user's choice. With two or more the user must tap an entry;
        // with none, only the empty view shows.
        if (dataBeans.size() == 1) {
            QueryPropertyUserBean.DataBean data = dataBeans.get(0);
            String baseUrl = buildWyUrl(data);
            // Only saved here; the countdown below logs in and closes the dialog.
            PreferenceStore.setWyUrl(baseUrl);
            BaseApplication.setWyUrl(baseUrl);

            // The timer is created once and reused. Calling cancel before start restarts it from
            // the full 2300 ms if showUserList runs again.
            if (loginCountdown == null) {
                //  2.3s后回调登录页并关闭当前弹窗
                loginCountdown = new LoginCountdown(2300, 1000);
            }
            showProgressWithMessage("登陆中...");
            loginCountdown.cancel();
            loginCountdown.start();
        }
    }

    /**
     * Counts 2300 ms in 1000 ms ticks. Ticks do nothing; onFinish calls loginAndDismiss.
     */
    private class LoginCountdown extends CountDownTimer {


        public LoginCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            loginAndDismiss();
        }
    }
}
