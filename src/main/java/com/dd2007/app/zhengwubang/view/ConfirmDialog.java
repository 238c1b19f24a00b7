/*
 * Shows a two-button confirmation dialog whose message is given at construction and whose layout
 * is inflated in onCreate. A click on either button reports the choice to the ConfirmListener,
 * with true for submit and false for cancel. Only the cancel path dismisses the dialog itself, so
 * after submit, closing it is up to the listener through the Dialog it receives. Touches outside
 * the dialog do not close it.
 */
package com.dd2007.app.zhengwubang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String title;
    private String message;

    private TextView contentView;
    private TextView submitButton;
    private TextView cancelButton;
    private ConfirmListener listener;

    private String cancelText;
    private String submitText;

    /**
     * 创建对话框
     *
     * @param context      context对象
     * @param themeResId   dialog样式
     * @param message      显示内容
     * @param confirmListener 点击回调事件
     */
    public ConfirmDialog(Context context, int themeResId,
                         String message, ConfirmListener confirmListener) {
        super(context, themeResId);
        this.context = context;
        this.message=message;
        this.listener = confirmListener;

    }

    /**
     * 设置标题
     *
     * @param title 标题文字
     * @return ConfirmDialog
     */
    public ConfirmDialog withTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        // Views exist only after setContentView, so binding must follow it. bindViews reads
        // message, submitText and cancelText at this moment, so the labels reflect those fields as
        // they were when the dialog was first created.
        bindViews();
    }

    /**
     * 绑定View
     */
    private void bindViews() {
        contentView = findViewById(R.id.content);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        contentView.setText(message);
        // A null or empty button text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(submitText)) {
            submitButton.setText(submitText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
    }

    /**
     * 点击事件监听器,提供给使用者使用
     */
    public interface ConfirmListener {
        /**
         * dialog is this ConfirmDialog, so a listener can dismiss it after a submit.
         */
        void onResult(Dialog dialog, boolean confirm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onResult(ConfirmDialog.this, true);
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onResult(ConfirmDialog.this, false);
                }
                dismiss();
                break;
            default:
                break;
        }

    }

}
