/*
 * Splits coupons into enough and notenough lists, both of CouponsBean.DataBean. Items in both
 * groups carry the same fields, including the mutable selectStatus.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Coupons split by whether the order meets their condition (coupon/enough).
 */
public class EnoughCouponBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CouponsBean.DataBean> enough;
        private List<CouponsBean.DataBean> notenough;

        public List<CouponsBean.DataBean> getEnough() {
            return enough;
        }

        public List<CouponsBean.DataBean> getNotenough() {
            return notenough;
        }
    }
}
