/*
 * Holds the lesson intro answer: a collect flag, read through hasCollect(), and the first
 * comments. Comments carry setters, so code can build or change one in place.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Lesson intro (lesson/intro): collect state and first comments.
 */
public class _LessonIntroduce {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Read through hasCollect() rather than a get or is name; it is false when the field was
         * not filled.
         */
        private boolean hasCollect;
        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public boolean hasCollect() {
            return hasCollect;
        }

        /**
         * Only id has a getter. The other fields are written through setters, and nothing in this
         * class reads them.
         */
        public static class CommentsBean {

            private int id;
            private String nickname;
            private String headImg;
            private String content;
            private String createTime;
            /**
             * Uses ArticleCommentBean's reply type, as _Comments does, so the intro and the full
             * comment page hold replies of the same shape.
             */
            private List<ArticleCommentBean.DataBean.CommentsBean.RepliesBean> replies;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setReplies(List<ArticleCommentBean.DataBean.CommentsBean.RepliesBean> replies) {
                this.replies = replies;
            }
        }
    }
}
