/*
 * Holds the parsed live room detail in two levels: the outer data holds the room and teacher
 * fields, and its own data list holds the room's lessons. Every field is read through getters,
 * except the lesson selected flag, which code can flip after parsing.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Live room detail (liveRoom/d): teacher, intro, enrol flag and its lessons.
 */
public class LiveDetailBean {

    /**
     * Null until filled. Callers reach the lesson list through getData().getData(), so guard both
     * steps.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * A nested class may not share the name of a class that encloses it, so the room level and the
     * lesson class below need different names.
     */
    public static class DataBeanX {

        /**
         * roomId is a long but each lesson's liveRoomId is an int, so compare them as longs.
         */
        private long roomId;
        private int teacherId;
        private String teacherHead;
        private String teacherName;
        private String un;
        private String teacherIntro;
        private String liveRoomIntro;
        // 1 enrolled
        private int flag;
        /**
         * Stays null if never filled; guard before iterating the lessons.
         */
        private List<DataBean> data;

        public long getRoomId() {
            return roomId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherHead() {
            return teacherHead;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getUn() {
            return un;
        }

        public String getTeacherIntro() {
            return teacherIntro;
        }

        public String getLiveRoomIntro() {
            return liveRoomIntro;
        }

        /**
         * Compare with 1 rather than treating any non-zero value as enrolled. An unfilled int
         * reads 0.
         */
        public int getFlag() {
            return flag;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private int liveRoomId;
            private String liveLessionTitle;
            private String sst;
            private String startTime;
            private String endTime;
            private String pullUrl;
            private String videoId;
            /**
             * Defaults to false on a new object and is changed here only through setSelected.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public int getLiveRoomId() {
                return liveRoomId;
            }

            public String getLiveLessionTitle() {
                return liveLessionTitle;
            }

            public String getSst() {
                return sst;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getPullUrl() {
                return pullUrl;
            }

            public String getVideoId() {
                return videoId;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
