/*
 * Lets the signed-in user view their profile and change the avatar and sex. Profile values come
 * from PreferenceStore when the views are set up. Picking an image starts PictureSelector, and its
 * result in onActivityResult sends the compressed file to the presenter. A choice in the sex
 * dialog arrives in SingleChooseResult and goes to the presenter as a code. On server success the
 * presenter calls updateUserAvatarSuccess or editUserSexSuccess, which update both the screen and
 * PreferenceStore so the stored user matches.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd.EditPwdActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.LoginDataBean;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.dd2007.app.zhengwubang.view.ChoiceDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class EditUserActivity extends BaseActivity<EditUserContract.View2,EditUserPresenter> implements EditUserContract.View2, ChoiceDialogFragment.OnSingleChooseListener {

    /**
     * Mobile number of the stored user, passed to the password screen as its phone extra.
     */
    private String phone;
    /**
     * Current sex text; it decides which dialog item is checked and is replaced as soon as a
     * choice is made.
     */
    private String sex;
    /**
     * Last chosen sex, held until the server confirms and editUserSexSuccess shows and stores it.
     */
    private String newSex;

    @BindView(R.id.avatar_user_edit)
    ImageView mAvatarUserEdit;
    @BindView(R.id.img_go)
    ImageView mImgGo;
    @BindView(R.id.rl_edit_user_avatar)
    RelativeLayout mRlEditUserAvatar;
    @BindView(R.id.tv_edit_user_account)
    TextView mTvEditUserAccount;
    @BindView(R.id.ll_edit_paypwd)
    LinearLayout mLlEditPaypwd;
    @BindView(R.id.tv_edit_user_name)
    TextView mTvEditUserName;
    @BindView(R.id.tv_edit_user_sex)
    TextView mTvEditUserSex;
    @BindView(R.id.tv_edit_user_department)
    TextView mTvEditUserDepartment;
    @BindView(R.id.tv_edit_user_unit)
    TextView mTvEditUserUnit;
    @BindView(R.id.tv_edit_user_duty)
    TextView tvEditUserDuty;

    @Override
    protected EditUserPresenter createPresenter() {
        return new EditUserPresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_user_edit_info);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_action_return);
        setTopTitle("编辑资料");
        initUserInfo();
    }

    private void initUserInfo() {
        // With no stored user, a toast asks the user to log in again and every field keeps its
        // layout text.
        LoginDataBean.DataBean userBean = PreferenceStore.getUser();
        if (userBean == null) {
            ToastUtils.showShort("数据获取错误，请重新登录");
            return;
        }
        phone = userBean.getMobile();
        sex = userBean.getSex();
        mTvEditUserAccount.setText(userBean.getMobile());
        tvEditUserDuty.setText(userBean.getDuty());
        mTvEditUserDepartment.setText(userBean.getDepartment());
        mTvEditUserUnit.setText(userBean.getUnit());
        mTvEditUserName.setText(userBean.getUserName());
        mTvEditUserSex.setText(userBean.getSex());
        loadAvatar(userBean.getHeadImg());
    }

    private void loadAvatar(String headImg) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.mine_head);
        // Disk and memory caching are off, so a newly uploaded avatar at a reused URL is fetched
        // again instead of served from a cache.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        Glide.with(this).load(headImg).apply(requestOptions).into(mAvatarUserEdit);
    }

    @Override
    public void updateUserAvatarSuccess(String filePath) {
        // A server path without an http or https scheme is relative and gets the base URL from
        // BaseApplication.getWyUrl() in front. For example, "/head/a.jpg" becomes getWyUrl() +
        // "/head/a.jpg", while a full URL is kept as it is. The result is saved to PreferenceStore
        // and then shown.
        if (!filePath.startsWith("http://") && !filePath.startsWith("https://")) {
            filePath = BaseApplication.getWyUrl() + filePath;
        }
        PreferenceStore.setUserAvatar(filePath);
        loadAvatar(filePath);
    }

    @Override
    public void editUserSexSuccess() {
        mTvEditUserSex.setText(newSex);
        PreferenceStore.setUserSex(newSex);
    }

    @OnClick({R.id.rl_edit_user_avatar, R.id.ll_edit_paypwd, R.id.tv_edit_user_unit, R.id.ll_edit_user_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the gallery for exactly one image, with the camera offered and compression on,
            // so onActivityResult receives a compressed path under CHOOSE_REQUEST.
            case R.id.rl_edit_user_avatar:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_edit_paypwd:
                // Opens the password screen with the stored phone number and the edit-by-phone
                // mode.
                startActivity(new Intent(this, EditPwdActivity.class).putExtra(EditPwdActivity.USER_PHONE, phone).putExtra(EditPwdActivity.TYPE, EditPwdActivity.TYPE_EDIT_BY_PHONE));
                break;
            case R.id.ll_edit_user_sex:
                // The dialog is looked up by its tag first, so repeated taps reuse one instance
                // instead of stacking new ones.
                ChoiceDialogFragment dialogFragment = (ChoiceDialogFragment) getSupportFragmentManager().findFragmentByTag("DDFragmentDialog");
                if (dialogFragment == null) {
                    // The second argument is 0 when sex equals the fixed string compared here and
                    // 1 otherwise. The same rule sets the checked item below, so a reused dialog
                    // also reflects the latest choice.
                    dialogFragment = (ChoiceDialogFragment) ChoiceDialogFragment.newChoiceInstance(1, !sex.equals("\u7537") ? 1 : 0);
                }
                dialogFragment.setCheckedItem(sex.equals("\u7537") ? 0 : 1);
                // show is skipped while the fragment is already added, because adding the same
                // fragment twice throws.
                if (!dialogFragment.isAdded())
                    dialogFragment.show(getSupportFragmentManager(),"DDFragmentDialog");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Only a compressed result is uploaded; if compression did not happen, nothing is
            // sent.
            if (localMedia.get(0).isCompressed()) {
                presenter.uploadAvatar(localMedia.get(0).getCompressPath());
            }
        }
    }

    @Override
    public void SingleChooseResult(String select, int which) {
        // The chosen text is kept in newSex for the success callback and copied into sex at once,
        // so the dialog's checked item follows this choice even before the server answers.
        newSex = select;
        sex = newSex;
        // Index 0 is sent as "1" and any other index as "2"; for example, choosing the second item
        // sends "2".
        presenter.updateSex(which == 0 ? "1" : "2");
    }
}
