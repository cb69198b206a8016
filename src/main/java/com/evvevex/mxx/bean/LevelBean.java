/*
 * Pairs imgResId with an int status; both default to 0 and the setters store any value unchecked.
 */
package com.evvevex.mxx.bean;


public class LevelBean {


    private int imgResId;
    private int status;

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
