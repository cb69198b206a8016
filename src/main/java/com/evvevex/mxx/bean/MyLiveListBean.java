/*
 * Holds a live room list answer: code and desc report the result, and data carries the rooms.
 * DataBean is also the parent of the room class in LiveRoomListBean, so adding or renaming a field
 * here changes both lists. All fields are read-only through getters.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Live rooms of the user (liveRoom/w) or more live rooms (liveRoom/more).
 */
public class MyLiveListBean {

    private int code;
    private String desc;
    /**
     * May stay null, for example when the answer carries no list; guard before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int liveRoomId;
        private String liveTitle;
        private String img;
        private String imgUrl;
        private String headImg;
        private String timg;
        private String teacherName;
        /**
         * The second teacher fields are separate strings and may be null; check them before
         * showing.
         */
        private String secondTeacherImg;
        private String secondTeacherName;
        private int subject;
        private String text;
        private int lessionCount;
        /**
         * Start and end times are plain strings as received; parse them before comparing or
         * sorting.
         */
        private String lessionStartTime;
        private String lessionEndTime;
        // in fen
        private int fee;
        private int learnCount;
        /**
         * showNow and upcoming are two independent flags. The class does not force exactly one of
         * them to be true, so handle both-true and both-false.
         */
        private boolean showNow;
        private boolean upcoming;

        public int getLiveRoomId() {
            return liveRoomId;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getImg() {
            return img;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTimg() {
            return timg;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getSecondTeacherImg() {
            return secondTeacherImg;
        }

        public String getSecondTeacherName() {
            return secondTeacherName;
        }

        public int getSubject() {
            return subject;
        }

        public String getText() {
            return text;
        }

        public int getLessionCount() {
            return lessionCount;
        }

        public String getLessionStartTime() {
            return lessionStartTime;
        }

        public String getLessionEndTime() {
            return lessionEndTime;
        }

        /**
         * The value is in fen, so divide by 100 for yuan: 1990 shows as 19.90. Use integer or
         * decimal arithmetic to avoid float rounding.
         */
        public int getFee() {
            return fee;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public boolean isShowNow() {
            return showNow;
        }

        public boolean isUpcoming() {
            return upcoming;
        }
    }
}
