/*
 * Holds one work-order task for the app as a plain bean that Gson fills from JSON and LiteOrm
 * stores in local tables, with nested beans for its form fields, fee record, attachments and track
 * entries. The parent row is keyed by a caller-assigned string id. Child beans hang off it through
 * @Mapping relations: one fee record and several one-to-many lists. ToBanjieBean turns its type
 * string into an int view type for a multi-item RecyclerView adapter, and FmfliedoptionsBean
 * supplies the text a picker wheel shows. Every class here implements Serializable, so the whole
 * graph of task, lists and children can go through Java serialization together.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.dao;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.contrarywind.interfaces.IPickerViewData;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Root entity stored in the work_order_task table; every other class in this file is nested here
 * and is reached only through this bean's relation fields.
 */
@Table("work_order_task")
public class WorkOrderTaskBean implements Serializable {

    /**
     * Starts at 0 for a newly constructed bean and is changed only through setTaskState; it is a
     * plain int column rather than a relation.
     */
    private int taskState = 0;
    /**
     * Initialised to an empty string so that getSubtime on a fresh instance returns "" instead of
     * null; the same holds for buttonqx and userId below.
     */
    private String subtime = "";
    private int orderState;
    private String orderTypeId;
    private String orderNo;
    private String faqiTime;
    private String orderTypeName;
    private String location;
    private String jiedanren;
    private String haoshi;
    private String content;

    //xiebanstate  true : 可以忽略      false ： 不可以忽略
    private boolean xiebanstate;
    private String xiebanmsg;
    private String xiebanbtn;

    private String orderStateTime;
    private String orderStateName;
    private String appzhiyin;
    private String banjiehtml;

    private String faqiPeopleId;
    private String faqiren;
    private String buttonqx = "";

    private String userId = "";

    /**
     * One-to-one link to a row of work_order_appfeiyong; unlike the list relations it has no
     * initialiser, so it stays null until setAppfeiyong is called or a fee object is deserialized.
     */
    @Mapping(Relation.OneToOne)
    private AppfeiyongBean appfeiyong;
    //故障类型
    private String gdleixing;
    //服务区域
    private String fuwuquyu;
    //到场
    private String daochang;
    //到场拍照
    private String daochangpaizhao;
    //到达时间
    private String daochangtime;
    //联系手机
    private String lianxiphone;

    private String signaturePath;

    private String toInfoUrl;

    /**
     * Lists start empty rather than null, so callers can add to them directly on a new bean; a
     * setter can still replace one with null.
     */
    @Mapping(Relation.OneToMany)
    private ArrayList<DeviceXjPictureBean> selectList = new ArrayList<>();

    //添加对应班结界面选择的物资信息
    @Mapping(Relation.OneToMany)
    private ArrayList<WorkWupinSaveBean> selectWupinBeans = new ArrayList<>();


    //待办任务主键
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    //到班结
    @Mapping(Relation.OneToMany)
    private ArrayList<ToBanjieBean> toBanjie = new ArrayList<>();
    //附件
    @Mapping(Relation.OneToMany)
    private ArrayList<FujianBean> fujian = new ArrayList<>();
    //订单轨迹
    @Mapping(Relation.OneToMany)
    private ArrayList<OrderguijiBean> orderguiji = new ArrayList<>();


    public String getSubtime() {
        return subtime;
    }

    public void setSubtime(String subtime) {
        this.subtime = subtime;
    }

    public String getDaochangtime() {
        return daochangtime;
    }

    public void setDaochangtime(String daochangtime) {
        this.daochangtime = daochangtime;
    }

    public String getXiebanbtn() {
        return xiebanbtn;
    }

    public void setXiebanbtn(String xiebanbtn) {
        this.xiebanbtn = xiebanbtn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToInfoUrl() {
        return toInfoUrl;
    }

    public void setToInfoUrl(String toInfoUrl) {
        this.toInfoUrl = toInfoUrl;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this bean and in
     * what LiteOrm saves next.
     */
    public ArrayList<WorkWupinSaveBean> getSelectWupinBeans() {
        return selectWupinBeans;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list by the caller also
     * change this bean.
     */
    public void setSelectWupinBeans(ArrayList<WorkWupinSaveBean> selectWupinBeans) {
        this.selectWupinBeans = selectWupinBeans;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStateTime() {
        return orderStateTime;
    }

    public void setOrderStateTime(String orderStateTime) {
        this.orderStateTime = orderStateTime;
    }

    public String getJiedanren() {
        return jiedanren;
    }

    public void setJiedanren(String jiedanren) {
        this.jiedanren = jiedanren;
    }

    public String getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(String orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getFaqiTime() {
        return faqiTime;
    }

    public void setFaqiTime(String faqiTime) {
        this.faqiTime = faqiTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Primary key with AssignType.BY_MYSELF, so LiteOrm does not generate it and setId has to run
     * before the bean is saved.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFaqiPeopleId() {
        return faqiPeopleId;
    }

    public void setFaqiPeopleId(String faqiPeopleId) {
        this.faqiPeopleId = faqiPeopleId;
    }

    public String getHaoshi() {
        return haoshi;
    }

    public void setHaoshi(String haoshi) {
        this.haoshi = haoshi;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public ArrayList<DeviceXjPictureBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(ArrayList<DeviceXjPictureBean> selectList) {
        this.selectList = selectList;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public String getAppzhiyin() {
        return appzhiyin;
    }

    public void setAppzhiyin(String appzhiyin) {
        this.appzhiyin = appzhiyin;
    }

    public String getBanjiehtml() {
        return banjiehtml;
    }

    public void setBanjiehtml(String banjiehtml) {
        this.banjiehtml = banjiehtml;
    }

    public String getButtonqx() {
        return buttonqx;
    }

    public void setButtonqx(String buttonqx) {
        this.buttonqx = buttonqx;
    }

    public String getFaqiren() {
        return faqiren;
    }

    public void setFaqiren(String faqiren) {
        this.faqiren = faqiren;
    }

    public boolean isXiebanstate() {
        return xiebanstate;
    }

    public void setXiebanstate(boolean xiebanstate) {
        this.xiebanstate = xiebanstate;
    }

    public String getXiebanmsg() {
        return xiebanmsg;
    }

    public void setXiebanmsg(String xiebanmsg) {
        this.xiebanmsg = xiebanmsg;
    }

    public AppfeiyongBean getAppfeiyong() {
        return appfeiyong;
    }

    public void setAppfeiyong(AppfeiyongBean appfeiyong) {
        this.appfeiyong = appfeiyong;
    }

    public String getGdleixing() {
        return gdleixing;
    }

    public void setGdleixing(String gdleixing) {
        this.gdleixing = gdleixing;
    }

    public String getFuwuquyu() {
        return fuwuquyu;
    }

    public void setFuwuquyu(String fuwuquyu) {
        this.fuwuquyu = fuwuquyu;
    }

    public String getDaochang() {
        return daochang;
    }

    public void setDaochang(String daochang) {
        this.daochang = daochang;
    }

    public String getDaochangpaizhao() {
        return daochangpaizhao;
    }

    public void setDaochangpaizhao(String daochangpaizhao) {
        this.daochangpaizhao = daochangpaizhao;
    }

    public String getLianxiphone() {
        return lianxiphone;
    }

    public void setLianxiphone(String lianxiphone) {
        this.lianxiphone = lianxiphone;
    }

    /**
     * Like the other list getters, hands out the stored list itself; an empty list means no form
     * fields were received or set.
     */
    public ArrayList<ToBanjieBean> getToBanjie() {
        return toBanjie;
    }

    public void setToBanjie(ArrayList<ToBanjieBean> toBanjie) {
        this.toBanjie = toBanjie;
    }

    public ArrayList<FujianBean> getFujian() {
        return fujian;
    }

    public void setFujian(ArrayList<FujianBean> fujian) {
        this.fujian = fujian;
    }

    public ArrayList<OrderguijiBean> getOrderguiji() {
        return orderguiji;
    }

    public void setOrderguiji(ArrayList<OrderguijiBean> orderguiji) {
        this.orderguiji = orderguiji;
    }


    //////////////////////////////////////////////////////// 1  到班结   //////////////////////////////////////////////////////////////////////

    //到班结
    // ToBanjieBean
    @Table("work_order_tobanjie")
    public static class ToBanjieBean implements MultiItemEntity, Serializable {

        /**
         * View-type codes returned by getItemType; the five values are distinct, and TEXT also
         * serves as the fallback for anything unrecognised.
         */
        public static final int TEXT = 0;
        public static final int RADIO = 1;
        public static final int DATE = 2;
        public static final int CHECKBOX = 3;
        public static final int SWITCH = 4;

        //当前Item是否显示   true ： 显示     false ：隐藏
        private boolean isVisible = true;

        //fmfliedtype
        private String fmfliedtype;
        //fmfliedname
        private String fmfliedname;
        //fmfliedlength
        private String fmfliedlength;
        //fmfliedmoren
        private String fmfliedmoren;
        //fmfliedtitle
        private String fmfliedtitle;
        //fmfliedsort
        private String fmfliedsort;
        // "0"   --  非必填     "1"--必填
        private String fmfliedrequired;

        //选项
        @Mapping(Relation.OneToMany)
        private ArrayList<FmfliedoptionsBean> fmfliedoptions;

        //常用语
        @Mapping(Relation.OneToMany)
        private ArrayList<TooterBean> tooter;

        //本地数据库的唯一标示
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        private int id;

        /**
         * Maps fmfliedtype to a view type by exact, case-sensitive matches, checked in order. For
         * example, "radio" gives RADIO (1), "Radio" matches nothing and gives TEXT (0), and null
         * or "" is caught by the first isEmpty test and also gives TEXT.
         */
        @Override
        public int getItemType() {

            // Checking for null or an empty string first keeps a missing type from ever reaching
            // the string comparisons below.
            if(TextUtils.isEmpty(fmfliedtype))
            {
                return TEXT;
            }
            else if (TextUtils.equals("text",fmfliedtype))
            {
                return TEXT;
            }
            else if (TextUtils.equals("radio",fmfliedtype))
            {
                return RADIO;
            }
            else if (TextUtils.equals("date",fmfliedtype))
            {
                return DATE;
            }
            else if (TextUtils.equals("checkbox",fmfliedtype))
            {
                return CHECKBOX;
            }
            else if (TextUtils.equals("switch",fmfliedtype))
            {
                return SWITCH;
            }
            else
            {
                // Any type string outside the five known names, such as "number", is shown as a
                // text item rather than causing an error.
                return TEXT;
            }
        }

        /**
         * Accessor pair for isVisible; the getter keeps the field's name while the setter drops
         * the "is" prefix.
         */
        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        /**
         * One selectable choice of a form field, stored in its own table with an auto-increment
         * local key that the database fills on insert and that stays 0 before that.
         */
        @Table("work_order_fmfliedoptions")
        public static class FmfliedoptionsBean implements IPickerViewData,Serializable {
            //name
            private String name;
            //value
            private int value;

            //本地数据库的唯一标示
            @PrimaryKey(AssignType.AUTO_INCREMENT)
            private int id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * value is a plain int, so a choice read without a value comes back as 0.
             */
            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            /**
             * The picker wheel shows this text; it is just name, so an option whose name was never
             * set shows null.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }
        }


        //常用语
        @Table("work_order_tooter")
        public static class TooterBean implements Serializable{

            //唯一标示
            private String id;
            //      "createTime": 1548830235343,
            private String createTime;
            private String createPerson;
            //     "updateTime": 1548830235343,
            private String updateTime;
            private String updatePerson;
            // "remark": "",
            private String remark;
            //    "active": 1,
            private int active;
            //     "changyongyuType": 1,
            private int changyongyuType;
            //     "sort": 0,
            private int sort;
            //     "orderTypeId": "52FDFC072",
            private String orderTypeId;
            //    "content": "常1"
            private String content;

            //本地数据库的唯一标示
            @PrimaryKey(AssignType.AUTO_INCREMENT)
            private int tid;

            /**
             * Returns the server-side string id; the local primary key is the separate
             * auto-increment tid field, which has no accessor here.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Times are kept as Strings even though the sample JSON above shows numbers; Gson's
             * String adapter reads a numeric token as its text, so no date parsing happens here.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreatePerson() {
                return createPerson;
            }

            public void setCreatePerson(String createPerson) {
                this.createPerson = createPerson;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdatePerson() {
                return updatePerson;
            }

            public void setUpdatePerson(String updatePerson) {
                this.updatePerson = updatePerson;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * active, changyongyuType and sort are ints and default to 0 when absent from the
             * JSON.
             */
            public int getActive() {
                return active;
            }

            public void setActive(int active) {
                this.active = active;
            }

            public int getChangyongyuType() {
                return changyongyuType;
            }

            public void setChangyongyuType(int changyongyuType) {
                this.changyongyuType = changyongyuType;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Holds the order type this phrase belongs to as a string; nothing in this class
             * compares it with the task's own orderTypeId.
             */
            public String getOrderTypeId() {
                return orderTypeId;
            }

            public void setOrderTypeId(String orderTypeId) {
                this.orderTypeId = orderTypeId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }


        //fmfliedtype
        public String getFmfliedtype() {
            return fmfliedtype;
        }

        public void setFmfliedtype(String fmfliedtype) {
            this.fmfliedtype = fmfliedtype;
        }

        //fmfliedname
        public String getFmfliedname() {
            return fmfliedname;
        }

        public void setFmfliedname(String fmfliedname) {
            this.fmfliedname = fmfliedname;
        }

        //fmfliedlength
        public String getFmfliedlength() {
            return fmfliedlength;
        }

        public void setFmfliedlength(String fmfliedlength) {
            this.fmfliedlength = fmfliedlength;
        }

        //fmfliedmoren
        public String getFmfliedmoren() {
            return fmfliedmoren;
        }

        public void setFmfliedmoren(String fmfliedmoren) {
            this.fmfliedmoren = fmfliedmoren;
        }

        //fmfliedtitle
        public String getFmfliedtitle() {
            return fmfliedtitle;
        }

        public void setFmfliedtitle(String fmfliedtitle) {
            this.fmfliedtitle = fmfliedtitle;
        }

        //fmfliedsort
        public String getFmfliedsort() {
            return fmfliedsort;
        }

        public void setFmfliedsort(String fmfliedsort) {
            this.fmfliedsort = fmfliedsort;
        }

        //是否选填
        public String getFmfliedrequired() {
            return fmfliedrequired;
        }

        public void setFmfliedrequired(String fmfliedrequired) {
            this.fmfliedrequired = fmfliedrequired;
        }

        //fmfliedoptions
        public ArrayList<FmfliedoptionsBean> getFmfliedoptions() {
            return fmfliedoptions;
        }

        public void setFmfliedoptions(ArrayList<FmfliedoptionsBean> fmfliedoptions) {
            this.fmfliedoptions = fmfliedoptions;
        }

        public ArrayList<TooterBean> getTooter() {
            return tooter;
        }

        public void setTooter(ArrayList<TooterBean> tooter) {
            this.tooter = tooter;
        }
    }


    ////////////////////////////////////////////////////// 2 费用信息 //////////////////////////////////////////////////////////////////////

    //[{"caiFei":"0","jiFei":"4","renFei":"5"}]
    @Table("work_order_appfeiyong")
    public static class AppfeiyongBean implements Serializable {

        //本地数据库的唯一标示
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        private int id;

        //app材费
        private String caiFei;
        //机费
        private String jiFei;
        //总工时人费
        private String renFei;

        /**
         * All three amounts are Strings, so any sum or comparison has to parse them first and deal
         * with null or non-numeric text.
         */
        public String getRenFei() {
            return renFei;
        }

        public void setRenFei(String renFei) {
            this.renFei = renFei;
        }

        /**
         * Returns the value exactly as received; no formatting or default is applied.
         */
        public String getCaiFei() {
            return caiFei;
        }

        public void setCaiFei(String caiFei) {
            this.caiFei = caiFei;
        }

        public String getJiFei() {
            return jiFei;
        }

        public void setJiFei(String jiFei) {
            this.jiFei = jiFei;
        }
    }




    ////////////////////////////////////////////////////// 3  附件信息  //////////////////////////////////////////////////////////////////////
    @Table("work_order_fujian")
    public static class FujianBean implements Serializable {

        //路径
        private String lujing;

        //唯一标示
        @PrimaryKey(AssignType.BY_MYSELF)
        private String id;

        /**
         * This id is assigned by the caller (AssignType.BY_MYSELF), unlike the auto-increment keys
         * of the other child tables, so two attachments with the same id would share one key.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored path string exactly as set; this class does not check that it points
         * anywhere.
         */
        public String getLujing() {
            return lujing;
        }

        public void setLujing(String lujing) {
            this.lujing = lujing;
        }
    }


    //订单轨迹
    @Table("work_order_guiji")
    public static class OrderguijiBean implements Serializable {

        //内容
        private String context;

        /**
         * A plain string column, filled by Gson from the JSON key "user".
         */
        private String user;

        //本地数据库的唯一标示
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        private int id;

        // serialized under the JSON key "time"
        @SerializedName("time")
        private String timeX;

        /**
         * The field is named context, so the JSON key it binds to is "context", not "content".
         */
        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }

        /**
         * Returns whatever user text came with the track entry, or null if none was given.
         */
        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
}
