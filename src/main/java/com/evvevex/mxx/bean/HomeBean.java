/*
 * Home page data in one object: banners, three per-subject book lists (maths, physics, chems) that
 * share SubjectBean, free lessons and recommended teachers. Each list is independent and has only
 * a getter. A section for one subject reads the matching getter. SubjectBean has the same four
 * fields as BookListBean.BooksBean, but it is a separate type, so neither can be passed for the
 * other.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Home page (index/v1.5): banners, synced books per subject, free lessons, teachers.
 */
public class HomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * No field has an initializer, so any list left unfilled stays null. Each getter's result
         * must be null-checked before use.
         */
        private List<BannersBean> banners;
        /**
         * The subject lists are separate fields, not a map. Adding a subject means adding a field
         * and a getter here.
         */
        private List<SubjectBean> maths;
        private List<SubjectBean> physics;
        private List<SubjectBean> chems;
        private List<FreeLessonsBean> freeLessons;
        private List<RecomTeachersBean> recomTeachers;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<SubjectBean> getMaths() {
            return maths;
        }

        public List<SubjectBean> getPhysics() {
            return physics;
        }

        public List<SubjectBean> getChems() {
            return chems;
        }

        public List<FreeLessonsBean> getFreeLessons() {
            return freeLessons;
        }

        public List<RecomTeachersBean> getRecomTeachers() {
            return recomTeachers;
        }

        public static class BannersBean {

            private String imgUrl;
            private String linkUrl;
            private String desc;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class SubjectBean {

            private int id;
            private String cover;
            private String typeName;
            private int lessonCount;

            public int getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getLessonCount() {
                return lessonCount;
            }
        }

        public static class FreeLessonsBean {

            private int id;
            private String title;
            private String imgUrl;
            private String teacher;
            /**
             * grade and subject are numeric codes; this class doesn't map them to names.
             */
            private int grade;
            private int subject;
            private int learnCount;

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

            public int getLearnCount() {
                return learnCount;
            }
        }

        public static class RecomTeachersBean {

            private int id;
            private String name;
            private String headImg;
            private String university;
            // 0 junior .. 4 advanced teacher
            private int title;
            private int grade;
            private int subject;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getUniversity() {
                return university;
            }

            /**
             * Returns the int rank code, not a text title. A caller that needs a label must map
             * the 0..4 code itself.
             */
            public int getTitle() {
                return title;
            }

            /**
             * As in FreeLessonsBean, grade and subject stay raw codes.
             */
            public int getGrade() {
                return grade;
            }

            public int getSubject() {
                return subject;
            }
        }
    }
}
