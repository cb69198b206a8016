/*
 * Holds the towns of one district as id and name pairs. The list may be null if it was never
 * filled, so guard before showing it.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Towns of a district (city/getTowns).
 */
public class TownBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
