/*
 * Lessons grouped by unit: each DataBean has a unit id and name, a list of LearnsBean lessons and
 * an expand flag. Each lesson has its own select flag. Open groups and chosen lessons are stored
 * only in these objects. Replacing the list with new objects resets those flags.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Learned or collected lessons grouped by unit.
 */
public class HaveLessonsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int unitId;
        private String typeName;
        private List<LearnsBean> learns;
        /**
         * No initializer, so this is false, meaning collapsed, until set otherwise.
         */
        private boolean expand;

        public int getUnitId() {
            return unitId;
        }

        /**
         * Group fields have setters, unlike most lesson fields, so groups can be built or
         * regrouped in code.
         */
        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<LearnsBean> getLearns() {
            return learns;
        }

        public void setLearns(List<LearnsBean> learns) {
            this.learns = learns;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public static class LearnsBean {

            private int id;
            private int lesson_id;
            private String title;
            private String sname;
            private String imgUrl;
            private int subject;
            private int book_id;
            private int version_id;
            private int lession_type_id_res;
            private int lession_type_id_unit;
            private int status;
            /**
             * Per-lesson flag. Selecting lessons in one group touches neither another group's
             * lessons nor any group's expand state.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public int getLesson_id() {
                return lesson_id;
            }

            public String getTitle() {
                return title;
            }

            public String getSname() {
                return sname;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getSubject() {
                return subject;
            }

            public int getBook_id() {
                return book_id;
            }

            public int getVersion_id() {
                return version_id;
            }

            public int getLession_type_id_res() {
                return lession_type_id_res;
            }

            public int getLession_type_id_unit() {
                return lession_type_id_unit;
            }

            public int getStatus() {
                return status;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
