/*
 * Holds textbook versions, each with its books, for a two-level filter. Both levels carry a
 * selected flag that code can set, and the flag defaults to false.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Textbook versions with their books, for filtering (example/wrongVersion, learnAndcollectVersion).
 */
public class WrongVersionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int vid;
        private String vn;
        private List<BooksBean> books;
        /**
         * Version and book flags are independent: selecting a version does not touch its books, so
         * the caller must set or clear them itself.
         */
        private boolean select;

        public int getVid() {
            return vid;
        }

        public String getVn() {
            return vn;
        }

        public List<BooksBean> getBooks() {
            return books;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class BooksBean {

            private int bid;
            private String bn;
            private boolean select;

            public int getBid() {
                return bid;
            }

            public String getBn() {
                return bn;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes only this book's flag; the version's own flag stays as it was.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
