/*
 * Holds one page of lesson comments, each with an author, text, time and a reply list.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * One page of lesson comments (lesson/comments).
 */
public class _Comments {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String nickname;
        private String headImg;
        private String content;
        private String createTime;
        /**
         * Reuses the reply type nested in ArticleCommentBean, so lesson and article replies share
         * one shape, and changing that class changes these too. The list may be null if it was not
         * filled.
         */
        private List<ArticleCommentBean.DataBean.CommentsBean.RepliesBean> replies;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<ArticleCommentBean.DataBean.CommentsBean.RepliesBean> getReplies() {
            return replies;
        }
    }
}
