/*
 * Wires LoginActivity's fields and click handling to views in the given hierarchy. The constructor
 * finds each required view by id and casts the ones stored in activity fields. It gives five
 * clickable views a debouncing listener, and each listener forwards the clicked view to
 * target.onViewClicked. That one method therefore has to tell the views apart by id. The clickable
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind
 * clears every field and listener, then calls the base unbind; a second call throws.
 */
package com.dd2007.app.zhengwubang.MVP.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;
    /**
     * Keeps the login button view so unbind can remove its listener; the four View fields below
     * serve the same purpose for their views.
     */
    private View btnLoginView;
    private View ivIsHideView;
    private View rlXieyibgView;
    private View tvResetPwdView;
    private View tvXieyiConfirmView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);
        this.target = target;
        // Reused for each clickable lookup; each result is copied into its own field before the
        // next lookup overwrites it.
        View view;
        target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEdtAccount'", EditText.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEdtPassword'", EditText.class);
        // The description names both the field and the click method, and it describes the failure
        // if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        btnLoginView = view;
        // A debouncing listener ignores a click that comes before the previous click has been
        // handled, so a fast double tap does not run the login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_is_hide, "field 'ivIsHide' and method 'onViewClicked'");
        target.ivIsHide = Utils.castView(view, R.id.iv_is_hide, "field 'ivIsHide'", ImageView.class);
        ivIsHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvXieyiContent = Utils.findRequiredViewAsType(source, R.id.tv_xieyiContent, "field 'tvXieyiContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_xieyibg, "field 'rlXieyibg' and method 'onViewClicked'");
        target.rlXieyibg = Utils.castView(view, R.id.rl_xieyibg, "field 'rlXieyibg'", RelativeLayout.class);
        rlXieyibgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The reset-password and confirm views have no field in the activity; only this binding
        // holds them, so their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_resetPwd, "method 'onViewClicked'");
        tvResetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Like the reset-password view, this one is looked up only to attach the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_xieyiConfirm, "method 'onViewClicked'");
        tvXieyiConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Activity fields are nulled first, then listeners are removed, so the activity no
            // longer points at the views.
            target.mEdtAccount = null;
            target.mEdtPassword = null;
            target.mBtnLogin = null;
            target.mContainer = null;
            target.ivIsHide = null;
            target.tvXieyiContent = null;
            target.rlXieyibg = null;
            // Each anonymous listener captures target, so clearing it drops the view's reference
            // back to the activity.
            btnLoginView.setOnClickListener(null);
            btnLoginView = null;
            ivIsHideView.setOnClickListener(null);
            ivIsHideView = null;
            rlXieyibgView.setOnClickListener(null);
            rlXieyibgView = null;
            tvResetPwdView.setOnClickListener(null);
            tvResetPwdView = null;
            tvXieyiConfirmView.setOnClickListener(null);
            tvXieyiConfirmView = null;
            // The base unbind runs last, after this subclass has released everything it bound.
            super.unbind();
        }
    }
}
