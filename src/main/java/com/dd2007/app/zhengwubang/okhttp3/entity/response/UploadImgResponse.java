package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

/**
 * Reply to an image upload: the stored image's id and path.
 */
public class UploadImgResponse extends JsonUtils {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Both values refer to the one image just stored.
     */
    public static class DataBean {
        private String imgId;
        private String filePath;

        public String getImgId() {
            return imgId;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
