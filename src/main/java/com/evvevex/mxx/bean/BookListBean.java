/*
 * Holds one page of textbooks: data.books lists each book's id, cover image, type name and lesson
 * count. Nothing here records a page number or total, so paging state lives outside this class.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * One page of textbooks.
 */
public class BookListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BooksBean> books;

        public List<BooksBean> getBooks() {
            return books;
        }

        public static class BooksBean {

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
    }
}
