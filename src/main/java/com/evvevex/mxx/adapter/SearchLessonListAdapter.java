/*
 * Lists lesson search results and opens the lesson detail screen when a result is tapped. Each
 * row's image, title, exercise count, grade and subject labels, teacher and learn count come from
 * the SearchLessonBean.DataBean at its position. Grade and subject codes are mapped to fixed
 * labels. The row's click listener copies the id, title, image URL, subject and fee into an
 * Intent. The constructor keeps the caller's list, so the count and the rows follow it.
 */
package com.evvevex.mxx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.first_point.LessonDetailActivity;
import com.evvevex.mxx.bean.SearchLessonBean;
import com.evvevex.mxx.utils.GlideUtils;

import java.util.ArrayList;

public class SearchLessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<SearchLessonBean.DataBean> mLessonsBeanArrayList;

    public SearchLessonListAdapter(Context context, ArrayList<SearchLessonBean.DataBean> lessonsBeans) {
        this.mContext = context;
        this.mLessonsBeanArrayList = lessonsBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The same layout is used for every row; the view type argument is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_list, viewGroup, false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof LessonViewHolder) {
            Context context = mContext;
            // The "" + prefix in the setText calls below makes each value a String, so numeric
            // counts are shown as text and not read as resource ids. The title is limited to one
            // line and at most 12 ems wide, and the exercise count is prefixed with a fixed label.
            String url = mLessonsBeanArrayList.get(position).getImgUrl();
            GlideUtils.glideLoader(context, url, ((LessonViewHolder) viewHolder).item_lesson_img);
            ((LessonViewHolder) viewHolder).item_lesson_name_tv.setText("" + mLessonsBeanArrayList.get(position).getTitle());
            ((LessonViewHolder) viewHolder).item_lesson_name_tv.setMaxLines(1);
            ((LessonViewHolder) viewHolder).item_lesson_name_tv.setMaxEms(12);
            ((LessonViewHolder) viewHolder).item_lesson_xiti_num_tv.setText("习题: " + mLessonsBeanArrayList.get(position).getEgCount());
            // 学段
            switch (mLessonsBeanArrayList.get(position).getGrade()) {
                // Grades 0, 1 and 2 select the primary, junior high and senior high labels. Any
                // other grade leaves item_lesson_leimu_tv with whatever text it already holds,
                // unlike the subject switch below, which blanks its label.
                case 0:
                    ((LessonViewHolder) viewHolder).item_lesson_leimu_tv.setText("小学");
                    break;
                case 1:
                    ((LessonViewHolder) viewHolder).item_lesson_leimu_tv.setText("初中");
                    break;
                case 2:
                    ((LessonViewHolder) viewHolder).item_lesson_leimu_tv.setText("高中");
                    break;
                default:
                    break;
            }
            // 科目
            switch (mLessonsBeanArrayList.get(position).getSubject()) {
                // Subject codes 0, 1 and 2 map to three subjects; other values clear the label.
                case 0:
                    ((LessonViewHolder) viewHolder).item_lesson_jibie_tv.setText("数学");
                    break;
                case 1:
                    ((LessonViewHolder) viewHolder).item_lesson_jibie_tv.setText("物理");
                    break;
                case 2:
                    ((LessonViewHolder) viewHolder).item_lesson_jibie_tv.setText("化学");
                    break;
                default:
                    ((LessonViewHolder) viewHolder).item_lesson_jibie_tv.setText("");
                    break;
            }
            ((LessonViewHolder) viewHolder).item_lesson_jiaoshi_tv.setText("" + mLessonsBeanArrayList.get(position).getTeacher());
            ((LessonViewHolder) viewHolder).item_lesson_guankanshuliang_tv.setText("" + mLessonsBeanArrayList.get(position).getLearnCount());
            ((LessonViewHolder) viewHolder).item_lesson_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keys mLessonId, title, imgUrl and subject match the ones
                    // FreeLessonAdapter sends. Here the fee is sent as vitalityValue and no isFree
                    // extra is added. The position used is the one captured when this row was
                    // bound.
                    Intent intent = new Intent(mContext, LessonDetailActivity.class);
                    intent.putExtra("mLessonId", mLessonsBeanArrayList.get(position).getId());
                    intent.putExtra("title", mLessonsBeanArrayList.get(position).getTitle());
                    intent.putExtra("imgUrl", mLessonsBeanArrayList.get(position).getImgUrl());
                    intent.putExtra("subject", mLessonsBeanArrayList.get(position).getSubject());
                    intent.putExtra("vitalityValue", mLessonsBeanArrayList.get(position).getFee());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per search result; an empty list shows no rows.
        return mLessonsBeanArrayList.size();
    }

    class LessonViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_lesson_img;
        private TextView item_lesson_name_tv;
        private TextView item_lesson_xiti_num_tv;
        private TextView item_lesson_leimu_tv;
        private TextView item_lesson_jibie_tv;
        private TextView item_lesson_jiaoshi_tv;
        private TextView item_lesson_guankanshuliang_tv;
        private LinearLayout item_lesson_ll;

        public LessonViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in item_lesson_list; item_lesson_ll is the row container that
            // receives the click listener.
            item_lesson_img = itemView.findViewById(R.id.item_lesson_img);
            item_lesson_name_tv = itemView.findViewById(R.id.item_lesson_name_tv);
            item_lesson_xiti_num_tv = itemView.findViewById(R.id.item_lesson_xiti_num_tv);
            item_lesson_leimu_tv = itemView.findViewById(R.id.item_lesson_leimu_tv);
            item_lesson_jibie_tv = itemView.findViewById(R.id.item_lesson_jibie_tv);
            item_lesson_jiaoshi_tv = itemView.findViewById(R.id.item_lesson_jiaoshi_tv);
            item_lesson_guankanshuliang_tv = itemView.findViewById(R.id.item_lesson_guankanshuliang_tv);
            item_lesson_ll = itemView.findViewById(R.id.item_lesson_ll);
        }
    }
}
