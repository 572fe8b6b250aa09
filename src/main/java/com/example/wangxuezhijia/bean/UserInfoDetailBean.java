/*
 * Holds the user's profile reply: result plus a DataBean with nickname, head, loginName, sex,
 * birthday, area, email, work_on, profession, position, year_income and education. The ints are
 * sex and education; every other field is a String. Every accessor stores or returns the value as
 * given, so a caller checks getData() for null and then reads the fields it needs.
 */
package com.example.wangxuezhijia.bean;

/**
 * Reply of the user's profile.
 */
public class UserInfoDetailBean {
    private String result;
    /**
     * null until set, so any getter on the profile needs a null check on getData() first.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickname;
        private String head;
        private String loginName;
        /**
         * sex is a bare int with no constants defined here, and it reads 0 when never set.
         */
        private int sex;
        /**
         * birthday is kept as text; nothing here parses it or checks its form.
         */
        private String birthday;
        private String area;
        private String email;
        /**
         * The underscore names carry through to getWork_on and getYear_income, so callers must use
         * these exact names.
         */
        private String work_on;
        private String profession;
        private String position;
        /**
         * year_income is a String, not a number, so any arithmetic needs parsing first.
         */
        private String year_income;
        /**
         * education is a bare int like sex and reads 0 when never set.
         */
        private int education;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWork_on() {
            return work_on;
        }

        public void setWork_on(String work_on) {
            this.work_on = work_on;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }
    }
}
