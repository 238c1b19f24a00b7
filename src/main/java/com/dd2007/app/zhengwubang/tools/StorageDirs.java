/*
 * Builds two fixed directory paths under an app folder on external storage, using a hard-coded
 * sdcard path when storage is not mounted. They are only strings; nothing here creates the
 * directories.
 */
package com.dd2007.app.zhengwubang.tools;

import android.os.Environment;

/**
 * 存储目录工具类
 */

public class StorageDirs {
    /**
     * The mount state is read once when the class loads, so later changes do not move these paths.
     */
    private static final String externalStorageRoot = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
            ? Environment.getExternalStorageDirectory().getAbsolutePath()
            : "/mnt/sdcard";
    private static final String appRootDir = externalStorageRoot + "/ddpws";

    public static final String FILE_DIR = appRootDir + "/file";
    public static final String IMG_DIR = appRootDir + "/img";
}
