/*
 * Holds the article list answer under data: a banner list and an info list. Both are built from
 * id, title and image, and infos add a comment count and a create time.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Article list with its banner (info/list).
 */
public class _Article {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * banners and infos are separate lists that nothing here links. Either may be null when
         * not filled.
         */
        private List<BannersBean> banners;
        private List<InfosBean> infos;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class BannersBean {

            private int id;
            private String title;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class InfosBean {

            private int id;
            private String title;
            private String imgUrl;
            /**
             * The count as received; it is not updated here when a comment is added.
             */
            private int comCount;
            /**
             * A string; parse it before sorting articles by time.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getComCount() {
                return comCount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
