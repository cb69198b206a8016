/*
 * Holds the VIP packages on sale as a flat list. Each entry has an id, a subject type, a
 * description, an image and an int price.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * VIP packages on sale (user/vips); type 0 maths, 1 physics, 2 chemistry.
 */
public class QueryVIPBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int type;
        private String desc;
        private String imgUrl;
        /**
         * An int whose unit is not stated in this class.
         */
        private int price;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPrice() {
            return price;
        }
    }
}
