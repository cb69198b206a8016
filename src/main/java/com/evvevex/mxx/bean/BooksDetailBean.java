/*
 * Holds a textbook's content as two separate lists. Lessons each carry a title, image, type id and
 * name, and subject and type codes. Units each carry an id and a type name plus a selected flag.
 * The lists aren't nested, and nothing in the class links a lesson to a unit.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Lessons of a textbook and its units.
 */
public class BooksDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LessonsBean> lessons;
        private List<UnitsBean> units;

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public List<UnitsBean> getUnits() {
            return units;
        }

        public static class LessonsBean {

            private int id;
            private String title;
            private String imgUrl;
            /**
             * typeId and typeName describe the lesson's type. subject and type are other numeric
             * codes that this class doesn't interpret.
             */
            private int typeId;
            private String typeName;
            private int subject;
            private int type;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getSubject() {
                return subject;
            }

            public int getType() {
                return type;
            }
        }

        public static class UnitsBean {

            private int id;
            private String typeName;
            // UI state, not from the server
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getTypeName() {
                return typeName;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Changes only this unit's flag. If a single unit should be selected at a time, the
             * caller must clear the others.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
