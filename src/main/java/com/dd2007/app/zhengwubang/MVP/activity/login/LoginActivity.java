/*
 * Runs the login screen. On first launch it shows a one-time privacy-policy overlay. It keeps a
 * non-cancelable guide dialog up until storage, phone-state, location and camera permissions are
 * all granted, and fills in saved credentials only when they already are. Tapping login checks the
 * input and network, then sends the account to the presenter's queryPropertyUser. The presenter
 * answers through the LoginView callbacks (login, showQueryPropertyUser, startMain). Those
 * callbacks reread the text fields and pass the trimmed account and password on to the presenter's
 * login. Each presenter call casts the base-class presenter to LoginPresenter, so newPresenter
 * must keep returning one.
 */
package com.dd2007.app.zhengwubang.MVP.activity.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.ForgotPwd.ForgotPwdActivity;
import com.dd2007.app.zhengwubang.MVP.fragment.dialog.BottomSheetDialogWGB;
import com.dd2007.app.zhengwubang.MVP.fragment.dialog.PermissionGuideDialog;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

import java.util.List;

/**
 * <p> 登录页</p>
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    @BindView(R.id.et_account)
    EditText mEdtAccount;
    @BindView(R.id.et_password)
    EditText mEdtPassword;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.iv_is_hide)
    ImageView ivIsHide;
    @BindView(R.id.tv_xieyiContent)
    TextView tvXieyiContent;
    @BindView(R.id.rl_xieyibg)
    RelativeLayout rlXieyibg;
    /**
     * Holds the time in milliseconds of the last back press that showed the exit toast; the
     * starting value of 0 means the first press always shows the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Tracks whether the password field is masked; only pwdShow flips it, and it also picks the
     * eye icon.
     */
    private Boolean isPasswordHidden = true;
    /**
     * Every permission here is checked in initViews and onPermissionsGranted and requested
     * together under request code 1001.
     */
    private static String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA};

    /**
     * Goes through newPresenter, which is protected, so a subclass can supply its own
     * LoginPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_login);
        // Turns off the swipe-back gesture so the login screen cannot be swiped away.
        mSwipeBackLayout.setEnableGesture(false);
    }

    protected LoginPresenter newPresenter() {
        return new LoginPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setTopBarHidden(true);

        // The first-launch flag is cleared before the overlay is shown, so the policy appears only
        // once even if it is never confirmed.
        if (PreferenceStore.isFirstGo()) {
            PreferenceStore.setFirstGo(false);
            String xieyi = "隐私政策\n" +
                    "本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n" +
                    "1.适用范围:\n" +
                    "(a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息； \n" +
                    "(b) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据； \n" +
                    "(c) 本应用通过合法途径从商业伙伴处取得的用户个人数据。\n" +
                    "2.您了解并同意，以下信息不适用本隐私权政策:\n" +
                    "(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息； \n" +
                    "(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情； \n" +
                    "(c) 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。\n" +
                    "3.信息使用:\n" +
                    "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。 \n" +
                    "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。 \n" +
                    "(c)为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。 \n" +
                    "4.信息披露,在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息:\n" +
                    "\n" +
                    "(a) 经您事先同意，向第三方披露； \n" +
                    "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息； \n" +
                    "(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露； \n" +
                    "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露； \n" +
                    "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷； \n" +
                    "(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。 \n" +
                    "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n" +
                    "5.信息存储和交换:\n" +
                    "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。 \n" +
                    "Cookie的使用 \n" +
                    "(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。 \n" +
                    "(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。 \n" +
                    "(c) 通过本应用所设cookies所取得的有关信息，将适用本政策。 \n" +
                    "6.信息安全:\n" +
                    "\n" +
                    "(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。 \n" +
                    "(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，请您立即联络本软件客服，以便本软件采取相应措施。\n" +
                    "7.本隐私政策的更改:\n" +
                    "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。 \n" +
                    "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。 \n" +
                    "\n" +
                    "请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。 \n" +
                    "\n" +
                    "本协议最终解释权归示例科技集团所有。 ";
            // The text goes into the rlXieyibg overlay, which hides when either the overlay itself
            // or the confirm button is tapped.
            tvXieyiContent.setText(xieyi);

            rlXieyibg.setVisibility(View.VISIBLE);
        }
        // Any touch on the container hides the soft keyboard; returning true consumes the touch.
        mContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AndroidUtils.hideKeyboard(LoginActivity.this, mContainer);
                return true;
            }
        });
        // If any permission is missing, the guide is shown and prefilling is skipped; saved
        // credentials are filled only on this path, so a launch that still lacks permissions
        // leaves both fields empty.
        if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            showPermissionGuide();
            return;
        } else {
            // The password is filled whenever the saved account is non-empty, and both values come
            // from PreferenceStore.
            if (!TextUtils.isEmpty(PreferenceStore.getUserAccount())) {
                mEdtAccount.setText(PreferenceStore.getUserAccount());
                mEdtPassword.setText(PreferenceStore.getUserPassword());
            }
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms: a press at 10000 stores 10000; a second at 11500
        // (gap 1500) exits, while one at 12500 (gap 2500) shows the toast again and stores 12500.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppUtils.exitApp();
        }
    }

    private void showPermissionGuide() {

        // Looks up an existing dialog by tag first, so a recreated activity reuses it instead of
        // stacking a second copy.
        PermissionGuideDialog dialogFragment = (PermissionGuideDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");

        if (dialogFragment == null) {
            dialogFragment = PermissionGuideDialog.newInstance("perms_store", "perms_camera", "perms_lbs");
            // Because the dialog cannot be dismissed, the user has to tap next, which starts the
            // system request with the location rationale string.
            dialogFragment.setCancelable(false);
            dialogFragment.setOnNextClickListener(new PermissionGuideDialog.OnNextClickListener() {
                @Override
                public void onCLickNext() {
                    pub.devrel.easypermissions.EasyPermissions.requestPermissions(LoginActivity.this, getResources().getString(R.string.lbs_permiss), 1001, PERMISSIONS);
                }
            });
        }

        // The isAdded check stops a dialog that is already showing from being shown again.
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getSupportFragmentManager(), "guide_prems");
        }
    }


    @Override
    public void startMain() {
        // Finishing after opening the main screen keeps back from returning to login.
        openActivity(MainActivity.class);
        this.finish();
    }

    /**
     * Rereads both fields at call time and trims them, so whatever is typed now is what gets sent.
     */
    @Override
    public void login() {
        ((LoginPresenter) presenter).login(mEdtAccount.getText().toString().trim(), mEdtPassword.getText().toString().trim());
    }

    @Override
    public void showQueryPropertyUser(String phone) {
        // Uses the same find-by-tag reuse as the permission guide, keyed "BOTTOM_SHEET_DIALOG".
        BottomSheetDialogWGB sheetDialogWGB = (BottomSheetDialogWGB) getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_DIALOG");
        if (sheetDialogWGB == null) {
            sheetDialogWGB = BottomSheetDialogWGB.newInstance("phone", phone);
        }

        if (!sheetDialogWGB.isAdded()) {
            // commitAllowingStateLoss lets the sheet be added even after the activity state has
            // been saved, at the cost of it not being restored.
            getSupportFragmentManager().beginTransaction().add(sheetDialogWGB, "BOTTOM_SHEET_DIALOG").commitAllowingStateLoss();
        }
    }

    /**
     * Ignores phone and logs in with the current field values, just as login does.
     */
    public void getBottomSheetDialogParams(String phone) {
        ((LoginPresenter) presenter).login(mEdtAccount.getText().toString().trim(), mEdtPassword.getText().toString().trim());
    }

    @OnClick({R.id.btn_login, R.id.rl_xieyibg, R.id.tv_xieyiConfirm, R.id.tv_resetPwd, R.id.iv_is_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Emptiness is checked on the untrimmed text, so an account of only spaces passes
                // here, and queryPropertyUser then receives an empty string.
                if (TextUtils.isEmpty(mEdtAccount.getText().toString())) {
                    ToastUtils.showShort("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEdtPassword.getText().toString())) {
                    ToastUtils.showShort("密码不能为空");
                    return;
                }
                if (!AndroidUtils.isNetworkAvailable(this)) {
                    ToastUtils.showShort("网络无连接");
                    return;
                }
                ((LoginPresenter) presenter).queryPropertyUser(mEdtAccount.getText().toString().trim());
                break;
            case R.id.rl_xieyibg:
                rlXieyibg.setVisibility(View.GONE);
                break;
            case R.id.tv_xieyiConfirm:
                rlXieyibg.setVisibility(View.GONE);
                break;
            case R.id.tv_resetPwd:
                openActivity(ForgotPwdActivity.class);
                break;
            case R.id.iv_is_hide:
                pwdShow();
                break;
        }
    }


    /**
     * The icon is picked before the flag flips, so it shows the new state: while masked, tapping
     * shows ic_show_password and switches to plain text.
     */
    public void pwdShow() {
        ivIsHide.setImageDrawable(isPasswordHidden ? getResources().getDrawable(R.mipmap.ic_show_password)
                : getResources().getDrawable(R.mipmap.ic_hide_password)
        );
        if (isPasswordHidden) {
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Putting the cursor at the end keeps the caret after the last character once the
            // transformation method changes.
            mEdtPassword.setSelection(mEdtPassword.getText().length());
            isPasswordHidden = !isPasswordHidden;
            return;
        }
        mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEdtPassword.setSelection(mEdtPassword.getText().length());
        isPasswordHidden = !isPasswordHidden;
    }

    /**
     * EasyPermissions can report a partial grant here, so the guide comes back until every listed
     * permission is held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            showPermissionGuide();
            return;
        }

    }

    /**
     * After a denial the guide is shown again, and if any permission was permanently denied, the
     * app's system settings page is opened as well, since the system dialog will no longer appear.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showPermissionGuide();
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), 1001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted and
        // onPermissionsDenied above.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
