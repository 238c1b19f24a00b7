package com.dd2007.app.zhengwubang.tools.ChooseFiles;

import com.dd2007.app.zhengwubang.base.BaseListItem;

/**
 * One row in the file picker; type decides whether imageUrl or mimeType drives the icon.
 */
public class ChooseFileItem extends BaseListItem {
    /**
     * file type
     * 0 for document (icon chosen by mime type)
     * 1 for image
     */
    private int type;
    /**
     * Mime type
     **/
    private String mimeType;
    /**
     * eg. file's name
     */
    private String title;
    /**
     * 文件最后一次修改时间
     */
    private long date;
    /**
     * eg. image's url
     */
    private String imageUrl;
    /**
     * 是否选中
     */
    private boolean selected = false;

    /**
     * 文件的大小
     */
    private long size;


    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Gets image url.
     *
     * @return the image url
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Sets image url.
     *
     * @param imageUrl the image url
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Get title string.
     *
     * @return the string
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Get type int.
     *
     * @return the int
     */
    public int getType() {
        return type;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(int type) {
        this.type = type;
    }
}
