/*
 * Builds one of two alert dialogs from the integer type stored in the fragment arguments. Type 1
 * offers two fixed single-choice options and reports the picked text and index; type 2 shows a
 * title and message with cancel and confirm buttons. The factory methods write the arguments,
 * onAttach keeps the host context, onCreate reads the arguments and takes a listener from that
 * context, and onCreateDialog builds the dialog, so the builder relies on state those earlier
 * callbacks set. Any other type yields a dialog with nothing configured.
 */
package com.dd2007.app.zhengwubang.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.dd2007.app.zhengwubang.R;

public class ChoiceDialogFragment extends DialogFragment {



    private OnSingleChooseListener singleChooseListener;

    private OnPositiveClickListener positiveListener;

    private int checkedItem = 0;

    private int dialogType;

    private Context context;

    private String title;

    private String content;

    /**
     * Stores only the type and preselected index, so a dialog made here has null title and
     * content.
     */
    public static DialogFragment newChoiceInstance(int type,int chooseItem){
        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putInt("choose_items",chooseItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty or null title falls back to a fixed default title, and empty content becomes an empty
     * string, so the message dialog never receives null text.
     */
    public static DialogFragment newMessageInstance(int type,String title,String content){
        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putString("title", TextUtils.isEmpty(title) ? "政务帮" :title);
        args.putString("content",TextUtils.isEmpty(content) ? "" :content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreate later reads choose_items from the arguments when they exist, replacing a value set
     * here.
     */
    public void setCheckedItem(int checkedItem) {
        this.checkedItem = checkedItem;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is kept because it is both the listener source in onCreate and the
        // theme context for the AlertDialog builder.
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only one listener is taken from the host: a context implementing both interfaces is used
        // as the single-choice listener only. A positive listener set earlier through
        // setPositiveListener stays unless the host implements that interface.
        if (context instanceof OnSingleChooseListener)
            this.singleChooseListener = (OnSingleChooseListener) context;


        else if (context instanceof OnPositiveClickListener)
            this.positiveListener = (OnPositiveClickListener) context;


        Bundle arguments = getArguments();
        if (arguments != null){
            // A missing type becomes -1, which matches neither branch of buildDialog.
            this.dialogType = arguments.getInt("type",-1);
            this.checkedItem = arguments.getInt("choose_items",0);
            this.title = arguments.getString("title");
            this.content = arguments.getString("content");

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return buildDialog(dialogType).create();
    }

    public interface OnSingleChooseListener{
        void SingleChooseResult(String result,int checkedItem);
    }

    public interface OnPositiveClickListener{
        void clickPositive();
    }

    private AlertDialog.Builder buildDialog(final int type){
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DDAlertDialog);

        if (type == 1){

            // The option at index 0 is checked initially when no index was given; picking an
            // option reports it and closes the dialog at once.
            builder.setSingleChoiceItems(new CharSequence[]{"男","女"}, checkedItem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (singleChooseListener != null){
                        singleChooseListener.SingleChooseResult(which == 0 ? "男" : "女",which);
                    }
                    dialog.dismiss();
                }
            });

        }


        else if (type == 2){
            builder.setTitle(title);
            builder.setMessage(content);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirm still dismisses when no listener is set; the callback is simply
                    // skipped.
                    if (positiveListener != null){
                        positiveListener.clickPositive();
                    }
                    dialog.dismiss();
                }
            });

        }



        return builder;
    }

    /**
     * Lets a caller that is not the host activity receive confirm clicks.
     */
    public void setPositiveListener(OnPositiveClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }
}
