package com.evvevex.mxx.bean;

import java.util.List;

/**
 * One page of live rooms (liveRoom/l).
 */
public class LiveRoomListBean {

    private int code;
    private String desc;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** A live room, as the user's and the more-rooms lists give it. */
        public static class DataBean extends MyLiveListBean.DataBean {
        }
    }
}
