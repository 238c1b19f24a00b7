/*
 * Changes the user's password in one of two modes, chosen by the int extra under TYPE.
 * TYPE_EDIT_BY_PWD makes the old-password field visible, and every type except TYPE_EDIT_BY_PHONE
 * requires the old password. onCreate reads the extras and closes the screen if no phone number
 * came in. The apply button runs submitPwd, which checks for empty fields and passes the values to
 * EditPwdPresenter. The presenter answers through the three EditPwdView methods, which either
 * close the screen or clear the new-password fields for another try.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;

/**
 * describe：修改密碼
 */

public class EditPwdActivity extends BaseActivity implements EditPwdContract.EditPwdView {

    /**
     * 當前的請求類型
     */
    public static final String TYPE = "type_from";
    /**
     * 手机号修改
     */
    public static final int TYPE_EDIT_BY_PHONE = 2000;
    /**
     * 原密码修改
     */
    public static final int TYPE_EDIT_BY_PWD = 3000;
    /**
     * 用户手机号
     */
    public static final String USER_PHONE = "userPhone";
    @BindView(R.id.edtv_pwd_old)//原密码输入框
    EditText mEdtvPwdOld;
    @BindView(R.id.edtv_pwd_new)//新密码输入框
    EditText mEdtvPwdNew;
    @BindView(R.id.edtv_pwd_new_again)//再次输入的新密码输入框
    EditText mEdtvPwdNewAgain;
    @BindView(R.id.btn_apply)//确认修改的按钮
    TextView mBtnApply;

    // 需要修改的用户手机号
    private String userPhone;
    // 请求修改的方式
    private int fromType = -1;
    private boolean pwdChecked = false;

    /**
     * This reads fromType, so it gives the right result only after onCreate has stored the extra.
     * For any type other than TYPE_EDIT_BY_PWD, the old-password field keeps the visibility set in
     * the layout.
     */
    @Override
    protected void initViews() {
        setTopTitle("更改密码");
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_action_return);
        //输入原密码才进行这步操作
        if (fromType == TYPE_EDIT_BY_PWD)
            mEdtvPwdOld.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //从哪过来的
        fromType = getIntent().getIntExtra(TYPE, -1);
        inflateContent(R.layout.user_edit_login_pwd);
        //获取焦点
        mEdtvPwdOld.requestFocus();
        //如果没有传入电话号码，finish
        userPhone = getIntent().getStringExtra(USER_PHONE);
        // The phone is required in every mode, so TYPE_EDIT_BY_PWD callers must also pass
        // USER_PHONE. Without it the screen closes at once.
        if (TextUtils.isEmpty(userPhone)) {
            showErrorMsg("未获取用户手机号");
            finish();
            return;
        }
    }

    protected EditPwdPresenter newPresenter() {
        return new EditPwdPresenter(ClassName);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply://提交修改
                submitPwd();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in field order and stop at the first empty field with a toast. Whether the
     * two new passwords match is left to the presenter.
     */
    private void submitPwd() {
        // 原密码不为空
        if (fromType != TYPE_EDIT_BY_PHONE && TextUtils.isEmpty(mEdtvPwdOld.getText().toString())) {
            ToastUtils.showShort("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(mEdtvPwdNew.getText().toString())) {
            ToastUtils.showShort("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(mEdtvPwdNewAgain.getText().toString())) {
            ToastUtils.showShort("请确认您输入的新密码");
            return;
        }
        ((EditPwdPresenter) presenter).editPwd(fromType, userPhone, mEdtvPwdOld.getText().toString(), mEdtvPwdNew.getText().toString(), mEdtvPwdNewAgain.getText().toString());
    }

    /**
     * 提示两次输入的新密码不一致
     */
    @Override
    public void checkNewPwdNoCommon() {
        showErrorMsg("两次输入的密码不一致");
        // Both new fields are cleared, not only the second, so the user types the pair again.
        mEdtvPwdNew.setText("");
        mEdtvPwdNewAgain.setText("");
        mEdtvPwdNew.requestFocus();
    }

    @Override
    public void editNewPwdSuccess() {
        finish();
    }

    @Override
    public void editNewPwdFail() {
        // The presenter shows the failure text before calling this, so here the new fields are
        // only reset and focused. The old password is kept.
        mEdtvPwdNew.setText("");
        mEdtvPwdNewAgain.setText("");
        mEdtvPwdNew.requestFocus();
    }
}
