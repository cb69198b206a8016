/*
 * Holds the user's VIP memberships as a list. Each entry has a type code, start and expiry times
 * as strings, and an int expired flag.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * VIP memberships of the user; expired 1 means past its expiry time.
 */
public class MyVipBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private String startTime;
        private String expireTime;
        private int expired;

        public int getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        /**
         * An int, so test it against 1 instead of comparing expireTime with the clock.
         */
        public int getExpired() {
            return expired;
        }
    }
}
