/*
 * Holds one page of party-building items as parsed from a reply, with the total page count beside
 * them in parms. Each item reports its row type through MultiItemEntity, so a multi-type list
 * adapter can pick a layout per item. Each item is also Serializable, so it can be written whole
 * into an Intent or Bundle.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of party-building items (news, open affairs, study material).
 */
public class DangJianListBean extends JsonUtils {

    /**
     * The fields here have no setters, so only reflective filling, such as JSON parsing, can give
     * them values.
     */
    private List<DataBean> data;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class ParmsBean {
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }

    /**
     * One item; its type is the list row type: 1 = text with image, 2 = images, 3 = video.
     */
    public static class DataBean implements MultiItemEntity, Serializable {
        /**
         * Left unset, type is 0, which is none of the three row types listed above.
         */
        private int type;
        /**
         * EntityBean and AttachmentListBean also implement Serializable, because serializing a
         * DataBean writes these fields too. A non-serializable type here would make that fail with
         * NotSerializableException.
         */
        private EntityBean entity;
        private List<AttachmentListBean> attachmentList;

        @Override
        public int getItemType() {
            return type;
        }

        public EntityBean getEntity() {
            return entity;
        }

        public List<AttachmentListBean> getAttachmentList() {
            return attachmentList;
        }

        public static class EntityBean implements Serializable {
            private String id;
            private String relTitle;
            private String organization;
            private String relDateTime;
            private String relContent;

            public String getId() {
                return id;
            }

            public String getRelTitle() {
                return relTitle;
            }

            public String getOrganization() {
                return organization;
            }

            public String getRelDateTime() {
                return relDateTime;
            }

            public String getRelContent() {
                return relContent;
            }
        }

        /**
         * An attached file; for a video, remark holds the path of its cover image, for an image
         * its caption.
         */
        public static class AttachmentListBean implements Serializable {
            private String filePath;
            private String remark;

            public String getFilePath() {
                return filePath;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
