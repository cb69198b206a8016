/*
 * Holds a teacher's live rooms as a list of title, start time and push address strings.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Live rooms of a teacher (liveRoom/getTeachersLiveRooms).
 */
public class TeacherLiveListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String liveTitle;
        private String startTime;
        /**
         * This is a push address, unlike the pullUrl in LiveDetailBean's lessons; keep the two
         * apart.
         */
        private String pushUrl;

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getPushUrl() {
            return pushUrl;
        }
    }
}
