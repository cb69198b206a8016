/*
 * Holds one teacher profile two levels down, reached with getData().getTeacher(). The teacher
 * entry has the name, head image, university, excellence and introduction text, a subject code and
 * a title level.
 */
package com.evvevex.mxx.bean;

/**
 * One teacher (teacher/detail/v1.4).
 */
public class TeacherDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TeacherBean teacher;

        public TeacherBean getTeacher() {
            return teacher;
        }

        public static class TeacherBean {

            private String name;
            private String headImg;
            private String university;
            private String excellence;
            private String introduce;
            private int subject;
            // 0 junior .. 4 senior teacher
            private int title;

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getUniversity() {
                return university;
            }

            public String getExcellence() {
                return excellence;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getSubject() {
                return subject;
            }

            /**
             * Check that the value lies in 0..4 before using it as an index; a value outside that
             * range would overrun a five-entry label array.
             */
            public int getTitle() {
                return title;
            }
        }
    }
}
