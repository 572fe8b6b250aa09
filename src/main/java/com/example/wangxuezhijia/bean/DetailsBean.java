/*
 * Models a details reply in three parts. data carries the platform's name, logo, site URL, two
 * descriptive texts, an evaluating status code and a label. data2 is an empty nested type. data3
 * is a list whose entries each carry one grade string. Each part is read separately, and any of
 * them may be null until set.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * Reply of a platform's details; data3 holds its grades.
 */
public class DetailsBean {
    private String result;
    private DataBean data;
    /**
     * Data2Bean declares no fields, so an instance carries no values.
     */
    private Data2Bean data2;
    private List<Data3Bean> data3;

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

    public Data2Bean getData2() {
        return data2;
    }

    public void setData2(Data2Bean data2) {
        this.data2 = data2;
    }

    public List<Data3Bean> getData3() {
        return data3;
    }

    public void setData3(List<Data3Bean> data3) {
        this.data3 = data3;
    }

    public static class DataBean {
        private String name;
        private String logoUrl;
        /**
         * The site address as plain text, with no format check here.
         */
        private String platUrl;
        /**
         * basicInfo and details are both free text; this class does not parse or shorten them.
         */
        private String basicInfo;
        private String details;
        /**
         * An int code this class does not interpret; 0 is also the unset default.
         */
        private int evaluatingStatus;
        /**
         * labe holds the label as one string.
         */
        private String labe;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getPlatUrl() {
            return platUrl;
        }

        public void setPlatUrl(String platUrl) {
            this.platUrl = platUrl;
        }

        public String getBasicInfo() {
            return basicInfo;
        }

        public void setBasicInfo(String basicInfo) {
            this.basicInfo = basicInfo;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public int getEvaluatingStatus() {
            return evaluatingStatus;
        }

        public void setEvaluatingStatus(int evaluatingStatus) {
            this.evaluatingStatus = evaluatingStatus;
        }

        public String getLabe() {
            return labe;
        }

        public void setLabe(String labe) {
            this.labe = labe;
        }
    }

    /**
     * Empty by declaration; it exists only so data2 has a type.
     */
    public static class Data2Bean {
    }

    public static class Data3Bean {
        /**
         * Kept as a String, so any comparison of grades made on it is textual, not numeric.
         */
        private String grade;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }
    }
}
