package com.evvevex.mxx.bean;

/**
 * A text item with a selected flag, for selectable lists built on the device.
 */
public class SelectStringBean {

    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
