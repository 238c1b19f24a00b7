/*
 * Holds one device inspection task that LiteOrm stores in the device_xj table, with two
 * one-to-many relations: the standard values in biaozhun and the report pictures in selectList.
 * The copy constructor and setUpdataData both copy by assignment, so any lists end up shared
 * between the two objects rather than duplicated. The constructor rebuilds a task from another
 * instance. setUpdataData transfers only the inspection outcome and submission fields and leaves
 * the receiver's id, device and schedule in place. taskState marks whether the task has been
 * submitted.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.dao;

import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable reaches into both nested lists, so DeviceXjBiaoZhunBean and DeviceXjPictureBean
 * must both be serializable for a filled bean to serialize.
 */
@Table("device_xj")
public class DeviceXjBean implements Serializable {
    /**
     * id is assigned by the caller rather than by LiteOrm, so it must be set before saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    private String inspectionPerson;
    private String codeId;
    private String taketime;
    private String losetime;
    private String spaceLocation;
    private String criterionCode;
    //维保类型
    private int maintenanceType;
    private String deviceName;
    private String deviceId;
    //生成时间
    private String syTime;
    //巡检结果
    private int inspectionRelut = 0;
    //负责人
    private String directorId = "";
    //上报人
    private String reportedName = "";
    //上报说明
    private String ipshuomingtext = "";
    //工单说明
    private String overduesmtext = "";
    //标准值
    @Mapping(Relation.OneToMany)
    private ArrayList<DeviceXjBiaoZhunBean> biaozhun;
    //标准值id
    private String bzIds = "";
    //上报图片集合
    @Mapping(Relation.OneToMany)
    private ArrayList<DeviceXjPictureBean> selectList = new ArrayList<>();
    //0未提交 1提交
    private int taskState = 0;

    /**
     * The no-argument constructor has to be declared here, because declaring the copy constructor
     * removes the implicit default one.
     */
    public DeviceXjBean() {
    }

    /**
     * Copies every task field except codeId, reportedName, subtime, isBack and userId. Field
     * initializers run before this body, so those four strings come out empty and codeId comes out
     * null, whatever the source held. For example, a source whose userId is "u1" yields a copy
     * whose getUserId() returns an empty string.
     */
    public DeviceXjBean(DeviceXjBean deviceXjBean) {
        id = deviceXjBean.id;
        inspectionPerson = deviceXjBean.inspectionPerson;
        taketime = deviceXjBean.taketime;
        losetime = deviceXjBean.losetime;
        spaceLocation = deviceXjBean.spaceLocation;
        criterionCode = deviceXjBean.criterionCode;
        maintenanceType = deviceXjBean.maintenanceType;
        deviceName = deviceXjBean.deviceName;
        deviceId = deviceXjBean.deviceId;
        syTime = deviceXjBean.syTime;
        inspectionRelut = deviceXjBean.inspectionRelut;
        directorId = deviceXjBean.directorId;
        ipshuomingtext = deviceXjBean.ipshuomingtext;
        overduesmtext = deviceXjBean.overduesmtext;
        bzIds = deviceXjBean.bzIds;
        // biaozhun and selectList become shared references, so editing either list through the
        // copy also changes the source.
        biaozhun = deviceXjBean.biaozhun;
        selectList = deviceXjBean.selectList;
        taskState = deviceXjBean.taskState;
    }

    /**
     * Transfers the outcome fields from the argument: the result, director, reporter, notes,
     * standard ids and list, pictures, taskState, subtime, isBack and userId. id, codeId, device,
     * location and schedule fields stay as they were. A null argument throws NullPointerException,
     * and both lists end up shared with the argument.
     */
    public void setUpdataData(DeviceXjBean deviceXjBean) {
        inspectionRelut = deviceXjBean.inspectionRelut;
        directorId = deviceXjBean.directorId;
        reportedName = deviceXjBean.reportedName;
        ipshuomingtext = deviceXjBean.ipshuomingtext;
        overduesmtext = deviceXjBean.overduesmtext;
        bzIds = deviceXjBean.bzIds;
        biaozhun = deviceXjBean.biaozhun;
        selectList = deviceXjBean.selectList;
        taskState = deviceXjBean.taskState;
        subtime = deviceXjBean.subtime;
        isBack = deviceXjBean.isBack;
        userId = deviceXjBean.userId;
    }

    public String getInspectionPerson() {
        return inspectionPerson;
    }

    public void setInspectionPerson(String inspectionPerson) {
        this.inspectionPerson = inspectionPerson;
    }

    public String getTaketime() {
        return taketime;
    }

    public void setTaketime(String taketime) {
        this.taketime = taketime;
    }

    public String getLosetime() {
        return losetime;
    }

    public void setLosetime(String losetime) {
        this.losetime = losetime;
    }

    public String getSpaceLocation() {
        return spaceLocation;
    }

    public void setSpaceLocation(String spaceLocation) {
        this.spaceLocation = spaceLocation;
    }

    public String getCriterionCode() {
        return criterionCode;
    }

    public void setCriterionCode(String criterionCode) {
        this.criterionCode = criterionCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(int maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSyTime() {
        return syTime;
    }

    public void setSyTime(String syTime) {
        this.syTime = syTime;
    }

    public int getInspectionRelut() {
        return inspectionRelut;
    }

    public void setInspectionRelut(int inspectionRelut) {
        this.inspectionRelut = inspectionRelut;
    }

    public String getDirectorId() {
        return directorId;
    }

    public void setDirectorId(String directorId) {
        this.directorId = directorId;
    }

    public String getIpshuomingtext() {
        return ipshuomingtext;
    }

    public void setIpshuomingtext(String ipshuomingtext) {
        this.ipshuomingtext = ipshuomingtext;
    }

    public String getOverduesmtext() {
        return overduesmtext;
    }

    public void setOverduesmtext(String overduesmtext) {
        this.overduesmtext = overduesmtext;
    }

    public String getBzIds() {
        return bzIds;
    }

    public void setBzIds(String bzIds) {
        this.bzIds = bzIds;
    }

    public ArrayList<DeviceXjPictureBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(ArrayList<DeviceXjPictureBean> selectList) {
        this.selectList = selectList;
    }

    /**
     * biaozhun has no initializer, so this returns null until a list is set, unlike getSelectList,
     * which starts with an empty list.
     */
    public ArrayList<DeviceXjBiaoZhunBean> getBiaozhun() {
        return biaozhun;
    }

    public void setBiaozhun(ArrayList<DeviceXjBiaoZhunBean> biaozhun) {
        this.biaozhun = biaozhun;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getReportedName() {
        return reportedName;
    }

    public void setReportedName(String reportedName) {
        this.reportedName = reportedName;
    }

    /**
     * subtime, isBack and userId are declared below the constructors, but they are still
     * initialized before any constructor body runs, because all instance initializers run first in
     * declaration order.
     */
    private String subtime = "";

    public String getSubtime() {
        return subtime;
    }

    public void setSubtime(String subtime) {
        this.subtime = subtime;
    }

    private String isBack = "";

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    private String userId = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
