/*
 * Holds a parsed address-book reply on two levels: a list of groups, each with a name and a list
 * of people. Each person has an id, a display name, a department name and a picture path, all kept
 * as text. The getters only read the stored values, and the class offers no setters or
 * constructor.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Address book: departments, each with its people.
 */
public class PhoneBookBean extends JsonUtils {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * People in this group. Each person also carries their own deptName, which is read
         * separately from this group's name.
         */
        private List<PersonListBean> personList;

        public String getName() {
            return name;
        }

        public List<PersonListBean> getPersonList() {
            return personList;
        }
    }

    public static class PersonListBean {
        private String userId;
        private String userName;
        private String deptName;
        private String filePath;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
