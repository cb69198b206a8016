/*
 * Holds question-and-answer pairs: each DataBean has a title and its answer text. There is no id,
 * so entries are told apart only by position.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Hot questions with their answers (hotQuestion/list).
 */
public class HotIssueBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String answer;

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
