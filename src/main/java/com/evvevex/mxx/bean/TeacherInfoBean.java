/*
 * Holds the teacher login answer: data carries the session token and the teacher's id, name,
 * mobile and head image.
 */
package com.evvevex.mxx.bean;

/**
 * The stored teacher login answer (teacher/login): token and teacher.
 */
public class TeacherInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The only session value here. It is read as stored, and this class never refreshes it.
         */
        private String token;
        private TeacherBean teacher;

        public String getToken() {
            return token;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public static class TeacherBean {

            /**
             * An int, unlike the string token; an unfilled id reads 0.
             */
            private int id;
            private String name;
            private String mobile;
            private String headImg;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
