/*
 * Holds a children reply as a result string plus a list of DataBean rows, each with an id, name,
 * sex code, birthday, address and school. No field is validated; unset strings and the list stay
 * null and unset ints stay 0.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of the user's children.
 */
public class ChildrenBean {
    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * An int code; this class gives its values no meaning, and 0 is also the unset default.
         */
        private int sex;
        /**
         * Raw text; no date parsing or format check happens here.
         */
        private String birthday;
        private String address;
        private String school;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }
    }
}
