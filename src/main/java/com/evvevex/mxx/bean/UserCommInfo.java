/*
 * Holds one profile answer under data: nickname, mobile, head image, password, balance in fen and
 * the parent entry.
 */
package com.evvevex.mxx.bean;

/**
 * Student info (getUserInfo) or, with parent set, parent info (getParentInfo).
 */
public class UserCommInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String mobile;
        private String headImg;
        private String password;
        // in fen
        private int balance;
        /**
         * Reuses the parent type nested in _User, so changes to that class change this field too.
         * It is null when not filled.
         */
        private _User.DataBean.ParentBean parent;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getPassword() {
            return password;
        }

        /**
         * For example, 1250 fen shows as 12.50 yuan.
         */
        public int getBalance() {
            return balance;
        }

        public _User.DataBean.ParentBean getParent() {
            return parent;
        }
    }
}
