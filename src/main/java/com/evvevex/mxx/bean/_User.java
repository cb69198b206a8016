/*
 * Models a login response as nested beans: data carries a token, a coupon count, a user record and
 * a parent record. Each record holds an id, a display name, an avatar path, a mobile number and a
 * password. Only getters exist and no method here assigns a field, so an instance not filled from
 * outside yields null strings and zero numbers.
 */
package com.evvevex.mxx.bean;

/**
 * The stored login answer: envelope with the token and the student (user) or parent.
 */
public class _User {

    /**
     * Null on an empty instance, and every other value is reached through it, so callers must
     * check it before reading the token or either record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private int couponCount;
        /**
         * user and parent are independent of each other: nothing here requires either one to be
         * set, so both may be null.
         */
        private UserBean user;
        private ParentBean parent;

        public String getToken() {
            return token;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public UserBean getUser() {
            return user;
        }

        public ParentBean getParent() {
            return parent;
        }

        public static class UserBean {

            private int id;
            private String nickname;
            private String headImg;
            private String mobile;
            private String password;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPassword() {
                return password;
            }
        }

        public static class ParentBean {

            private int id;
            private String name;
            private String headImg;
            private String mobile;
            private String password;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPassword() {
                return password;
            }
        }
    }
}
