/*
 * Models a province as a name plus a list of CityBean, each CityBean being a name plus a list of
 * area strings, which gives a three-level province, city and area tree.
 */
package com.example.wangxuezhijia.bean;

import java.util.List;

/**
 * One province of assets/province.json, with its cities and their areas.
 */
public class JsonAddressBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Returns name unchanged, so a null name gives null here too.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are plain strings with no further nesting, so the tree ends at this level.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
