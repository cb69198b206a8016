/*
 * Three-level tree of textbook choices: each DataBean is a stage with a value and a list of
 * subject levels, and each level holds version entries. Only the leaf entries carry a key, a name,
 * a value and a mutable select flag. Selection is therefore stored on the tree objects themselves
 * and lasts only as long as those objects do.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Textbook versions (dic/pkey "textbook"): stage -> subject -> versions.
 */
public class BookVersionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String value;
        /**
         * Both nesting levels have only getters, so the tree's shape is fixed once filled.
         */
        private List<TextBookLevelDtoBean> textBookLevelDto;

        public String getValue() {
            return value;
        }

        public List<TextBookLevelDtoBean> getTextBookLevelDto() {
            return textBookLevelDto;
        }

        public static class TextBookLevelDtoBean {

            private String value;
            private List<TextBookDetailDtoBean> textBookDetailDto;

            public String getValue() {
                return value;
            }

            public List<TextBookDetailDtoBean> getTextBookDetailDto() {
                return textBookDetailDto;
            }

            public static class TextBookDetailDtoBean {

                private String key;
                private String name;
                private String value;
                // UI state, not from the server
                private boolean select;

                public String getKey() {
                    return key;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * Changes only this entry's flag; sibling entries are untouched. If only one
                 * version may be chosen at a time, the caller must clear the others.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
