/*
 * Holds the play credential for a lesson video and the exercises shown during it. Each EgsBean is
 * one exercise with its pop time, type, text and answers. Each AnswersBean adds two fields that
 * code can set after parsing: the selected flag and the commit result.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Play credential of a lesson video and the exercises that pop up during it.
 */
public class PlayAuthBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Passed on as one opaque string; nothing here reads inside it.
         */
        private String playAuth;
        /**
         * May stay null if never filled; guard before scanning it by time.
         */
        private List<EgsBean> egs;

        public String getPlayAuth() {
            return playAuth;
        }

        public List<EgsBean> getEgs() {
            return egs;
        }

        public static class EgsBean {

            private int id;
            // second of the video at which it pops up
            private int time;
            // 0 single choice, 1 multiple choice
            private int type;
            private String question;
            private String analyse;
            private List<AnswersBean> answers;

            public int getId() {
                return id;
            }

            /**
             * The value is in seconds, so compare it with a millisecond play position divided by
             * 1000: time 95 matches 95000 ms.
             */
            public int getTime() {
                return time;
            }

            public int getType() {
                return type;
            }

            public String getQuestion() {
                return question;
            }

            public String getAnalyse() {
                return analyse;
            }

            public List<AnswersBean> getAnswers() {
                return answers;
            }

            public static class AnswersBean {

                private String answer;
                /**
                 * isRight comes from the answer data. commitAnswerRight reads 0 until it is set
                 * and holds 1 or 2 after commit.
                 */
                private int isRight;
                // result shown after commit: 1 right, 2 wrong
                private int commitAnswerRight;
                /**
                 * Public, and also set through setSelect. It has no getter, so code reads the
                 * field directly.
                 */
                public boolean isSelect;

                public String getAnswer() {
                    return answer;
                }

                public int getIsRight() {
                    return isRight;
                }

                public int getCommitAnswerRight() {
                    return commitAnswerRight;
                }

                public void setCommitAnswerRight(int commitAnswerRight) {
                    this.commitAnswerRight = commitAnswerRight;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }
            }
        }
    }
}
