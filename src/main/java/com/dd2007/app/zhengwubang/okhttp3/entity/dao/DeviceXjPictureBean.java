package com.dd2007.app.zhengwubang.okhttp3.entity.dao;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * Local LiteOrm row for a picture attached to a task report (a selectList entry).
 */
@Table("device_xj_picture")
public class DeviceXjPictureBean implements Serializable {
    /**
     * LiteOrm assigns id on insert, so an unsaved row still has 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
}
