/*
 * Region tree: each DataBean wraps one province, which holds its cities, and each city holds its
 * districts. Ids at every level are long, unlike the int ids in AddressBean and
 * CityPickerJsonBean. Moving an id between them therefore needs a cast, which truncates values
 * outside int range. All levels have only getters.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Province -> city -> district tree (city/getCityList).
 */
public class CityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single province rather than a list, so the list of provinces is the outer data list
         * itself.
         */
        private ProvinceBean province;

        public ProvinceBean getProvince() {
            return province;
        }

        public static class ProvinceBean {

            private long provinceId;
            private String name;
            private List<CitiesBean> cities;

            public long getProvinceId() {
                return provinceId;
            }

            public String getName() {
                return name;
            }

            public List<CitiesBean> getCities() {
                return cities;
            }

            public static class CitiesBean {

                private long cityId;
                private String name;
                private List<DistrictsBean> districts;

                public long getCityId() {
                    return cityId;
                }

                public String getName() {
                    return name;
                }

                public List<DistrictsBean> getDistricts() {
                    return districts;
                }

                /**
                 * Districts are the leaf level and carry no children.
                 */
                public static class DistrictsBean {

                    private long districtId;
                    private String name;

                    public long getDistrictId() {
                        return districtId;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
