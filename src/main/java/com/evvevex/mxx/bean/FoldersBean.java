/*
 * One shape serves two answers, folder lists and a folder's files. A RowsBean may therefore carry
 * a folderId, a file type and url, or both. Any field that isn't filled keeps its default, 0 or
 * null.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Study-file folders or the files of one folder.
 */
public class FoldersBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private int folderId;
            private String name;
            private String type;
            private String url;

            public int getFolderId() {
                return folderId;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
