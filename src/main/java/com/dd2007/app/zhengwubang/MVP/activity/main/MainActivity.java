/*
 * Hosts the main screen with five tabs: a RadioGroup picks which of five fragments is visible in
 * the container, and each fragment is created the first time its tab is shown while the others are
 * hidden. The tab index, 0 to 4, is kept in currentPosition, saved with the instance state and
 * shown again on restore. Fragments the FragmentManager restored are found by tag, so they are
 * reused rather than added twice. An EBFinshActivity event from EventBus logs the user out: stored
 * data is wiped except account, password and Um token, and LoginActivity opens.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dd2007.app.zhengwubang.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhengwubang.MVP.fragment.main_addressbook.MainAddressbookFragment;
import com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian.MainDangJianFragment;
import com.dd2007.app.zhengwubang.MVP.fragment.main_home.MainHomeFragment;
import com.dd2007.app.zhengwubang.MVP.fragment.main_mine.MainMineFragment;
import com.dd2007.app.zhengwubang.MVP.fragment.main_work.MainWorkFragment;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.CheckVersionBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.EBFinshActivity;
import com.dd2007.app.zhengwubang.tools.DatabaseHelper;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class MainActivity extends BaseActivity<MainContract.View2, MainPresenter> implements MainContract.View2 {
    @BindView(R.id.container)
    FrameLayout mFrameLayout;
    @BindView(R.id.rb_dang)
    RadioButton rbDang;
    @BindView(R.id.rb_work)
    RadioButton rbWork;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_addressbook)
    RadioButton rbAddressbook;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Index of the visible tab: 0 party building, 1 government work, 2 home, 3 address book, 4
     * mine. Each show method writes it and onSaveInstanceState saves it.
     */
    private int currentPosition = 2;    //默认选中首页
    private FragmentManager fragmentManager;
    /**
     * Each fragment field stays null until its tab is first shown or initData finds a restored
     * instance by tag. hideAllFragmens skips the null ones.
     */
    private MainDangJianFragment dangJianFragment;
    private MainHomeFragment homeFragment;
    private MainWorkFragment workFragment;
    private MainMineFragment mineFragment;
    private MainAddressbookFragment addressbookFragment;
    /**
     * Guards finishAcitvity so that repeated logout events run the clean-up only once.
     */
    boolean loggingOut = false;

    /**
     * True only while the address book tab is showing: showFragment clears it on every switch and
     * only showAddressbookFragment sets it again.
     */
    boolean addressbookSelected = false;

    @Override
    protected MainPresenter createPresenter() { // view 与 presenter 进行绑定
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_main);
        // The swipe-back gesture is turned off on this root screen.
        mSwipeBackLayout.setEnableGesture(false);
        loggingOut = false;
        // Registration is checked first because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected MainPresenter newPresenter() {
        // Builds the presenter from the ClassName value, and createPresenter hands it to the base
        // class.
        return new MainPresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate, so the bus no longer holds this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        setTopBarHidden(true);
    }

    @Override
    protected void initData() {
        // The listener must be attached before rbHome.setChecked below, because that check is what
        // makes the first showFragment(2) call.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dang:// 党建
                        showFragment(0);
                        break;
                    case R.id.rb_work:// 政务
                        showFragment(1);
                        break;
                    case R.id.rb_home:// 首页
                        showFragment(2);
                        break;
                    case R.id.rb_addressbook:// 通讯录
                        showFragment(3);
                        break;
                    case R.id.rb_mine:// 我的
                        showFragment(4);
                        break;
                }
            }
        });
        if (null == fragmentManager) {
            fragmentManager = this.getSupportFragmentManager();
        }
        //页面重建时取回系统已恢复的fragment，避免重复添加
        dangJianFragment = (MainDangJianFragment) fragmentManager.findFragmentByTag("dang");
        // The tags looked up here must match the ones each show method passes to add, or a
        // recreated activity would stack a second copy.
        workFragment = (MainWorkFragment) fragmentManager.findFragmentByTag("work");
        homeFragment = (MainHomeFragment) fragmentManager.findFragmentByTag("home");
        addressbookFragment = (MainAddressbookFragment) fragmentManager.findFragmentByTag("address");
        mineFragment = (MainMineFragment) fragmentManager.findFragmentByTag("mine");
        // Checking the home button fires the listener, which shows tab 2. On a fresh start this
        // also creates the home fragment.
        rbHome.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the launcher instead of finishing, so Back leaves this activity and
        // its tabs alive in the background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    //控制显示哪一个tab
    private void showFragment(int positon) {
        addressbookSelected = false;
        // Positions outside 0 to 4 match no branch, so apart from the flag reset nothing changes.
        if (positon == 0) {
            showDangJianFragment();
        } else if (positon == 1) {
            showWorkFragment();
        } else if (positon == 2) {
            showHomeFragment();
        } else if (positon == 3) {
            showAddressbookFragment();
        } else if (positon == 4) {
            showMineFragment();
        }
    }

    /**
     * show党建
     */
    private void showDangJianFragment() {
        currentPosition = 0;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new fragment is added in the same transaction that hides all fragments. Its field is
        // already set, so it is hidden too, but the show step runs last and leaves it visible.
        if (null == dangJianFragment) {
            dangJianFragment = MainDangJianFragment.newInstance("党建");
            transaction.add(R.id.container, dangJianFragment, "dang");
        }
        hideAllFragmens(transaction);
        transaction.show(dangJianFragment);
        transaction.commit();
    }

    /**
     * show政务
     */
    private void showWorkFragment() {
        currentPosition = 1;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Same add, hide and show order as the party building tab, under the tag "work".
        if (null == workFragment) {
            workFragment = MainWorkFragment.newInstance("政务");
            transaction.add(R.id.container, workFragment, "work");
        }
        hideAllFragmens(transaction);
        transaction.show(workFragment);
        transaction.commit();
    }

    /**
     * show首页
     */
    private void showHomeFragment() {
        currentPosition = 2;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On a fresh start this branch runs from the rbHome check in initData.
        if (null == homeFragment) {
            homeFragment = MainHomeFragment.newInstance("首页");
            transaction.add(R.id.container, homeFragment, "home");
        }
        hideAllFragmens(transaction);
        transaction.show(homeFragment);
        transaction.commit();
    }

    /**
     * show通讯录
     */
    private void showAddressbookFragment() {
        addressbookSelected = true;
        currentPosition = 3;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Same order as the other tabs; the flag set above stays true until the next showFragment
        // call.
        if (null == addressbookFragment) {
            addressbookFragment = MainAddressbookFragment.newInstance("通讯录");
            transaction.add(R.id.container, addressbookFragment, "address");
        }
        hideAllFragmens(transaction);
        transaction.show(addressbookFragment);
        transaction.commit();
    }

    /**
     * show我的
     */
    private void showMineFragment() {
        currentPosition = 4;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Same add, hide and show order, under the tag "mine".
        if (null == mineFragment) {
            mineFragment = MainMineFragment.newInstance("我的");
            transaction.add(R.id.container, mineFragment, "mine");
        }
        hideAllFragmens(transaction);
        transaction.show(mineFragment);
        transaction.commit();
    }

    /**
     * 隐藏所有fragment
     */
    public void hideAllFragmens(FragmentTransaction transaction) {
        // Hides every fragment created so far, including one added earlier in the same
        // transaction. A null transaction does nothing.
        if (transaction != null) {
            if (null != homeFragment)
                transaction.hide(homeFragment);
            if (null != workFragment)
                transaction.hide(workFragment);
            if (null != mineFragment)
                transaction.hide(mineFragment);
            if (null != dangJianFragment)
                transaction.hide(dangJianFragment);
            if (null != addressbookFragment)
                transaction.hide(addressbookFragment);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the index written in onSaveInstanceState and shows that tab directly. getInt
        // gives 0, the party building tab, if the key is missing.
        currentPosition = savedInstanceState.getInt("currentPosition");
        showFragment(currentPosition);
    }

    /**
     * EventBus delivers this on the main thread, so the preference and activity calls below run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAcitvity(EBFinshActivity eb) {
        if (!loggingOut) {
            loggingOut = true;
            // Account, password and Um token are read before the wipe and written back after it.
            // They survive while all other preferences, the database and the application data are
            // cleared.
            String username = PreferenceStore.getUserAccount();
            String password = PreferenceStore.getUserPassword();
            String token = PreferenceStore.getUmToken();
            PreferenceStore.clearAll();
            DatabaseHelper.clearAll();
            BaseApplication.deleteData();
            PreferenceStore.setUserAccount(username);
            PreferenceStore.setUserPassword(password);
            PreferenceStore.setUmToken(token);
            openActivity(LoginActivity.class);
            // The first-go flag is written after clearAll, so the wipe does not undo it.
            PreferenceStore.setFirstGo(false);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is looked at.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is read. Its compressed path is preferred, and the
                // raw path is used when no compressed path is set.
                LocalMedia media = selectList.get(0);
                String[] split;
                String mMediaPath;
                if (TextUtils.isEmpty(media.getCompressPath())) {
                    split = media.getPath().split("/");
                    mMediaPath = media.getPath();
                } else {
                    split = media.getCompressPath().split("/");
                    mMediaPath = media.getCompressPath();
                }
                // The file name is the last path segment. For example, "/sdcard/DCIM/a.jpg" splits
                // into "", "sdcard", "DCIM" and "a.jpg", which gives "a.jpg".
                String mMediaName = split[split.length - 1];

                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any progress bar still showing when the activity leaves the screen.
        hideProgressBar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab index that onRestoreInstanceState reads back.
        outState.putInt("currentPosition", currentPosition);
    }

    /**
     * 展示政务模块
     */
    public void showWorkModule() {
        // Checking rbWork fires the listener only if the tab changes. The direct showFragment(1)
        // call also covers the case where rbWork was already checked and no change event fires.
        rbWork.setChecked(true);
        showFragment(1);
    }

    public void showCheckVersionDialog(CheckVersionBean checkVersionBean) {

    }
}
