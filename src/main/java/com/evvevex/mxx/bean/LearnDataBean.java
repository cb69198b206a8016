/*
 * Plain data holder: a top-level code, desc and tid with one nested DataBean of in-class and
 * after-class totals, their right counts, two float hit values and a String-to-Float map. No
 * method computes or checks anything: each getter returns exactly what the matching setter stored,
 * and unset fields stay at 0, 0.0f or null.
 */
package com.evvevex.mxx.bean;

import java.util.Map;


public class LearnDataBean {


    private int code;
    /**
     * Null until setData is called, so callers reading the nested counts must check it first.
     */
    private DataBean data;
    private String desc;
    private String tid;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int afterClassCount;
        private int inClassCount;
        /**
         * The getter and setter pass this map by reference, so a caller that changes the returned
         * map changes the bean's contents.
         */
        private Map<String, Float> learnData;
        private int rightAfterClassCount;
        private int rightInClassCount;
        /**
         * The hit values are stored independently of the counts; nothing here derives inClassHit
         * from rightInClassCount and inClassCount, so keeping them consistent is up to whoever
         * sets them.
         */
        private float inClassHit;
        private float afterClassHit;

        public Map<String, Float> getLearnData() {
            return learnData;
        }

        public void setLearnData(Map<String, Float> learnData) {
            this.learnData = learnData;
        }

        public int getInClassCount() {
            return inClassCount;
        }

        public void setInClassCount(int inClassCount) {
            this.inClassCount = inClassCount;
        }

        public int getAfterClassCount() {
            return afterClassCount;
        }

        public void setAfterClassCount(int afterClassCount) {
            this.afterClassCount = afterClassCount;
        }

        public int getRightInClassCount() {
            return rightInClassCount;
        }

        public void setRightInClassCount(int rightInClassCount) {
            this.rightInClassCount = rightInClassCount;
        }


        public float getInClassHit() {
            return inClassHit;
        }

        public void setInClassHit(float inClassHit) {
            this.inClassHit = inClassHit;
        }

        public float getAfterClassHit() {
            return afterClassHit;
        }

        public void setAfterClassHit(float afterClassHit) {
            this.afterClassHit = afterClassHit;
        }

        public int getRightAfterClassCount() {
            return rightAfterClassCount;
        }

        public void setRightAfterClassCount(int rightAfterClassCount) {
            this.rightAfterClassCount = rightAfterClassCount;
        }

    }
}
