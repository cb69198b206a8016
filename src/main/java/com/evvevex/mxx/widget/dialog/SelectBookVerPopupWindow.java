/*
 * Lets the user pick a textbook version from a three-column grid. setData filters the app-wide
 * version tree from MyApplication.getVerData down to the entries whose grade and subject values
 * match. create binds that list to the grid and highlights the item whose name equals selectName.
 * A tap stores that name as the selection, tells the caller and closes the popup, after which
 * getVersion and getVersionCode report the choice. The selection is kept by name rather than
 * position.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.BookVersionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择教材版本弹窗：列出某学段某学科的版本（来自 MyApplication.getVerData），点选后交给调用方并关闭。
 */
public class SelectBookVerPopupWindow extends PopupWindow {

    public SelectBookVerPopupWindow(View view) {
        super(view, view.getLayoutParams().width, view.getLayoutParams().height);
        Pops.init(this);
    }

    public static class Builder {
        private Context context;
        private String titleMsg;
        private String selectName;
        /**
         * This list is cleared and refilled in place by setData and is never replaced.
         */
        private List<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> data = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitleMsg(String titleMsg) {
            this.titleMsg = titleMsg;
        }

        /**
         * 按名称标记当前选中的版本
         */
        public void setSelectPos(String selectName) {
            this.selectName = selectName;
        }

        public void setData(int grade, int subject) {
            // The list is cleared first, so repeated calls do not pile up entries from earlier
            // grades or subjects.
            data.clear();
            for (BookVersionBean.DataBean gradeBean : MyApplication.getVerData()) {
                // Grades are compared as strings, so grade 7 matches a value of "7" but not "07".
                if (!gradeBean.getValue().equals(String.valueOf(grade))) {
                    continue;
                }
                for (BookVersionBean.DataBean.TextBookLevelDtoBean subjectBean : gradeBean.getTextBookLevelDto()) {
                    // Every matching subject entry is appended, so duplicate subject nodes in the
                    // tree merge their versions into one list.
                    if (subjectBean.getValue().equals(String.valueOf(subject))) {
                        data.addAll(subjectBean.getTextBookDetailDto());
                    }
                }
            }
        }

        public List<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> getData() {
            return data;
        }

        /**
         * Returns the name given to setSelectPos or taken from the last tap, and null if neither
         * has happened.
         */
        public String getVersion() {
            return selectName;
        }

        /**
         * 选中版本的 value（教材编号）
         */
        public int getVersionCode() {
            // Returns the first version whose name matches, with its value parsed as an int. It
            // returns 0 when nothing matches, including when selectName is null. A value that is
            // not numeric makes parseInt throw NumberFormatException.
            for (BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean bean : data) {
                if (bean.getName().equals(selectName)) {
                    return Integer.parseInt(bean.getValue());
                }
            }
            return 0;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public SelectBookVerPopupWindow create() {
            View view = Pops.inflate(context, R.layout.pop_book_ver);
            final SelectBookVerPopupWindow pop = new SelectBookVerPopupWindow(view);
            ((TextView) view.findViewById(R.id.tv_book_ver_title)).setText(titleMsg);
            RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_book_ver);
            // A span count of 3 lays the versions out three to a row.
            rv.setLayoutManager(new GridLayoutManager(context, 3));
            BaseRecyclerAdapter<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> adapter =
                    new BaseRecyclerAdapter<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean>(rv, data, R.layout.pop_book_ver_item) {
                        @Override
                        public void bindConvert(RecyclerViewHolder holder, int position, BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean item, boolean isScrolling) {
                            // Highlighting compares names, so every item with the selected name is
                            // drawn as selected.
                            boolean selected = item.getName().equals(selectName);
                            holder.setText(R.id.tv_book_ver, item.getName());
                            holder.setBg(R.id.tv_book_ver, selected ? R.drawable.shape_solid_theme_5 : R.drawable.shape_border_gray5);
                            holder.setTextColor(context, R.id.tv_book_ver, selected ? R.color.text_color_ff : R.color.text_color_33);
                        }
                    };
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // selectName is updated before the listener runs, so the caller can read the
                    // new choice with getVersion or getVersionCode.
                    selectName = data.get(position).getName();
                    listener.onItemClick(v, position);
                    pop.dismiss();
                }
            });
            rv.setAdapter(adapter);
            return pop;
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }
}
