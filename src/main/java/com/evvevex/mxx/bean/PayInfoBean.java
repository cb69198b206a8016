/*
 * Holds a pay answer with two shapes: ali is one order string, and wx holds the separate WeChat
 * request fields. Callers use the branch for the method they paid with and may find the other
 * null.
 */
package com.evvevex.mxx.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Pay order answer: the Alipay order string or the WeChat pay request fields.
 */
public class PayInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ali;
        private WxBean wx;

        public String getAli() {
            return ali;
        }

        public WxBean getWx() {
            return wx;
        }

        public static class WxBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword and cannot be a field name, so Gson maps the JSON key
             * package onto packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * timestamp is a string, not a number; pass it on as received.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
