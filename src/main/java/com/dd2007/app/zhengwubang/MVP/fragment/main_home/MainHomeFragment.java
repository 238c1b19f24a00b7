/*
 * Builds the home screen: a five-column grid of the user's modules (at most nine, plus an "all"
 * entry), a grid selector, grid statistics and an unread-message line. initData fills the module
 * grid, chooses the stored grid id or the first grid, and asks the presenter for that grid's
 * statistics; onResume asks for the message count. Results come back through showGridInfo and
 * showMessageInfo. The selected grid id lives in PreferenceStore and is shared by the statistics
 * request, the selector popup that changes it and the pages opened from the statistic rows.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.MVP.activity.main_home.scanHw.ScanHwActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.MainModuleAdapter;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BaseFragment;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MainGridsBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MainModulesBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.GridInfoResponse;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.LoginDataBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageNumResponse;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.dd2007.app.zhengwubang.view.popup.MainGridsPopup;
import com.dd2007.app.zhengwubang.web.DDWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 首页
 */
public class MainHomeFragment extends BaseFragment implements HomeContract.View2 {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_gridNum)
    TextView tvGridNum;
    @BindView(R.id.tv_propertyNum)
    TextView tvPropertyNum;
    @BindView(R.id.tv_unitNum)
    TextView tvUnitNum;
    @BindView(R.id.tv_buildNum)
    TextView tvBuildNum;
    @BindView(R.id.tv_houseNum)
    TextView tvHouseNum;
    @BindView(R.id.tv_publicBuildingsNum)
    TextView tvPublicBuildingsNum;
    @BindView(R.id.tv_customerNum)
    TextView tvCustomerNum;
    @BindView(R.id.tv_carNum)
    TextView tvCarNum;

    @BindView(R.id.tv_login_grids)
    TextView tvLoginGrids;


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View rootView;
    /**
     * Set in onAttach; the "all" module entry calls showWorkModule on it.
     */
    private MainActivity mainActivity;
    private static int defaultType = 1;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static MainHomeFragment newInstance(String type) {
        MainHomeFragment fragment = new MainHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as a field so initData can pass it to adjustStatusBar.
        rootView = inflater.inflate(R.layout.fragment_main_home, container, false);
        // Views must be bound before initData, which writes into them.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initView();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomePresenter) presenter).loadMessageNum();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    protected void initData() {
        // Needs rootView, which onCreateView assigns before calling initData.
        adjustStatusBar(rootView, getActivity());

        // Five columns fit nine modules plus the "all" entry as two full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        MainModuleAdapter adapter = new MainModuleAdapter();
        recyclerView.setAdapter(adapter);

        // getListModule and getGrids are called on this without a null check, so a logged-in user
        // bean is required here.
        LoginDataBean.DataBean userBean = BaseApplication.getUserBean();

        // When this list has nine entries or fewer, the "all" entry is added to a copy of it, so the
        // shared user bean keeps its modules when the view is created again.
        List<MainModulesBean> list = userBean.getListModule();

        List<MainModulesBean> shortList = new ArrayList<>();

        // With 12 modules the loop keeps indices 0 to 8 and puts an "all" entry in slot 9, giving
        // 10 items; with 4 modules the copy holds 5 items. A null or empty list leaves the adapter
        // without data.
        if (list != null && !list.isEmpty()) {
            // at most nine modules plus an "all" entry
            if (list.size() > 9) {
                for (int i = 0; i < 10; i++) {
                    MainModulesBean moduleBean = list.get(i);
                    if (i < 9) {
                        shortList.add(moduleBean);
                    } else {
                        MainModulesBean allEntry = new MainModulesBean();
                        allEntry.setModuleName("全部");
                        shortList.add(allEntry);
                    }
                }
                list = shortList;
            } else {
                MainModulesBean allEntry = new MainModulesBean();
                allEntry.setModuleName("全部");
                list = new ArrayList<>(list);
                list.add(allEntry);
            }
            adapter.setNewData(list);
        }

        // The "all" entry is recognised by its name, since it has no module URL.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainModulesBean bean = (MainModulesBean) adapter.getData().get(position);

                String moduleUrl = bean.getModuleUrl();
                String searchUrl = bean.getSearchUrl();
                String searchTitle = bean.getSearchTitle();
                String url = ApiUrls.withFullParams(moduleUrl);

                if ("全部".equals(bean.getModuleName())) {
                    mainActivity.showWorkModule();
                } else {
                    // Modules without a URL do nothing. Without a search URL the page opens with
                    // no right-side title; with one, the module's search title is used, or the
                    // fixed default title when that is empty. The search URL also goes through
                    // withFullParams.
                    if (!TextUtils.isEmpty(bean.getModuleUrl())) {
                        if (TextUtils.isEmpty(searchUrl)) {
                            openWebPage(url, "", "");
                        } else {
                            if (TextUtils.isEmpty(searchTitle)) {
                                openWebPage(url, "筛选", ApiUrls.withFullParams(searchUrl));
                            } else {
                                openWebPage(url, searchTitle, ApiUrls.withFullParams(searchUrl));
                            }
                        }
                    }
                }

            }
        });


        List<MainGridsBean> grids = userBean.getGrids();
        // With no stored id, the first grid is stored and shown. A stored id that matches no grid
        // leaves the label unchanged, but statistics are still requested for that id. The loop
        // does not stop at a match, so if ids repeat, the last match names the label.
        if (grids != null && !grids.isEmpty()) {
            String gridId = PreferenceStore.getGridId();
            if (TextUtils.isEmpty(gridId)) {
                PreferenceStore.setGridId(grids.get(0).getId());
                tvLoginGrids.setText(grids.get(0).getName());
            } else {
                for (int i = 0; i < grids.size(); i++) {
                    if (gridId.equals(grids.get(i).getId())) {
                        tvLoginGrids.setText(grids.get(i).getName());
                    }
                }
            }
            ((HomePresenter) presenter).loadGridInfo(PreferenceStore.getGridId());
        }


    }


    @Override
    protected void initView() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    protected HomePresenter newPresenter() {
        return new HomePresenter(className, false);
    }


    /**
     * Callers pass empty strings when the page has no right-side title or link.
     */
    private void openWebPage(String url, String rightTitle, String urlRightTitle) {
        startActivity(new Intent(getContext(), DDWeb.class)
                .putExtra("source_url", url)
                .putExtra("right_title", rightTitle)
                .putExtra("url_right_title", urlRightTitle));
    }


    /**
     * Scan and message open directly. The grid, building, house and public-building rows only
     * choose a URL, which the block after the switch completes with the selected grid id.
     * rl_propertyNum has no case, so it reaches default and opens nothing.
     */
    @OnClick({R.id.iv_scan_icon, R.id.ll_message, R.id.rl_gridNum, R.id.rl_propertyNum, R.id.rl_buildNum,
            R.id.rl_houseNum, R.id.rl_publicBuildingsNum, R.id.tv_login_grids})
    public void onViewClicked(View view) {
        String url = "";

        switch (view.getId()) {
            case R.id.iv_scan_icon:
                // 扫一扫
                Bundle bundle = new Bundle();
                bundle.putString("scan_type", "main");
                navigateTo(ScanHwActivity.class, bundle);
                break;
            case R.id.ll_message:
                // The message page is built on the property base URL, not through withFullParams like
                // the other pages.
                openWebPage(BaseApplication.getWyUrl() + ApiUrls.withUserInfo("1_6/mobile/message/index.do?"), "", "");
                break;
            case R.id.rl_gridNum:
                url = ApiUrls.withFullParams("meshingMobile/Management/meshingPage.do?");
                break;
            case R.id.rl_buildNum:
                url = ApiUrls.withFullParams("zyBuildingMobile/Management/publicBuildingPage.do?");
                break;
            case R.id.rl_houseNum:
                url = ApiUrls.withFullParams("zyBuildingMobile/Management/publicBuildingPage.do?type=1");
                break;
            case R.id.rl_publicBuildingsNum:
                url = ApiUrls.withFullParams("zyBuildingMobile/Management/publicBuildingPage.do?type=2");
                break;
            case R.id.tv_login_grids:
                List<MainGridsBean> grids = BaseApplication.getUserBean().getGrids();
                if (grids != null && !grids.isEmpty()) {
                    // The popup is only offered when there is at least one grid to choose from.
                    showGridPopup();
                }
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            // For example, the house row opens withFullParams("…publicBuildingPage.do?type=1")
            // followed by "&meshingId=" and the stored grid id.
            url = url + "&meshingId=" + PreferenceStore.getGridId();
            openWebPage(url, "", "");
        }
    }


    @Override
    public void showGridInfo(GridInfoResponse.DataBean bean) {
        tvBuildNum.setText(bean.getBuildNum());
        tvCarNum.setText(bean.getCarNum());
        tvCustomerNum.setText(bean.getCustomerNum());
        tvGridNum.setText(bean.getGridNum());
        tvHouseNum.setText(bean.getHouseNum());
        tvPropertyNum.setText(bean.getPropertyNum());
        tvPublicBuildingsNum.setText(bean.getPublicBuildingsNum());
        tvUnitNum.setText(bean.getUnitNum());
    }

    /**
     * 未读消息数
     *
     * @param bean bean
     */
    @Override
    public void showMessageInfo(MessageNumResponse.DataBean bean) {
        tvMessageNum.setText("你有" + bean.getNum() + "条未读消息");
        if (TextUtils.isEmpty(bean.getSendTime())) {
            tvMessageTime.setText("");
        } else {
            // utilcode 1.30.7 measures time1 - time2 (negative for a past time), so now comes first.
            long secondStartToEnd = TimeUtils.getTimeSpan(TimeUtils.getNowString(), bean.getSendTime(), TimeConstants.SEC);

            // precision passed to getFitTimeSpan
            int timeLevel;
            // The level is the number of time units shown: more than an hour gives 2 (7,500 s
            // shows hours and minutes), more than a minute gives 3, and anything else, including a
            // negative span, gives 4.
            if (secondStartToEnd > 60 * 60) {
                timeLevel = 2;
            } else if (secondStartToEnd > 60) {
                timeLevel = 3;
            } else {
                timeLevel = 4;
            }
            String time = TimeUtils.getFitTimeSpan(TimeUtils.getNowString(), bean.getSendTime(), timeLevel);
            tvMessageTime.setText(time + "前");
        }
    }


    /**
     * Reads the grid list again at the time of the click, so it shows the user bean's current
     * grids.
     */
    private void showGridPopup() {
        List<MainGridsBean> grids = BaseApplication.getUserBean().getGrids();
        MainGridsPopup popup = new MainGridsPopup(getContext(), grids);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Null means the popup was closed without a choice, and nothing changes; otherwise
                // the label, the stored id and the statistics are updated in that order, and the
                // statistics request reads the id just stored.
                MainGridsBean bean = popup.getSelectedGrid();
                if (bean != null) {
                    tvLoginGrids.setText(bean.getName());
                    PreferenceStore.setGridId(bean.getId());
                    ((HomePresenter) presenter).loadGridInfo(PreferenceStore.getGridId());
                }
            }
        });
        // The popup opens under the grid label, shifted up by 10 pixels.
        popup.showAsDropDown(tvLoginGrids, 0, -10);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException on attach.
        this.mainActivity = (MainActivity) context;
    }
}
