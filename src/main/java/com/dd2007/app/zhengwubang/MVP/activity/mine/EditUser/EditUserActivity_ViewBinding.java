/*
 * Binds EditUserActivity's views and click handling with ButterKnife. The constructor writes ten
 * looked-up views into the activity's fields and attaches a debouncing click listener to four
 * views. Each listener forwards to onViewClicked, which picks the action by the clicked view's id.
 * The four clicked views are also kept here so that unbind, which may run only once, can detach
 * their listeners after it clears the activity's fields.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class EditUserActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Clicked views held for unbind; the activity's own fields are nulled first, so these
     * references are the only way left to remove the listeners.
     */
    private View avatarView;
    private View unitView;
    private EditUserActivity target;
    private View paypwdView;
    private View sexView;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mAvatarUserEdit = Utils.findRequiredViewAsType(source, R.id.avatar_user_edit, "field 'mAvatarUserEdit'", ImageView.class);
        target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);

        // A view that is both a field and a click target is found untyped first and then cast with
        // castView, so one lookup serves the listener, the field and the kept reference. A missing
        // id fails with the quoted description.
        View avatar = Utils.findRequiredView(source, R.id.rl_edit_user_avatar, "field 'mRlEditUserAvatar' and method 'onViewClicked'");
        target.mRlEditUserAvatar = Utils.castView(avatar, R.id.rl_edit_user_avatar, "field 'mRlEditUserAvatar'", RelativeLayout.class);
        avatarView = avatar;
        // DebouncingOnClickListener ignores a click that comes right after one already handled, so
        // a double tap does not open the gallery or another screen twice.
        avatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvEditUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_account, "field 'mTvEditUserAccount'", TextView.class);

        View paypwd = Utils.findRequiredView(source, R.id.ll_edit_paypwd, "field 'mLlEditPaypwd' and method 'onViewClicked'");
        target.mLlEditPaypwd = Utils.castView(paypwd, R.id.ll_edit_paypwd, "field 'mLlEditPaypwd'", LinearLayout.class);
        paypwdView = paypwd;
        paypwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvEditUserName = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_name, "field 'mTvEditUserName'", TextView.class);
        target.mTvEditUserSex = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_sex, "field 'mTvEditUserSex'", TextView.class);
        target.mTvEditUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_department, "field 'mTvEditUserDepartment'", TextView.class);

        View unit = Utils.findRequiredView(source, R.id.tv_edit_user_unit, "field 'mTvEditUserUnit' and method 'onViewClicked'");
        target.mTvEditUserUnit = Utils.castView(unit, R.id.tv_edit_user_unit, "field 'mTvEditUserUnit'", TextView.class);
        unitView = unit;
        unit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvEditUserDuty = Utils.findRequiredViewAsType(source, R.id.tv_edit_user_duty, "field 'tvEditUserDuty'", TextView.class);

        // The sex row has no field in the activity, so only its listener is wired, and the view is
        // kept here only for unbind.
        View sex = Utils.findRequiredView(source, R.id.ll_edit_user_sex, "method 'onViewClicked'");
        sexView = sex;
        sex.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditUserActivity target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAvatarUserEdit = null;
        target.mImgGo = null;
        target.mRlEditUserAvatar = null;
        target.mTvEditUserAccount = null;
        target.mLlEditPaypwd = null;
        target.mTvEditUserName = null;
        target.mTvEditUserSex = null;
        target.mTvEditUserDepartment = null;
        target.mTvEditUserUnit = null;
        target.tvEditUserDuty = null;

        // Each listener is removed before its reference is dropped, so the released views no
        // longer call back into the activity.
        avatarView.setOnClickListener(null);
        avatarView = null;
        paypwdView.setOnClickListener(null);
        paypwdView = null;
        unitView.setOnClickListener(null);
        unitView = null;
        sexView.setOnClickListener(null);
        sexView = null;

        super.unbind();
    }
}
