/*
 * Downloads one file to the folder and file name passed in the launching intent while showing
 * progress, then closes itself when the download ends, fails or is cancelled. onCreate binds the
 * views and passes the intent to handleIntent. handleIntent reads the three extras, shows the
 * target path and starts the request only when a URL is present. The request is tagged with the
 * activity, so the cancel button can stop it through cancelTag. The callback updates the progress
 * bar, and onError returns early for that cancelled call. The back key is swallowed, so the screen
 * closes only through its own finish calls.
 */
package com.dd2007.app.zhengwubang.MVP.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class FileDownloader extends AppCompatActivity {

    /**
     * Intent extra keys that callers set: the target folder, the URL to fetch and the file name.
     */
    public static final String SAVE_FILE_PATH = "save_file_path";
    public static final String FILE_URL = "file_url";
    public static final String SAVE_FILE_NAME="save_file_name";
    String fileUrl;
    String savePath;
    String fileName;
    @BindView(R.id.tv_file_save_path)
    TextView tvFileSavePath;
    @BindView(R.id.task_pb)
    ProgressBar taskPb;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    boolean downloading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_downloader);
        // Views must be bound before handleIntent writes the save path into the label.
        ButterKnife.bind(this);
        handleIntent(getIntent());

    }

    private void handleIntent(Intent intent) {
        // A null intent stops the activity with an exception instead of reading extras from it.
        if (intent == null){

            throw  new NullPointerException("the intent is null");
        }
        savePath=intent.getStringExtra(SAVE_FILE_PATH);
        fileUrl=intent.getStringExtra(FILE_URL);
        fileName=intent.getStringExtra(SAVE_FILE_NAME);
        // Missing folder or name extras show up as "null" here, because string concatenation
        // renders a null reference that way.
        tvFileSavePath.setText("文件保存路径:"+savePath+"/"+fileName);
        // An empty or absent URL closes the screen before any request is made. The folder and name
        // extras are not checked.
        if (TextUtils.isEmpty(fileUrl)){
            ToastUtils.showShort("文件路径异常");
           finish();
           return;
        }

        startDownload();
    }

    private void startDownload() {
        // The file is written as fileName inside savePath. Tagging the request with this activity
        // is what lets the cancel button find it through cancelTag.
        OkHttpUtils.get()
                .url(fileUrl)
                .tag(this)
                .build()
                .execute(new FileCallBack(savePath, fileName) {

                    @Override
                    public void onResponse(File response, int id) {
                        onSuccess(response, id);

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // Progress is scaled to the bar's percentage and truncated, so a fraction
                        // of 0.537 becomes 53.
                        taskPb.setProgress((int) (progress * 100));

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled by the cancel button; the screen is already closing.
                        if (call.isCanceled()) {
                            return;
                        }
                        ToastUtils.showShort("文件路径异常");
                        // Any other failure, not just a bad path, shows the same toast and closes
                        // the screen.
                        finish();

                    }

                    // This is not a callback override. It is reached only from onResponse, once
                    // the file has been written.
                    public void onSuccess(File file, int id) {
                        ToastUtils.showShort("下载成功");
                        finish();
                    }
                });

    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancelling by the same tag makes the pending call report to onError as
                // cancelled, and onError then returns without a toast.
                OkHttpUtils.getInstance().cancelTag(this);
                finish();

                break;
        }
    }

    @Override
    public void onBackPressed() {

    }
}
