/*
 * Feedback form where the user types text and may fill it from a quick-input spinner. Up to three
 * images can be attached with a gallery selector and are shown in a four-column grid. Submitting
 * passes the picked images and text to the presenter, which calls commitSuccess when the server
 * accepts them, and that closes the screen. The selectedMedia list feeds both the grid adapter and
 * the selector's preselection, and each selector result replaces it. The instructions dialog is
 * built on first use and reused afterwards.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.suggestion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.adapter.PhotoAdapter;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈界面，有图片选择功能
 *
 */
public class SuggestionActivity extends BaseActivity implements SuggestionContract.SuggestionView, PhotoAdapter.OnPhotoAddListener {

    /**
     * 照片选择控件，最多显示的图片个数
     */
    private int maxSelectNum = 3;

    /**
     * 自动输入控件下拉条目数组
     */
    private String[] spinnerItems;

    /**
     * 存储用户选择的图片信息的实体类的集合
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * 展示用户选择的图片集合的recycleView的adapter
     */
    private PhotoAdapter imgAdapter;

    /**
     * 意见反馈界面说明dialog
     */
    private AlertDialog dialog;

    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.aotu_input)
    LinearLayout mAotuInput;
    @BindView(R.id.rv_choose_img)
    RecyclerView mRvChooseImg;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.edtv_cause)
    EditText mEdtvCause;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.suggestion);
        // The spinner is set up right after inflateContent, so mSpinner must already be set by
        // then.
        initSpinner();
    }

    protected SuggestionPresenter newPresenter() {
        return new SuggestionPresenter(ClassName);
    }

    private void initSpinner() {
        // The guard keeps the adapter and listener from being replaced if this runs again.
        if (mSpinner.getAdapter() == null) {
            // The items are kept in a field because the listener looks them up by position.
            spinnerItems = getResources().getStringArray(R.array.suggestion_spinner);
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinner.setAdapter(arrayAdapter);
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // The cast holds because simple_spinner_dropdown_item rows are TextViews. The
                    // closed spinner always shows the fixed quick-input label rather than the
                    // chosen entry.
                    TextView tv = (TextView) view;
                    tv.setTextColor(getResources().getColor(R.color.themeColor));//设置颜色
                    tv.setText("快捷输入");
                    tv.setGravity(Gravity.CENTER);//设置居中
                    tv.setTextSize(AndroidUtils.dpToPx(SuggestionActivity.this, 5.0F));
                    // Position 0 leaves the text unchanged, so the first entry acts as a
                    // placeholder, including for the initial selection the spinner reports. Any
                    // other position replaces the whole text; for example, position 2 sets it to
                    // spinnerItems[2].
                    if (position != 0)
                        mEdtvCause.setText(spinnerItems[position]);
                    // Moves the cursor to the end of the filled text.
                    if (!TextUtils.isEmpty(mEdtvCause.getText().toString()))
                        mEdtvCause.setSelection(mEdtvCause.getText().toString().length());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        this.setTopTitle("意见反馈");
        setLeftButtonImage(R.mipmap.ic_action_return);
        setRightButtonText("提交须知");

        mRvChooseImg = findViewById(R.id.rv_choose_img);
        mRvChooseImg.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        imgAdapter = new PhotoAdapter(this, this);
        // The adapter receives this list instance. onActivityResult replaces the field, so it must
        // pass the new list again.
        imgAdapter.setList(selectedMedia);
        // Caps the adapter at the same three images that the selector allows.
        imgAdapter.setSelectMax(maxSelectNum);
        mRvChooseImg.setAdapter(imgAdapter);


    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        showDialog("提交须知", getResources().getString(R.string.suggestion_explain));
    }

    /**
     * 展示说明对话框
     *
     * @param title   标题
     * @param content 内容
     */
    private void showDialog(String title, String content) {
        // Once created, the dialog is shown again as it is, so later title and content arguments
        // are ignored.
        if (dialog != null) {
            dialog.show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alter_text, null);
        TextView btnView = view.findViewById(R.id.tv_btn);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        // The dialog is not cancelable, so this button is the only way to close it.
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

            }
        });

        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        if (!dialog.isShowing())
            dialog.show();
    }

    @OnClick({R.id.aotu_input, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the quick-input row does nothing here; the spinner listener handles
            // selection.
            case R.id.aotu_input:
                break;
            case R.id.btn_commit:
                // Empty text blocks submission with a toast. Text of only spaces passes, because
                // only the length is checked.
                if (TextUtils.isEmpty(mEdtvCause.getText().toString())) {
                    ToastUtils.showShort("请填写反馈内容");
                    return;
                }
                ((SuggestionPresenter) presenter).submit(selectedMedia, mEdtvCause.getText().toString());
                break;
        }
    }

    /**
     * 选择图片
     */
    @Override
    public void onAddPicClick() {
        // Opens an image-only gallery that allows one to three picks with compression on. The
        // model uploads each item's compressed path, so compression must stay enabled. Passing
        // selectedMedia preselects the current images, so reopening the gallery edits the existing
        // set.
        PictureSelector.create(SuggestionActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .previewImage(false)
                .selectionMedia(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave the current selection as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The result replaces the whole selection rather than adding to it.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                imgAdapter.setList(selectedMedia);
                imgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void commitSuccess() {
        // The screen closes after a successful submission.
        ToastUtils.showLong("感谢您的反馈");
        finish();
    }


}
