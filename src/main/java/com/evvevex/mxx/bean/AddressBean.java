/*
 * Holds the address list from the server, one DataBean per saved address. Each entry pairs the
 * receiver's name and phone with a free-text address. It also gives the province, city, district
 * and town of that address, each as an id and as a display name. Fields have only getters, so
 * entries can't be changed once filled.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Address list answer; status 1 marks the default address.
 */
public class AddressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String receiveName;
        private String mobile;
        private int status;
        private String address;
        /**
         * Each region level keeps its id and its name side by side. An id and the name of the same
         * level describe one region.
         */
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int districtId;
        private String districtName;
        /**
         * Town is the finest level. It is kept like the others, as an int id plus a name.
         */
        private int townId;
        private String townName;

        public int getId() {
            return id;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getMobile() {
            return mobile;
        }

        public int getStatus() {
            return status;
        }

        public String getAddress() {
            return address;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public int getTownId() {
            return townId;
        }

        public String getTownName() {
            return townName;
        }
    }
}
