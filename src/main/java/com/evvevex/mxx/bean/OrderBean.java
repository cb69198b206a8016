/*
 * Holds the user's order list. Each DataBean is one order with its trade number, type and status,
 * money fields, goods text and delivery details. Everything is read through getters, and nothing
 * here computes or checks the amounts.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Orders of the user (trade/list); amounts in fen; status 0 unpaid, 1 done, -1 closed.
 */
public class OrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * tardeId is the numeric id and tradeNo a separate string number; keep the two apart when
         * looking up an order.
         */
        private int tardeId;
        private String tradeNo;
        private int tradeType;
        /**
         * Values other than 0, 1 and -1 have no name here; treat them as unknown rather than as
         * closed.
         */
        private int status;
        private String title;
        private String desc;
        private String teacher;
        private int subject;
        /**
         * amount, goodsPrice and preferentialAmount are ints in fen, so 12800 means 128.00 yuan.
         * Their relation is not checked here, so show each one as received.
         */
        private int amount;
        private int goodsPrice;
        private int preferentialAmount;
        /**
         * An unset addrId reads 0 and unset strings read null, so test them before showing an
         * address.
         */
        private int addrId;
        private String receiveName;
        private String mobile;
        private String address;
        /**
         * A string as received; parse it before sorting orders by time.
         */
        private String createTime;

        public int getTardeId() {
            return tardeId;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public int getTradeType() {
            return tradeType;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getTeacher() {
            return teacher;
        }

        public int getSubject() {
            return subject;
        }

        public int getAmount() {
            return amount;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public int getPreferentialAmount() {
            return preferentialAmount;
        }

        public int getAddrId() {
            return addrId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
