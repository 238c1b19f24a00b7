package com.dd2007.app.zhengwubang.okhttp3.entity.dao;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * Local LiteOrm row for an item chosen for a work order (a selectWupinBeans entry).
 */
@Table("work_wupin_save")
public class WorkWupinSaveBean implements Serializable {
    /**
     * LiteOrm assigns id on insert, so an unsaved row still has 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
}
