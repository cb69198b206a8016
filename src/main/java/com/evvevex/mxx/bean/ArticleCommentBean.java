/*
 * Holds an article's comment thread: data wraps a list of top-level comments, each with the
 * author's avatar and nickname, a time, the text and a list of replies. Replies carry only a
 * nickname and text, with no id or time, so they can't be told apart except by position.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Comments of an article, each with its replies.
 */
public class ArticleCommentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class CommentsBean {

            private int id;
            private String headImg;
            private String nickname;
            /**
             * Kept as the string received; no date parsing happens here.
             */
            private String createTime;
            private String content;
            /**
             * No initializer, so this stays null unless filled. Callers must check it before
             * iterating.
             */
            private List<RepliesBean> replies;

            public int getId() {
                return id;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public List<RepliesBean> getReplies() {
                return replies;
            }

            public static class RepliesBean {

                private String nickname;
                private String content;

                public String getNickname() {
                    return nickname;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
