package com.dd2007.app.zhengwubang.MVP.fragment.main_mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditUserActivity;
import com.dd2007.app.zhengwubang.MVP.activity.mine.suggestion.SuggestionActivity;
import com.dd2007.app.zhengwubang.MVP.activity.setting.SettingActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.DutyAdapter;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.EBFinshActivity;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.LoginDataBean;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.dd2007.app.zhengwubang.view.ChoiceDialogFragment;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的界面
 */
public class MainMineFragment extends BaseFragment implements MineContract.View2, ChoiceDialogFragment.OnPositiveClickListener {


    /**
     * Kept from onAttach so the fragment has an Activity even outside the view methods.
     */
    private View rootView;
    private Activity activity;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.btn_quit)
    Button mBtnQuit;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_mine_suggestion)
    LinearLayout mLlMineSuggestion;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_duty_recyclerView)
    RecyclerView rvDutyRecyclerView;
    @BindView(R.id.tv_vesioncode)
    TextView tvVesioncode;
    Unbinder unbinder;

    /**
     * The type argument is stored under "type"; createPresenter reads the field className when building
     * MinePresenter.
     */
    public static MainMineFragment newInstance(String type) {
        MainMineFragment fragment = new MainMineFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting fails if the fragment is attached to a context that is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView runs, since it writes to the bound fields.
        rootView = inflater.inflate(R.layout.fragment_main_mine, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so an avatar changed in another screen shows up on return.
        refreshUserIcon();
    }

    /**
     * Loads the saved avatar URL into the icon; R.mipmap.mine_head is passed to the options as a
     * fallback image.
     */
    public void refreshUserIcon() {
        String avatarUrl = PreferenceStore.getUserAvatar();
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.mine_head);
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(avatarUrl).apply(options).into(mIvUserIcon);
    }

    @Override
    protected void initView() {
        // Assumes a logged-in user: a null user bean or a null duty string throws here.
        LoginDataBean.DataBean userBean = BaseApplication.getUserBean();
        tvUserName.setText(userBean.getUserName());

        // Duties arrive as one comma-separated string, e.g. "a,b" gives two items; an empty string
        // gives one empty item.
        String[] split = userBean.getDuty().split(",");
        ArrayList<String> stringArrayList = new ArrayList<>(Arrays.asList(split));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Duty labels are laid out in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDutyRecyclerView.setLayoutManager(layoutManager);
        DutyAdapter dutyAdapter = new DutyAdapter();
        rvDutyRecyclerView.setAdapter(dutyAdapter);
        dutyAdapter.setNewData(stringArrayList);

        tvVesioncode.setText("当前版本：" + AppUtils.getAppVersionName());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    protected MinePresenter createPresenter() {
        return new MinePresenter(className, false);
    }

    /**
     * One handler for every clickable view, chosen by id; ll_gonggao and ll_bangzhu are bound but
     * have no case, so clicks on them do nothing.
     */
    @OnClick({R.id.iv_setting, R.id.ll_my_message, R.id.ll_gonggao, R.id.ll_bangzhu, R.id.ll_frag_mine_editInfo, R.id.btn_quit, R.id.ll_mine_suggestion, R.id.ll_my_party_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                navigateTo(SettingActivity.class);
                break;
            case R.id.ll_my_message:
                String wyUrl = BaseApplication.getWyUrl();
                // The web path is appended to the domain from BaseApplication and opened in DDWeb
                // through the "source_url" extra.
                String messagePath = ApiUrls.withUserInfo("1_6/mobile/message/index.do?");
                startActivity(new Intent(getContext(),DDWeb.class).putExtra("source_url",wyUrl+messagePath));
                break;
            case R.id.ll_frag_mine_editInfo:
                navigateTo(EditUserActivity.class);
                break;
            case R.id.ll_my_party_member:
                String domain = BaseApplication.getWyUrl();
                String path = ApiUrls.withUserInfo("dj/memberValid/PartyRZ.do?");
                startActivity(new Intent(getContext(),DDWeb.class).putExtra("source_url",domain+path));
                break;
            case R.id.btn_quit:
                //退出登录
                ChoiceDialogFragment dialog = (ChoiceDialogFragment) getChildFragmentManager().findFragmentByTag("DDFragmentDialog");
                if (dialog == null) {
                    dialog = (ChoiceDialogFragment) ChoiceDialogFragment.newMessageInstance(2, "退出登录", "退出登录后你将无法及时收到最新消息,确认退出？");
                    dialog.setPositiveListener(this);
                }
                // Guards against showing the same dialog twice when it is already in the fragment
                // manager.
                if (!dialog.isAdded()) {
                    dialog.show(getChildFragmentManager(), "DDFragmentDialog");
                }
                break;
            case R.id.ll_mine_suggestion:
                navigateTo(SuggestionActivity.class);
                break;
        }
    }

    /**
     * Runs after the user confirms the logout dialog.
     */
    @Override
    public void clickPositive() {
        ((MinePresenter) presenter).loadData();
    }

    @Override
    public void onLogoutSuccess() {
        // Posts EBFinshActivity(true) through EventBus; whatever subscribes to it handles
        // finishing after logout.
        EventBus.getDefault().post(new EBFinshActivity(true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
