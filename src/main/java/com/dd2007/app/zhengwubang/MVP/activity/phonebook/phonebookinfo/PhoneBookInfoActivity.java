/*
 * Shows one contact's details. It reads the person id, department name and avatar path from the
 * starting Intent, asks PhoneBookInfoPresenter for the details, and fills the views when
 * setPhoneDetail is called back. The avatar is a circular image loaded from the base address plus
 * the path. Without a path, a text badge shows the name's last two characters instead. Tapping the
 * call icon asks for confirmation and then opens the dialer with the supplied number.
 */
package com.dd2007.app.zhengwubang.MVP.activity.phonebook.phonebookinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PhoneDetailBean;

public class PhoneBookInfoActivity extends BaseActivity implements PhoneBookInfoContract.PhoneBookInfoView {

    /**
     * Intent extra keys that callers use to pass the person id, department name and avatar path.
     */
    public static String PERSONID = "personId";
    public static String DEPTNAME = "deptName";
    public static String FILEPATH = "filePath";

    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_icon)
    TextView tvUserIcon;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.iv_person_sex)
    ImageView ivPersonSex;
    @BindView(R.id.tv_person_dept)
    TextView tvPersonDept;
    @BindView(R.id.tv_person_duty)
    TextView tvPersonDuty;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.iv_call)
    ImageView ivCall;


    /**
     * Replaced in onCreate by the Intent extras; getStringExtra returns null for a missing key, so
     * these can end up null rather than empty.
     */
    private String personId = "";
    private String deptName = "";
    private String filePath = "";
    /**
     * Set only by setPhoneDetail; the call dialog reads it at the moment the icon is tapped.
     */
    private String phoneNumber;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personId = getIntent().getStringExtra(PERSONID);
        deptName = getIntent().getStringExtra(DEPTNAME);
        filePath = getIntent().getStringExtra(FILEPATH);
        inflateContent(R.layout.activity_phone_book_info);
    }

    protected PhoneBookInfoPresenter newPresenter() {
        return new PhoneBookInfoPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);

        setLeftButtonImage(R.mipmap.ic_action_return);
        setTopTitle("通讯录");

        ((PhoneBookInfoPresenter) presenter).loadPhoneDetail(personId);
    }

    @Override
    protected void initData() {
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // Not cancelable, so only the two buttons close the dialog, not the back key or an
                // outside tap.
                builder.setTitle("确定拨打")
                        .setMessage("号码:" + phoneNumber)
                        .setCancelable(false)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    @Override
    public void setPhoneDetail(PhoneDetailBean.DataBean data) {
        String userName = data.getUserName();
        // Keeps the last two characters for the text badge. A three-character name runs
        // substring(1, 3) and keeps its last two; names of one character or none are used as they
        // are.
        if (userName.length() > 1)
            userName = userName.substring(userName.length() - 2, userName.length());

        // TextUtils.isEmpty treats null and "" alike, so a missing path extra also gives the text
        // badge.
        if (TextUtils.isEmpty(filePath)) {
            ivUserIcon.setVisibility(View.GONE);
            tvUserIcon.setVisibility(View.VISIBLE);
            tvUserIcon.setText(userName);
        } else {
            ivUserIcon.setVisibility(View.VISIBLE);
            tvUserIcon.setVisibility(View.GONE);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.mine_head);
            options.transform(new jp.wasabeef.glide.transformations.CropCircleTransformation());
            // The stored path is appended to the base address from BaseApplication.getWyUrl() to
            // form the full image address; the placeholder shows until the image loads.
            String imageUrl = BaseApplication.getWyUrl() + filePath;
            Glide.with(this).load(imageUrl).apply(options).into(ivUserIcon);
        }
        // The full name is shown here, unlike the shortened badge text.
        tvPersonName.setText(data.getUserName());
        tvPersonDept.setText(deptName);
        tvPersonDuty.setText(data.getDuty());
        tvPersonPhone.setText(data.getMobileNo());
        phoneNumber = data.getMobileNo();
    }
}
