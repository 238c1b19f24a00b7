// Stand-in for PictureSelector 2.x (support library era): opens the system gallery or camera through
// PictureSelectionModel and reads the pictures the user chose from the result into LocalMedia, compressed
// with Luban when the request asked for it.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored here, unlike PictureSelector, where it limits which kind of media is
     * offered.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /**
     * The pictures of the last request: the captured file, or the earlier selection followed by the
     * gallery's picks (content is copied to cache/PictureSelector; unreadable picks are left out), at most
     * maxSelectNum. New pictures get a compressed copy when compress(true) was asked.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // This stub reads the static last request, not the result Intent's extras as
        // PictureSelector does; camera results ignore data.
        PictureSelectionModel request = PictureSelectionModel.lastRequest;
        if (request == null) {
            return result;
        }
        Context context = request.appContext;
        List<String> paths = new ArrayList<>();
        if (request.camera) {
            if (request.captureFile.length() > 0) {
                paths.add(request.captureFile.getPath());
            }
        } else {
            result.addAll(request.selectionMedia);
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                if (result.size() + paths.size() >= request.maxSelectNum) break;
                try {
                    paths.add(copyToCache(context, uri));
                } catch (IOException e) {
                    // not readable: not picked
                }
            }
        }
        List<File> compressed = null;
        if (request.compress && !paths.isEmpty()) {
            try {
                compressed = Luban.with(context).load(paths).get();
            } catch (IOException e) {
                compressed = null;
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(paths.get(i));
            if (compressed != null) {
                media.setCompressPath(compressed.get(i).getPath());
                media.setCompressed(true);
            }
            result.add(media);
        }
        return result;
    }

    private static String copyToCache(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        File file = File.createTempFile("IMG_", "." + (ext == null || ext.isEmpty() ? "jpg" : ext), dir);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no content for " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } finally {
            in.close();
            out.close();
        }
        return file.getPath();
    }
}
