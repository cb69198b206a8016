/*
 * Holds the free lessons as a flat list. Each lesson has an id, title, image, grade and subject
 * codes, a learn count and a fee.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Free lessons (lesson/gratis).
 */
public class _HotLesson {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String imgUrl;
        private int grade;
        private int subject;
        private int learnCount;
        /**
         * A fee is still carried for each free lesson; read it as received rather than assuming 0.
         */
        private int fee;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getGrade() {
            return grade;
        }

        public int getSubject() {
            return subject;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public int getFee() {
            return fee;
        }
    }
}
