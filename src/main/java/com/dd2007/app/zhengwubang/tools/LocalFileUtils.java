/*
 * An activity that lists media-store files with one of eight document MIME types, lets the user
 * choose up to a requested number, compresses the chosen image files and returns file URIs to the
 * caller. onCreate reads the limit, sets up the list and starts a background thread that queries
 * the media store; the finished list reaches the main thread through a handler that holds the
 * activity only weakly. Clicks keep selectedFiles in step with each item's selected flag, and the
 * send label compresses image items with Luban on an IO thread before returnResult sets the result
 * and finishes. Static helpers also map a File to a content URI or a MIME type.
 */
package com.dd2007.app.zhengwubang.tools;

import io.reactivex.Flowable;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.tools.ChooseFiles.ChooseFileAdapter;
import com.dd2007.app.zhengwubang.tools.ChooseFiles.ChooseFileItem;
import com.luck.picture.lib.compress.Luban;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalFileUtils extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener {

    public static final int REQUEST_CODE = 1001;

    @BindView(R.id.toolBar_File)
    Toolbar mToolBarFile;
    @BindView(R.id.rv_choose_files)
    RecyclerView mRvChooseFiles;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_totalSize)
    TextView mTvTotalSize;
    @BindView(R.id.tv_totalNUM)
    TextView mTvTotalNUM;

    //数据查询任务
    private FileScanTask scanTask;

    //线程
    private Thread scanThread;

    /**
     * Shared with the scan thread, which opens and closes it, and with onBackPressed, which is why
     * it is a field rather than a local.
     */
    private Cursor cursor;

    //文件适配器
    private ChooseFileAdapter fileAdapter;

    //点击选中的项
    private List<ChooseFileItem> selectedFiles;

    //最多可选数目
    private int maxChooseNum = 5;

    //消息处理器
    private ChooseFileHandler handler;

    /**
     * 根据获得图片文件的Uri
     *
     * @param context context
     * @param file    file
     * @return Uri
     */
    public static Uri getFileContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID}, "_data=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // With no matching row, an existing file gets a new media-store row whose URI is
            // returned, while a file that does not exist yields null.
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Files.FileColumns.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
            } else {
                return null;
            }
        }
    }

    public static String getMimeType(File file) {
        String extension = getFileExtension(file);
        if (extension == null) return "file/*";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null || type.isEmpty()) {
            type = "file/*";
        }
        return type;
    }

    private static String getFileExtension(File file) {
        // Null is returned for a null, missing or directory file, an empty name, a name ending in
        // a dot, or a name with no dot; otherwise the text after the last dot is lowercased, so
        // a.tar.GZ gives gz, and Locale.US keeps that lowercasing independent of the device
        // language.
        if (file != null && file.exists() && !file.isDirectory()) {
            String fileName = file.getName();
            if (fileName.equals("")) return null;
            if (fileName.endsWith(".")) return null;
            int index = fileName.lastIndexOf(".");
            if (index != -1) {
                index += 1; //+1去掉点号
                return fileName.substring(index).toLowerCase(Locale.US);
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utils_local_file);
        // Binding first fills the view fields the following steps use; parseIntent runs before
        // initViews so the send label shows the requested limit, and the scan starts last so its
        // result finds the adapter already in place.
        ButterKnife.bind(this);
        parseIntent(getIntent());
        addStatusBarPlaceholder();
        setSupportActionBar(mToolBarFile);
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        initViews();
        startScanThread();
    }

    private void parseIntent(Intent intent) {
        // Falls back to 5 when the caller passes no chooseNum extra.
        maxChooseNum = intent.getIntExtra("chooseNum", 5);
    }

    private void addStatusBarPlaceholder() {
        // A view as tall as the status bar, in the theme color, is inserted at index 0 of the
        // container so the rest of the layout sits below it.
        View placeHolder = new View(this);
        placeHolder.setBackgroundColor(getResources().getColor(R.color.themeColor));
        placeHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, getStatusHeight(this)));
        mLlContainer.addView(placeHolder, 0);
    }

    private void initViews() {
        selectedFiles = new ArrayList<>();
        mRvChooseFiles.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new ChooseFileAdapter(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_choose_file_loading, null);
        // The loading layout is shown as the empty view until scanned data arrives.
        fileAdapter.setEmptyView(view);
        fileAdapter.setOnItemClickListener(this);
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params without adding it there; as a header it shifts every data item by one
        // adapter position.
        View headerView = LayoutInflater.from(LocalFileUtils.this).inflate(R.layout.file_choose_header, (ViewGroup) mRvChooseFiles.getParent(), false);
        fileAdapter.addHeaderView(headerView);
        mRvChooseFiles.setAdapter(fileAdapter);
        // The send label starts at 0 chosen out of the limit.
        mTvTotalNUM.setText("发送(0/" + maxChooseNum + ")");
    }

    private void startScanThread() {
        // The task and thread are built only when none exists, and the handler is created before
        // start so the scan result always has a handler to post to.
        if (scanThread == null) {
            scanTask = new FileScanTask();
            scanThread = new Thread(scanTask);
        }
        if (handler == null) {
            handler = new ChooseFileHandler(this);
        }
        scanThread.start();
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusHeight(Activity activity) {
        int statusHeight = 0;
        Rect localRect = new Rect();
        // The top of the visible display frame is the status bar height; when it reads 0, the
        // status_bar_height dimension is fetched from the internal R$dimen class by reflection,
        // and any reflection failure is printed and leaves 0, giving a zero-height placeholder.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        statusHeight = localRect.top;
        if (0 == statusHeight) {
            Class<?> localClass;
            try {
                localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int resourceId = Integer.parseInt(localClass.getField("status_bar_height")
                        .get(localObject).toString());
                statusHeight = activity.getResources().getDimensionPixelSize(resourceId);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }

    /**
     * Runs on the scan thread: it queries every external media-store file whose MIME type equals
     * one of eight document types, newest modified first, turns each usable row into a
     * ChooseFileItem and posts the list to the handler.
     */
    private void loadLocalFiles() {
        List<ChooseFileItem> chooseFileList = new ArrayList<>();
        cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    null,
                    "mime_type= ? " +
                            " or mime_type= ? " +
                            " or mime_type= ? " +
                            " or mime_type= ? " +
                            " or mime_type= ? " +
                            " or mime_type = ? " +
                            " or mime_type = ? " +
                            " or mime_type= ? "
                    ,
                    new String[]{
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                            "application/vnd.ms-powerpoint",
                            "application/vnd.ms-excel",
                            "application/msword",
                            "application/pdf",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/vnd.ms-works"
                    }, MediaStore.Files.FileColumns.DATE_MODIFIED + "  desc");
            assert cursor != null;
            while (cursor.moveToNext()) {
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                // The path string is decoded from the DATA column's bytes minus the final byte,
                // using the platform default charset.
                String path = new String(data, 0, data.length - 1);
                //取出图片
                if (path.endsWith(".jpg") || path.endsWith(".png")) {
                    String fileTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                    // Image rows without a display name or with a size of 0 or less are left out.
                    if (TextUtils.isEmpty(fileTitle)) {
                        continue;
                    }
                    if (!fileTitle.endsWith(".png") || !fileTitle.endsWith(".jpg")) {
                        if (size <= 0) {
                            continue;
                        }
                        ChooseFileItem fileInfo = new ChooseFileItem();
                        fileInfo.setTitle(fileTitle);
                        int dateAddedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                        Long dateAdded = cursor.getLong(dateAddedIndex);
                        // DATE_ADDED is in seconds and is scaled to milliseconds, so 1500 becomes
                        // 1500000.
                        fileInfo.setDate(dateAdded * 1000L);
                        fileInfo.setType(1);
                        fileInfo.setSize(size);
                        fileInfo.setImageUrl(path);
                        chooseFileList.add(fileInfo);
                    }
                } else {
                    String fileTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
                    // Document rows are left out when the title is empty, starts with a dot, or
                    // the size is 0 or less.
                    if (TextUtils.isEmpty(fileTitle) || fileTitle.startsWith(".") || size <= 0) {
                        continue;
                    }
                    String filePath = cursor.getString(
                            cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    // The shown name is the text after the last slash, so
                    // /sdcard/Download/plan.docx gives plan.docx; with no slash, lastIndexOf
                    // returns -1 and the whole string is kept.
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    ChooseFileItem fileInfo = new ChooseFileItem();
                    fileInfo.setTitle(fileName);
                    int dateAddedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                    Long dateAdded = cursor.getLong(dateAddedIndex);
                    fileInfo.setMimeType(mimeType);
                    fileInfo.setDate(dateAdded * 1000L);
                    fileInfo.setSize(size);
                    fileInfo.setType(0);
                    // Documents keep their path in imageUrl too; returnResult reads it there to
                    // build the file URI.
                    fileInfo.setImageUrl(path);
                    chooseFileList.add(fileInfo);
                }
            }
            // The whole list goes out in one message, and the handler, created on the main thread,
            // applies it there.
            Message message = new Message();
            message.obj = chooseFileList;
            handler.sendMessage(message);
        } catch (Exception e) {
            // Any failure while scanning closes the screen, on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        } finally {
            // Runs on success and on failure, so the scan thread always closes the cursor it
            // opened.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The cursor and thread are also shared with the scan thread. A running scan closes its own
        // cursor when it ends, so the cursor is only closed here once that thread has stopped.
        if (cursor != null && (scanThread == null || !scanThread.isAlive())) {
            cursor.close();
        }
        if (scanThread != null) {
            // interrupt only raises the thread's interrupt flag.
            scanThread.interrupt();
        }
        // Clearing the selection, the list's views and the adapter data drops the scanned items
        // before the activity is left.
        if (selectedFiles != null) {
            selectedFiles.clear();
        }
        if (mRvChooseFiles != null) {
            mRvChooseFiles.removeAllViewsInLayout();
        }
        if (fileAdapter != null) {
            fileAdapter.setNewData(null);
        }
        // With the reference gone, startScanThread would build a fresh thread on its next call.
        scanThread = null;
        handler.removeCallbacks(null);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button goes through the same cleanup as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateFileList(List<ChooseFileItem> chooseFileList) {
        fileAdapter.setNewData(chooseFileList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //适配器中的文件数据
        ChooseFileAdapter dataAdapter = (ChooseFileAdapter) adapter;
        // position indexes the data list, which excludes the header, while notifyItemChanged takes
        // adapter positions, hence position + 1 below.
        List<ChooseFileItem> files = dataAdapter.getData();
        // Three cases: at the limit, a chosen item can still be unchosen; at the limit, choosing
        // another only shows a toast; below the limit, the click toggles the item. With limit 5
        // and 5 chosen, tapping a chosen item drops the count to 4, while tapping an unchosen one
        // changes nothing.
        if (selectedFiles.size() >= maxChooseNum && files.get(position).isSelected()) {
            files.get(position).setSelected(false);
            selectedFiles.remove(files.get(position));
            fileAdapter.notifyItemChanged(position + 1);
            updateSelectionInfo();
        } else if (selectedFiles.size() >= maxChooseNum && !files.get
                (position).isSelected()) {
            Toast.makeText(this, "最多可选" + maxChooseNum + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (files.get(position).isSelected() == false) {
                // The item's selected flag and its membership in selectedFiles change together, so
                // the row drawing and the counters agree.
                selectedFiles.add(files.get(position));
                files.get(position).setSelected(true);
            } else {
                selectedFiles.remove(files.get(position));
                files.get(position).setSelected(false);
            }
            fileAdapter.notifyItemChanged(position + 1);
            updateSelectionInfo();
        }
    }

    private void updateSelectionInfo() {
        // Sizes of all chosen items are summed and both labels refreshed; items of 1024 and 2048
        // bytes give 3072, formatted by the adapter, next to a label such as 发送(2/5).
        long totalSize = 0;
        for (ChooseFileItem info : selectedFiles) {
            totalSize += info.getSize();
        }
        mTvTotalSize.setText("已选择：" + fileAdapter.formatSize(totalSize + ""));
        mTvTotalNUM.setText("发送(" + selectedFiles.size() + "/" + maxChooseNum + ")");
    }

    @OnClick(R.id.tv_totalNUM)
    public void onViewClicked(View view) {
        int viewID = view.getId();
        if (viewID == R.id.tv_totalNUM) {
            // With nothing chosen, only a toast is shown.
            if (selectedFiles.size() == 0) {
                Toast.makeText(this, "请选择文件", Toast.LENGTH_SHORT).show();
                return;
            }
            showProgressDialog();
            List<String> paths = new ArrayList<>();
            for (ChooseFileItem item : selectedFiles) {
                // Only image items of type 1 go to compression; documents are added unchanged in
                // returnResult.
                if (item.getType() == 1) {
                    paths.add(item.getImageUrl());
                }
            }
            compressAndReturn(paths);
        }
    }

    private void showProgressDialog() {
        //显示进度
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        ProgressBar progressBar = new ProgressBar(this);
        builder.setView(progressBar).create().show();
    }

    private class FileScanTask implements Runnable {

        @Override
        public void run() {
            loadLocalFiles();
        }
    }

    /**
     * A static nested class holding the activity through a WeakReference, so queued messages do
     * not keep it alive; a message arriving after the activity is collected, or one with a null
     * obj, is ignored.
     */
    private static class ChooseFileHandler extends Handler {

        private WeakReference<Activity> activityRef;

        private LocalFileUtils activity;

        public ChooseFileHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activity = (LocalFileUtils) activityRef.get();
            if (activity != null) {
                if (msg.obj != null) {
                    activity.updateFileList((List<ChooseFileItem>) msg.obj);
                }
            }
        }
    }

    private void compressAndReturn(List<String> paths) {
        // Luban runs on an RxJava IO thread and writes the compressed images into getCompressDir,
        // with ignoreBy(100) setting its size threshold in KB under which files are left as they
        // are; a null result becomes an empty list. Success and failure both come back on the main
        // thread: success goes to returnResult, and failure shows a toast and finishes without
        // setting a result, so the caller gets RESULT_CANCELED.
        Flowable.just(paths)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> stringList) throws Exception {
                        List<File> compress = Luban.with(LocalFileUtils.this)
                                .setTargetDir(getCompressDir())
                                .ignoreBy(100)
                                .load(stringList)
                                .get();
                        return compress == null ? new ArrayList<File>() : compress;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        returnResult(files);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(LocalFileUtils.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    //获取压缩目录
    private String getCompressDir() {
        String dir = Environment.getExternalStorageDirectory() + "/" + "com.wuguanban.app" + "/image/";
        File f = new File(dir);
        // mkdirs creates any missing parents and returns false when the directory already exists;
        // the same path is returned in both cases.
        if (f.mkdirs()) {
            return dir;
        }
        return dir;
    }

    private void returnResult(List<File> files) {
        List<String> result = new ArrayList<>();
        for (File f : files) {
            result.add(Uri.fromFile(f).toString());
        }
        for (ChooseFileItem item : selectedFiles) {
            if (item.getType() == 0) {
                result.add(Uri.fromFile(new File(item.getImageUrl())).toString());
            }
        }
        // Casting to the raw ArrayList selects the Serializable putExtra overload, since List
        // itself is not Serializable.
        setResult(RESULT_OK, new Intent().putExtra("result_uri", (ArrayList) result));
        finish();
    }

}
