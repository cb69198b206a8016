/*
 * Detail data for one lesson. data holds the id, both title and name, both cover and imgUrl, a
 * videoId, unit and type ids, the teacher, introduce and intro texts, egCount and a collected
 * flag. All fields have only getters. DetailBean repeats title, teacher, egCount, introduce and
 * hasCollect in a smaller type. Nothing here copies values into it, so it has to be filled on its
 * own.
 */
package com.evvevex.mxx.bean;

/**
 * One lesson (or free lesson) as the detail screen shows it.
 */
public class LessonDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String name;
        private String cover;
        private String imgUrl;
        private String videoId;
        private int unitId;
        private int typeId;
        private String teacher;
        private String introduce;
        /**
         * introduce and intro are separate fields; nothing here merges them or picks one.
         */
        private String intro;
        private int egCount;
        /**
         * Has no setter, so it keeps its loaded value. After a collect action elsewhere, the
         * caller must reload or keep its own flag.
         */
        private boolean hasCollect;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoId() {
            return videoId;
        }

        public int getUnitId() {
            return unitId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIntro() {
            return intro;
        }

        public int getEgCount() {
            return egCount;
        }

        public boolean isHasCollect() {
            return hasCollect;
        }

        /**
         * Header of the lesson intro list.
         */
        public static class DetailBean {

            private String title;
            private String teacher;
            private int egCount;
            private String introduce;
            private boolean hasCollect;

            public String getTitle() {
                return title;
            }

            public String getTeacher() {
                return teacher;
            }

            public int getEgCount() {
                return egCount;
            }

            public String getIntroduce() {
                return introduce;
            }

            public boolean isHasCollect() {
                return hasCollect;
            }
        }
    }
}
