/*
 * Holds one maintenance task record that LiteOrm stores in the device_wb table and that can also
 * go through Java serialization. Fields such as the device, location, level and schedule describe
 * the task. The remaining fields hold the maintenance and acceptance outcome, and most of them
 * start as empty strings or 0. setUpdataData moves only those outcome fields from another instance
 * onto this one, so the receiving record keeps its own id and task description. Pictures live in a
 * separate table reached through the one-to-many selectList relation, and taskState marks whether
 * the record has been submitted.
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
 * Serializable covers selectList as well, so a bean that holds pictures serializes only if
 * DeviceXjPictureBean is serializable too.
 */
@Table("device_wb")
public class DeviceWbBean implements Serializable {
    /**
     * LiteOrm does not generate this key (BY_MYSELF), so id must be set before the bean is saved,
     * and rows are matched by this value.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    private String codeId;
    private String coortext;
    //任务单位
    private String coorDepName;
    //任务人
    private String maintenancePerson;
    //提交人
    private String submitPerson;
    //设备名字
    private String deviceName;
    //设备id
    private String deviceId;
    //维保类型
    private String maintenanceText;
    private String taketime;
    private String losetime;
    //位置
    private String spaceLocation;
    //维保等级
    private String maintenanceLevel;
    //提交日期
    private String submitTime;
    //生成时间
    private String syTime;
    //维保类型
    private int maintenanceType;
    //维保标准编码
    private String criterionCode;
    //维保说明
    private String maintenancesm = "";
    //保修说明
    private String maintenancewbsm;
    //验收结果
    private int acceptanceResult = 0;
    //竣工报告
    private String jsTime = "";
    //验收说明
    private String acceptancesm = "";
    //提交时间
    private String subtime = "";
    //审核人
    private String userId = "";
    //上报图片集合
    @Mapping(Relation.OneToMany)
    private ArrayList<DeviceXjPictureBean> selectList = new ArrayList<>();
    //0未提交 1提交
    private int taskState = 0;

    /**
     * Copies the outcome fields from the argument by plain assignment: the two descriptions, the
     * acceptance result, the completion report, the acceptance note, the submit time, the
     * reviewer, the pictures and taskState. id, device, location, schedule and filePaths are not
     * touched. For example, a.setUpdataData(b) leaves a.getDeviceName() as it was but makes
     * a.getTaskState() equal to b's. A null argument throws NullPointerException, and null fields
     * in the argument replace the empty-string defaults here.
     */
    public void setUpdataData(DeviceWbBean deviceWbBean){
        maintenancesm = deviceWbBean.maintenancesm;
        maintenancewbsm = deviceWbBean.maintenancewbsm;
        acceptanceResult = deviceWbBean.acceptanceResult;
        jsTime = deviceWbBean.jsTime;
        acceptancesm = deviceWbBean.acceptancesm;
        subtime = deviceWbBean.subtime;
        userId = deviceWbBean.userId;
        // The list is shared, not copied: after the call both beans point to the same ArrayList,
        // so a picture added through either one shows up in both.
        selectList = deviceWbBean.selectList;
        taskState = deviceWbBean.taskState;
        subtime = deviceWbBean.subtime;
    }

    public String getCoorDepName() {
        return coorDepName;
    }

    public void setCoorDepName(String coorDepName) {
        this.coorDepName = coorDepName;
    }

    public String getMaintenancePerson() {
        return maintenancePerson;
    }

    public void setMaintenancePerson(String maintenancePerson) {
        this.maintenancePerson = maintenancePerson;
    }

    public String getCriterionCode() {
        return criterionCode;
    }

    public void setCriterionCode(String criterionCode) {
        this.criterionCode = criterionCode;
    }

    public String getMaintenanceLevel() {
        return maintenanceLevel;
    }

    public void setMaintenanceLevel(String maintenanceLevel) {
        this.maintenanceLevel = maintenanceLevel;
    }

    public String getSubmitPerson() {
        return submitPerson;
    }

    public void setSubmitPerson(String submitPerson) {
        this.submitPerson = submitPerson;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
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

    public String getMaintenanceText() {
        return maintenanceText;
    }

    public void setMaintenanceText(String maintenanceText) {
        this.maintenanceText = maintenanceText;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCoortext() {
        return coortext;
    }

    public void setCoortext(String coortext) {
        this.coortext = coortext;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * maintenanceType is an int, so a value that was never set reads as 0 rather than null.
     */
    public int getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(int maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public String getSyTime() {
        return syTime;
    }

    public void setSyTime(String syTime) {
        this.syTime = syTime;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    /**
     * Returns the live list, not a copy. It starts empty rather than null, so it can be iterated
     * without a null check unless setSelectList or setUpdataData stored null in it.
     */
    public ArrayList<DeviceXjPictureBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(ArrayList<DeviceXjPictureBean> selectList) {
        this.selectList = selectList;
    }

    public String getMaintenancesm() {
        return maintenancesm;
    }

    public void setMaintenancesm(String maintenancesm) {
        this.maintenancesm = maintenancesm;
    }

    public int getAcceptanceResult() {
        return acceptanceResult;
    }

    public void setAcceptanceResult(int acceptanceResult) {
        this.acceptanceResult = acceptanceResult;
    }

    public String getJsTime() {
        return jsTime;
    }

    public void setJsTime(String jsTime) {
        this.jsTime = jsTime;
    }

    public String getAcceptancesm() {
        return acceptancesm;
    }

    public void setAcceptancesm(String acceptancesm) {
        this.acceptancesm = acceptancesm;
    }

    public String getSubtime() {
        return subtime;
    }

    public void setSubtime(String subtime) {
        this.subtime = subtime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMaintenancewbsm() {
        return maintenancewbsm;
    }

    public void setMaintenancewbsm(String maintenancewbsm) {
        this.maintenancewbsm = maintenancewbsm;
    }

    /**
     * filePaths has no initializer and is not part of setUpdataData, so it stays null until
     * setFilePaths is called.
     */
    private String filePaths;

    public String getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(String filePaths) {
        this.filePaths = filePaths;
    }
}
