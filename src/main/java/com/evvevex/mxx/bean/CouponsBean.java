/*
 * Coupon list for a user. Each DataBean carries two ids, a name, a type, amount and limit, a usage
 * scope, a status and creation and expiry times. Only selectStatus can be changed, because it
 * records the list's UI choice rather than server data. EnoughCouponBean reuses DataBean for both
 * of its lists.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Coupon list; amounts and limits are in fen.
 */
public class CouponsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int couponId;
        /**
         * couponId and userCouponId are separate fields; neither is derived from the other here.
         */
        private int userCouponId;
        private String name;
        private int type;
        /**
         * Example: amount 500 is 5.00 yuan and limits 3000 is 30.00 yuan, since both are in fen.
         */
        private int amount;
        private int limits;
        // 1 live lessons only, 2 any, else recorded lessons only
        private int des;
        private int status;
        /**
         * Both times are kept as received strings; expiry is not checked in this class.
         */
        private String createTime;
        private String expireTime;
        // UI state: 1 chosen, 2 not chosen, 0 none
        private int selectStatus;

        public int getCouponId() {
            return couponId;
        }

        public int getUserCouponId() {
            return userCouponId;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }

        public int getLimits() {
            return limits;
        }

        public int getDes() {
            return des;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getSelectStatus() {
            return selectStatus;
        }

        public void setSelectStatus(int selectStatus) {
            this.selectStatus = selectStatus;
        }
    }
}
