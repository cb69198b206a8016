/*
 * Holds one page of messages under data.data, beside the unread count and an ids array. Each
 * message's status can be changed in code after parsing.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * One page of messages (message/list) with the unread count or the ids.
 */
public class MsgBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String[] ids;
        private int notRead;
        private List<DataBean> data;

        public String[] getIds() {
            return ids;
        }

        public int getNotRead() {
            return notRead;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int messageId;
            private String content;
            private String createTime;
            // 0 unread, 1 read
            private int status;

            public int getMessageId() {
                return messageId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Lets code mark a message read locally by setting 1 without fetching again. notRead
             * is not changed by this, so keep the count in step separately.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
