/*
 * Entry for a three-level options picker. The object has a name and pid, and its cityList holds
 * cities with a name and cid. Each city's area holds plain district names. Every field has a
 * setter, so entries can be built in code as well as filled from data.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * One picker entry (a province with its cities, or a town); pid is its id.
 */
public class CityPickerJsonBean {

    private String name;
    private int pid;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    // Text the options picker shows for this entry.
    public String getPickerViewText() {
        return name;
    }

    /**
     * Inside this class, the name CityBean means this nested type, not the top-level CityBean of
     * the same package.
     */
    public static class CityBean {

        private String name;
        private int cid;
        /**
         * Districts are bare strings with no ids, so a chosen district is known only by its name.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
