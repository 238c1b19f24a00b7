/*
 * Dialog that shows permission keys as a grid of icons and labels, with a next button. newInstance
 * stores the keys in the arguments. onCreateView reads them back, removes the title bar, and maps
 * each key to an icon and a label before handing the list to GuidePermsAdapter. onStart sets the
 * window width to 90% of the screen. Tapping next closes the dialog and calls the listener set by
 * setOnNextClickListener.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.GuidePermsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述  权限引导dialog
 * <p>
 */
public class PermissionGuideDialog extends DialogFragment implements View.OnClickListener {

    private GridView gridView;
    private String[] permKeys;
    private GuidePermsAdapter adapter;
    private TextView nextButton;
    private OnNextClickListener nextListener;
    private Activity activity;
    private List<GuidePermsBean> perms;

    public static PermissionGuideDialog newInstance(String... perms) {
        PermissionGuideDialog dialog = new PermissionGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray("perms", perms);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dialog.getWindow() != null) {
                // For example, on a 1080-pixel-wide screen the window is 972 pixels wide; the
                // height follows the content.
                dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        assert arguments != null;
        permKeys = arguments.getStringArray("perms");
        //  去除标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.guideperms, container, false);
        gridView = view.findViewById(R.id.gridView);
        nextButton = view.findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        setupPerms(permKeys);
        return view;
    }

    private void setupPerms(String[] keys) {
        // The list is cleared and reused rather than replaced, so calling this again rebuilds the
        // items without duplicates.
        if (perms == null) {
            perms = new ArrayList<>();
        }
        perms.clear();
        for (int i = 0; i < keys.length; i++) {
            perms.add(new GuidePermsBean(getPermIconRes(keys[i]), getPermLabel(keys[i])));
        }

        // At most three columns: two keys give two columns, and five keys give three columns over
        // two rows.
        int columns = keys.length > 3 ? 3 : keys.length;
        gridView.setNumColumns(columns);
        adapter = new GuidePermsAdapter(perms, getActivity());
        gridView.setAdapter(adapter);
    }

    /**
     * Unknown keys fall back to the app icon, and "perms_IMEI" uses the same icon as "perms_lbs".
     */
    private int getPermIconRes(String key) {
        if (key.equals("perms_lbs")) {
            return R.mipmap.perms_lbs;
        } else if (key.equals("perms_store")) {
            return R.mipmap.perms_storage;
        } else if (key.equals("perms_audio")) {
            return R.mipmap.ic_perms_audio;
        } else if (key.equals("perms_bluetooth")) {
            return R.mipmap.ic_perms_bluetooth;
        } else if (key.equals("perms_camera")) {
            return R.mipmap.ic_perms_camera;
        } else if (key.equals("perms_IMEI")) {
            return R.mipmap.perms_lbs;
        } else {
            return R.mipmap.icon;
        }
    }

    /**
     * Matching is exact and case-sensitive, so "perms_imei" falls through to the error label.
     */
    private String getPermLabel(String perm) {
        if (perm.equals("perms_lbs")) {
            return "地理位置";
        } else if (perm.equals("perms_store")) {
            return "存储空间";
        } else if (perm.equals("perms_audio")) {
            return "录入";
        } else if (perm.equals("perms_bluetooth")) {
            return "蓝牙";
        } else if (perm.equals("perms_camera")) {
            return "拍照";
        } else if (perm.equals("perms_IMEI")) {
            return "手机信息";
        } else {
            return "获取错误";
        }
    }

    public void setOnNextClickListener(OnNextClickListener listener) {
        nextListener = listener;
    }

    public interface OnNextClickListener {
        void onCLickNext();
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes before the callback, so the listener runs after the dialog has been asked
        // to close. With no listener set, the tap leaves the dialog open.
        if (nextListener != null) {
            dismiss();
            nextListener.onCLickNext();
        }
    }
}
