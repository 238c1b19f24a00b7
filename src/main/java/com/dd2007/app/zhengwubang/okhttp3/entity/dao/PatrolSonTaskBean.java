/*
 * Holds one patrol subtask that LiteOrm stores in patrol_son_task, with a Gson SerializedName so
 * that the JSON key state fills stateX. Most string fields default to empty strings, so they stay
 * non-null unless a setter, Gson or setUpdataData writes null. setUpdataData moves the patrol
 * outcome fields from another instance: the result, leader, order flag, remarks, pictures,
 * taskState, subtime and userId. The place, schedule and work order fields stay with the receiver.
 * Each subtask owns its pictures through the one-to-many selectList relation.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.dao;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.ArrayList;

@Table("patrol_son_task")
public class PatrolSonTaskBean implements Serializable {
    /**
     * id is supplied by the caller, not generated by LiteOrm, so it must be set before the subtask
     * is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    //子任务对应的编码
    private String placeNo = "";
    private String placeRequire = "";
    //下次巡检时间
    private String patrolTime = "";
    private String placeId = "";
    /**
     * Gson reads the JSON key state into this field. Renaming the field does not change that key,
     * but without the annotation Gson would look for stateX instead.
     */
    @SerializedName("state")
    private int stateX;
    private String startTime = "";
    private String endTime = "";
    private String placeName = "";
    private String codeId = "";
    private String workOderId = "";
    //子任务对应的工单编码
    private String workOderNo = "";
    /**
     * maintaskId has no initializer, unlike the neighbouring strings, so it is null until it is
     * set.
     */
    private String maintaskId;
    /**
     * filePaths is not part of setUpdataData, so the receiver keeps its own value after that call.
     */
    private String filePaths = "";
    //0未提交 1提交
    private int taskState = 0;
    //上报图片集合
    @Mapping(Relation.OneToMany)
    private ArrayList<DeviceXjPictureBean> selectList = new ArrayList<>();
    //巡检结果 0正常 1异常
    private int patrolResult = 0;
    //领导id
    private String leaderId = "";
    //领导名字
    private String leaderName = "";
    //是否提交工单 1未提交 2已提交
    private int isSubmitOrder = 1;
    //异常情况说明
    private String abnormalRemark = "";
    //工单说明
    private String gqRemark = "";
    //提交时间
    private String subtime = "";
    //审核人
    private String userId = "";

    /**
     * waveTime is an int with no initializer, so it reads 0 until set, and setUpdataData does not
     * copy it.
     */
    private int waveTime;

    /**
     * Copies the outcome fields by assignment. For example, if the argument has patrolResult 1 and
     * isSubmitOrder 2, the receiver reports both values afterwards, while its id, placeId and
     * times stay unchanged. selectList ends up shared rather than duplicated, and a null argument
     * throws NullPointerException.
     */
    public void setUpdataData(PatrolSonTaskBean patrolSonTaskBean) {
        patrolResult = patrolSonTaskBean.patrolResult;
        leaderId = patrolSonTaskBean.leaderId;
        leaderName = patrolSonTaskBean.leaderName;
        isSubmitOrder = patrolSonTaskBean.isSubmitOrder;
        abnormalRemark = patrolSonTaskBean.abnormalRemark;
        gqRemark = patrolSonTaskBean.gqRemark;
        selectList = patrolSonTaskBean.selectList;
        taskState = patrolSonTaskBean.taskState;
        subtime = patrolSonTaskBean.subtime;
        userId = patrolSonTaskBean.userId;
    }

    public int getWaveTime() {
        return waveTime;
    }

    public void setWaveTime(int waveTime) {
        this.waveTime = waveTime;
    }

    public String getMaintaskId() {
        return maintaskId;
    }

    public void setMaintaskId(String maintaskId) {
        this.maintaskId = maintaskId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getWorkOderId() {
        return workOderId;
    }

    public void setWorkOderId(String workOderId) {
        this.workOderId = workOderId;
    }

    public String getPlaceNo() {
        return placeNo;
    }

    public void setPlaceNo(String placeNo) {
        this.placeNo = placeNo;
    }

    public String getPatrolTime() {
        return patrolTime;
    }

    public void setPatrolTime(String patrolTime) {
        this.patrolTime = patrolTime;
    }

    public String getPlaceRequire() {
        return placeRequire;
    }

    public void setPlaceRequire(String placeRequire) {
        this.placeRequire = placeRequire;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStateX() {
        return stateX;
    }

    public void setStateX(int stateX) {
        this.stateX = stateX;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public int getPatrolResult() {
        return patrolResult;
    }

    public void setPatrolResult(int patrolResult) {
        this.patrolResult = patrolResult;
    }

    public int getIsSubmitOrder() {
        return isSubmitOrder;
    }

    public void setIsSubmitOrder(int isSubmitOrder) {
        this.isSubmitOrder = isSubmitOrder;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    /**
     * Returns the live list, which starts empty rather than null, so changes to it change this
     * subtask's pictures directly.
     */
    public ArrayList<DeviceXjPictureBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(ArrayList<DeviceXjPictureBean> selectList) {
        this.selectList = selectList;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getAbnormalRemark() {
        return abnormalRemark;
    }

    public void setAbnormalRemark(String abnormalRemark) {
        this.abnormalRemark = abnormalRemark;
    }

    public String getGqRemark() {
        return gqRemark;
    }

    public void setGqRemark(String gqRemark) {
        this.gqRemark = gqRemark;
    }

    public String getWorkOderNo() {
        return workOderNo;
    }

    public void setWorkOderNo(String workOderNo) {
        this.workOderNo = workOderNo;
    }

    public String getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(String filePaths) {
        this.filePaths = filePaths;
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
}
