/*
 * Resolves once, when the class is first used, the app's cache directory path and a fixed APK path
 * inside it, plus the platform's file and line separators. The static block needs the application
 * held by Utils to be available at that moment.
 */
package com.dd2007.app.zhengwubang.tools;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * @desc : 缓存文件路径
 */
public class CacheFilePaths {

    public static String cacheDir;
    public static final String testInstallApkPath;

    //文件分割符
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
    //换行分割符
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    static {
        File externalCacheDir = Utils.getApp().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, so the path
        // then falls back to the external storage root.
        if (externalCacheDir != null){
            cacheDir = externalCacheDir.getAbsolutePath();
        }else {
            cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        testInstallApkPath = cacheDir + FILE_SEPARATOR + "test_install.apk";
    }
}
