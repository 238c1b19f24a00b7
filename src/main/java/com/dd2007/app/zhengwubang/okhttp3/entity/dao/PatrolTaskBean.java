/*
 * Holds one patrol task that LiteOrm stores in patrol_task, with its subtasks linked through the
 * one-to-many sonTaskList relation. Each PatrolSonTaskBean in turn links its own pictures, so the
 * data forms three levels of rows: task, subtasks, pictures. Gson fills stateX from the JSON key
 * state. The bean has no copy or merge method and is changed through its accessors.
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

@Table("patrol_task")
public class PatrolTaskBean implements Serializable {
    /**
     * id is supplied by the caller rather than generated, so it must be set before saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    private String placeNo;
    private String placeName;
    //下次巡检时间
    private String startTime;
    //最近巡检时间
    private String endTime;
    /**
     * isPatrolPeople defaults to 0, which is neither of the two documented values, until a setter
     * or Gson fills it.
     */
    private int isPatrolPeople;//是否是安防人员 1是 2不是
    @SerializedName("state")
    private int stateX;
    private String sonId;
    private int sonState;
    private int taskNum;
    private String syTime;
    private String dqPlace;
    //路线名字
    private String pathName;
    //巡检任务类型 1静态 2动态
    private int patrolType;
    //子任务
    @Mapping(Relation.OneToMany)
    private ArrayList<PatrolSonTaskBean> sonTaskList = new ArrayList<>();

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    /**
     * patrolType defaults to 0, outside the documented 1 and 2, when it has never been set.
     */
    public int getPatrolType() {
        return patrolType;
    }

    public void setPatrolType(int patrolType) {
        this.patrolType = patrolType;
    }

    public String getSonId() {
        return sonId;
    }

    public void setSonId(String sonId) {
        this.sonId = sonId;
    }

    public int getSonState() {
        return sonState;
    }

    public void setSonState(int sonState) {
        this.sonState = sonState;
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

    public String getPlaceNo() {
        return placeNo;
    }

    public void setPlaceNo(String placeNo) {
        this.placeNo = placeNo;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSyTime() {
        return syTime;
    }

    public void setSyTime(String syTime) {
        this.syTime = syTime;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public String getDqPlace() {
        return dqPlace;
    }

    public void setDqPlace(String dqPlace) {
        this.dqPlace = dqPlace;
    }

    /**
     * Returns the live subtask list, which starts empty, so adding to it changes this task's
     * subtasks directly.
     */
    public ArrayList<PatrolSonTaskBean> getSonTaskList() {
        return sonTaskList;
    }

    public void setSonTaskList(ArrayList<PatrolSonTaskBean> sonTaskList) {
        this.sonTaskList = sonTaskList;
    }

    public int getIsPatrolPeople() {
        return isPatrolPeople;
    }

    public void setIsPatrolPeople(int isPatrolPeople) {
        this.isPatrolPeople = isPatrolPeople;
    }
}
