package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A grid the user works in (from the login reply), kept in the local LiteOrm table "main_grids".
 * Its key is the server's grid id.
 */
@Table("main_grids")
public class MainGridsBean implements Serializable {

    /**
     * BY_MYSELF means LiteOrm takes the id as given, so it must be set before saving, and one id
     * is one row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
