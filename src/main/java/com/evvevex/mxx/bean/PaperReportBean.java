/*
 * Holds a paper report three levels deep: data, then data again, then the report with questionCnt
 * and the question list. Each question carries its stem, its analysis, the right answer and my
 * answer as strings, plus its options. Callers reach the questions with
 * getData().getData().getQuestions().
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Report of a submitted paper with each question and my answer.
 */
public class PaperReportBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * A separate count that is not checked against questions.size(). Loop over the list
             * rather than the count to avoid index errors.
             */
            private int questionCnt;
            private List<QuestionsBean> questions;

            public int getQuestionCnt() {
                return questionCnt;
            }

            public List<QuestionsBean> getQuestions() {
                return questions;
            }

            public static class QuestionsBean {

                private int questionId;
                private int quesType;
                private String questionStemInfo;
                private String questionAnalysis;
                /**
                 * rightAnswer and myAnswer are plain strings. This class does not define how they
                 * map onto options, so compare them by exact string.
                 */
                private String rightAnswer;
                private String myAnswer;
                private List<OptionsBean> options;

                public int getQuestionId() {
                    return questionId;
                }

                public int getQuesType() {
                    return quesType;
                }

                public String getQuestionStemInfo() {
                    return questionStemInfo;
                }

                public String getQuestionAnalysis() {
                    return questionAnalysis;
                }

                public String getRightAnswer() {
                    return rightAnswer;
                }

                public String getMyAnswer() {
                    return myAnswer;
                }

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public static class OptionsBean {

                    private int answerId;
                    private String optionInfo;
                    /**
                     * Each option has a numeric answerId and two display strings, and none of them
                     * is tied to rightAnswer by this class.
                     */
                    private String optionNumberShow;

                    public int getAnswerId() {
                        return answerId;
                    }

                    public String getOptionInfo() {
                        return optionInfo;
                    }

                    public String getOptionNumberShow() {
                        return optionNumberShow;
                    }
                }
            }
        }
    }
}
