/*
 * Holds the exam-area books: besides id, cover and type name, each carries subject, textbook and
 * version codes. versionId is a string and versionIndex an int, so neither can stand in for the
 * other without conversion.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Exam-area books (index/exams).
 */
public class ExamListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String cover;
        private String typeName;
        private int subject;
        private int textbook;
        private String versionId;
        private int versionIndex;

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getSubject() {
            return subject;
        }

        public int getTextbook() {
            return textbook;
        }

        public String getVersionId() {
            return versionId;
        }

        public int getVersionIndex() {
            return versionIndex;
        }
    }
}
