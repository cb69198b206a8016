package com.evvevex.mxx.bean;

/**
 * Answer whose data is a list of strings (hot search words).
 */
public class StringArrayBean {

    private String[] data;

    public String[] getData() {
        return data;
    }
}
