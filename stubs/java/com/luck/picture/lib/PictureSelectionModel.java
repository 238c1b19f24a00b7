// Stand-in for PictureSelector 2.x PictureSelectionModel: the picker settings. The gallery and the camera
// are the system's screens: forResult starts ACTION_GET_CONTENT for images or ACTION_IMAGE_CAPTURE into a
// file in the cache dir, and remembers this request for PictureSelector.obtainMultipleResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    /** The request whose result is read next. */
    static PictureSelectionModel lastRequest;

    private Activity activity;
    final boolean camera;
    Context appContext;
    File captureFile;
    int maxSelectNum = 9;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean compress;
    List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) { maxSelectNum = max; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel compress(boolean enabled) { compress = enabled; return this; }

    /** Kept in the result ahead of the new picks, as the library's own gallery keeps them selected. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selectionMedia = media == null ? new ArrayList<LocalMedia>() : new ArrayList<>(media);
        return this;
    }

    // Settings of the library's own gallery screen; the system picker has none of them.
    public PictureSelectionModel minSelectNum(int min) { return this; }
    public PictureSelectionModel imageSpanCount(int count) { return this; }
    public PictureSelectionModel isCamera(boolean enabled) { return this; }
    public PictureSelectionModel previewImage(boolean enabled) { return this; }

    /**
     * Starts the system screen for requestCode. The capture file is shared through the app's FileProvider
     * (authority "<package>.fileProvider", which must cover cache/PictureSelector/).
     */
    public void forResult(int requestCode) {
        appContext = activity.getApplicationContext();
        Intent intent;
        if (camera) {
            File dir = new File(appContext.getCacheDir(), "PictureSelector");
            dir.mkdirs();
            captureFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileProvider", captureFile)
                    : Uri.fromFile(captureFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE && maxSelectNum > 1);
        }
        lastRequest = this;
        Activity starter = activity;
        activity = null;
        starter.startActivityForResult(intent, requestCode);
    }
}
