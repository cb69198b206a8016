/*
 * Holds one summer lesson pack entry in DataBean: title, image, an int price and a class count.
 * The outer class has no fields of its own.
 */
package com.evvevex.mxx.bean;

/**
 * Summer lesson packs.
 */
public class SummerListBean {

    public static class DataBean {

        private String title;
        private String img;
        private int price;
        private int classNum;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getPrice() {
            return price;
        }

        public int getClassNum() {
            return classNum;
        }
    }
}
