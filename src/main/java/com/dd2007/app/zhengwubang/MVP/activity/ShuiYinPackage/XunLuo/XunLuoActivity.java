/*
 * Composes a watermarked photo. On create it loads the image whose path comes in the intent and
 * fills a frame with the current time, the date with a weekday name, the logged-in user's name and
 * the address extra. The watermark button snapshots that frame's drawing cache into a JPEG under
 * imageDir. It then returns the file's path and name as an OK result. Cancel finishes without
 * setting a result.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.XunLuo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseApplication;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;

public class XunLuoActivity extends AppCompatActivity {

    @BindView(R.id.iv_xunluo_img)
    ImageView ivXunluoImg;
    @BindView(R.id.tv_xunluo_time)
    TextView tvXunluoTime;
    @BindView(R.id.tv_xunluo_data)
    TextView tvXunluoData;
    @BindView(R.id.tv_xunluo_name)
    TextView tvXunluoName;
    @BindView(R.id.tv_xunluo_addr)
    TextView tvXunluoAddr;
    @BindView(R.id.fl_jietu)
    FrameLayout flJietu;
    @BindView(R.id.btn_shuiyin)
    Button btnShuiyin;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    /**
     * Chosen once when the class loads: the external storage directory if it is mounted, otherwise
     * a fixed fallback path.
     */
    private static final String storageRoot = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ?
            Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    private static final String imageDir = storageRoot + "/ddpwsimg/";
    /**
     * Intent extra keys: FILEPATH and ADDR are read from the starting intent, and the two SHUIYIN
     * keys are written into the result.
     */
    public static final String FILEPATH = "filePath";

    public static final String ADDR = "addr";
    public static final String SHUIYIN_FILEPATH = "shuiyinFilePath";
    public static final String SHUIYIN_NAME = "shuiyinName";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunluo_shuiyin);
        // Binding must run before fillViews and setClickListeners, because the view fields stay
        // null until ButterKnife assigns them.
        ButterKnife.bind(this);
        fillViews();
        setClickListeners();
    }

    private void fillViews(){
        tvXunluoAddr.setText(getIntent().getStringExtra(ADDR));
        String time=TimeUtils.getNowString();
        // Splits the now-string at its space: index 0 is the date part and index 1 is the time of
        // day.
        String [] timeAndData=time.split(" ");
        tvXunluoTime.setText(timeAndData[1]);
        tvXunluoData.setText(timeAndData[0]+" "+getWeek());
        // BaseApplication.getUserBean() must already hold a user; it is dereferenced without a
        // check.
        tvXunluoName.setText(BaseApplication.getUserBean().getUserName());
        String filePath=getIntent().getStringExtra(FILEPATH);
        FileInputStream fis = null;
        try {
            // A null or missing path is caught as FileNotFoundException and only logged, leaving
            // the image view empty.
            fis = new FileInputStream(filePath);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            ivXunluoImg.setImageBitmap(bitmap);
        } catch (FileNotFoundException e) {
            LogUtils.e("Exception", e.getMessage(), e);
        } finally {
            CloseUtils.closeIO(fis);
        }
        // The cache is built after the texts and bitmap are set, so the save click can read the
        // composed frame with getDrawingCache.
        flJietu.setDrawingCacheEnabled(true);
        flJietu.buildDrawingCache();
    }
   //设置监听
    private void setClickListeners(){
        btnShuiyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap shuiyinBitmap = flJietu.getDrawingCache();
                // The file name is fixed, so each save overwrites the previous watermark image.
                String save_shuiyin_jpg_path = imageDir + "xunluoshuiyin.jpg";

                // ImageUtils.save returns false when the write fails; the screen then stays open
                // with a toast and no result is set.
                if(ImageUtils.save(shuiyinBitmap, save_shuiyin_jpg_path, Bitmap.CompressFormat.JPEG)){//保存小图成功
                    Intent backIntent=new Intent();
                    backIntent.putExtra(SHUIYIN_FILEPATH,save_shuiyin_jpg_path);
                    backIntent.putExtra(SHUIYIN_NAME,"xunluoshuiyin.jpg");
                    setResult(RESULT_OK,backIntent);
                    finish();
                }else {
                    ToastUtils.showShort("水印图片保存失败");
                }

            }
        });
        btnQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }


    /**
     * Maps Calendar.DAY_OF_WEEK for the current moment to a weekday name. The values run 1 for
     * Sunday through 7 for Saturday; for example, a Wednesday gives 4 and takes the fourth branch.
     */
    public static String getWeek()
    {
        String Week = "";
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int wek = c.get(Calendar.DAY_OF_WEEK);
        if (1 == wek)
        {
            Week += "星期日";
        }
        else if (2 == wek)
        {
            Week += "星期一";
        }
        else if (3 == wek)
        {
            Week += "星期二";
        }
        else if (4 == wek)
        {
            Week += "星期三";
        }
        else if (5 == wek)
        {
            Week += "星期四";
        }
        else if (6 == wek)
        {
            Week += "星期五";
        }
        else if (7 == wek)
        {
            Week += "星期六";
        }
        return Week;
    }
}
