/*
 * Opens one shared LiteOrm database on first use and offers static helpers that empty each locally
 * stored entity table or save the main grid list. Every helper reaches the database through
 * getDatabase, so whichever helper runs first creates it, and BaseApplication's instance must
 * already be set by then. clearAll runs ten table clears one after another.
 */
package com.dd2007.app.zhengwubang.tools;

import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.MainGridsBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.DeviceWbBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.DeviceXjBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.PatrolTaskBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderPropectListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderPtcanshuBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderTaskBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderTslbListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkOrderTypeListBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.WorkWupinListBean;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;

import java.util.List;

/**
 * Has only static members; the private constructor keeps it from being instantiated.
 */
public class DatabaseHelper {

    /**
     * Litesuits orm 对象
     */
    public static volatile LiteOrm database = null;

    /**
     * Instantiates a new database helper.
     */
    private DatabaseHelper() {
    }

    /**
     * Gets database.
     *
     * @return the database
     */
    public static LiteOrm getDatabase() {
        // The check is repeated inside the lock, so two threads racing here build one instance.
        if (database == null) {
            synchronized (DatabaseHelper.class) {
                if (database != null) {
                    return database;
                }
                // The config is built from the application instance rather than an activity
                // context.
                DataBaseConfig config = new DataBaseConfig(BaseApplication.getInstance());
                config.dbName = "wuguanban.db"; // set db name here
                config.debugged = true; // open log mode
                config.dbVersion = 1; // set database version
                config.onUpdateListener = null; // set database update listener
                // A cascade instance follows mapped relations between entities when saving and
                // deleting.
                database = LiteOrm.newCascadeInstance(config);
                database.setDebugged(true); // open the log mode
            }
        }
        // The field is volatile, so a thread that skips the lock still sees a fully built
        // instance.
        return database;
    }

    public static void clearDeviceXj() {
        // Removes every row of the table; the table itself remains.
        getDatabase().deleteAll(DeviceXjBean.class);
    }

    public static void clearDeviceWb() {
        getDatabase().delete(DeviceWbBean.class);
    }

    public static void clearPatrolTasks() {
        getDatabase().deleteAll(PatrolTaskBean.class);
    }

    public static void clearWorkOrderPropectLists() {
        getDatabase().deleteAll(WorkOrderPropectListBean.class);
    }

    public static void clearWorkWupinLists() {
        getDatabase().deleteAll(WorkWupinListBean.class);
    }

    public static void clearWorkOrderTslbLists() {
        getDatabase().deleteAll(WorkOrderTslbListBean.class);
    }

    public static void clearWorkOrderTypeLists() {
        getDatabase().deleteAll(WorkOrderTypeListBean.class);
    }

    public static void clearWorkOrderPtcanshu() {
        getDatabase().deleteAll(WorkOrderPtcanshuBean.class);
    }

    public static void clearWorkOrderTasks() {
        getDatabase().deleteAll(WorkOrderTaskBean.class);
    }

    /**
     * Each clear is a separate call with no shared transaction, so if one throws, the tables after
     * it in this order keep their rows.
     */
    public static void clearAll() {
        clearWorkOrderTasks();
        clearPatrolTasks();
        clearWorkOrderPropectLists();
        clearDeviceXj();
        clearDeviceWb();
        clearWorkOrderTslbLists();
        clearWorkWupinLists();
        clearWorkOrderTypeLists();
        clearWorkOrderPtcanshu();
        clearMainGrids();
    }

    public static void saveMainGrids(List<MainGridsBean> beans) {
        // Writes the beans without removing earlier rows; to replace the stored list, call
        // clearMainGrids first.
        getDatabase().save(beans);
    }

    public static void clearMainGrids() {
        getDatabase().delete(MainGridsBean.class);
    }

}
