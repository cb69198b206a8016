/*
 * Holds search results as a flat list of lessons. Each lesson has an id, title, image, teacher
 * name, grade and subject codes, counts and a fee.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Lessons found by a search (index/search/v1.4).
 */
public class SearchLessonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String imgUrl;
        private String teacher;
        /**
         * grade and subject are int codes whose names are not given in this class.
         */
        private int grade;
        private int subject;
        private int egCount;
        private int learnCount;
        /**
         * An int. An unset value also reads 0, so 0 alone does not show that the field was sent.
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

        public String getTeacher() {
            return teacher;
        }

        public int getGrade() {
            return grade;
        }

        public int getSubject() {
            return subject;
        }

        public int getEgCount() {
            return egCount;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public int getFee() {
            return fee;
        }
    }
}
