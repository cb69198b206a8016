/*
 * Shows a list of free lessons as cards and opens the lesson detail screen when a card is tapped.
 * onCreateViewHolder inflates the same card layout for every position, and onBindViewHolder fills
 * the image, teacher, learn count and title from the list item at that position. It also attaches
 * a click listener that copies that item's fields into an Intent. The constructor keeps the
 * caller's list by reference, so the item count and the bound data follow that list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.first_point.LessonDetailActivity;
import com.evvevex.mxx.bean.HomeBean;
import com.evvevex.mxx.utils.GlideUtils;

import java.util.List;

public class FreeLessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing list, read by getItemCount and by every bind and click; indexes into it are adapter
     * positions.
     */
    private List<HomeBean.DataBean.FreeLessonsBean> mData;
    /**
     * Used both to inflate rows and to start the detail activity from a click.
     */
    private Context mContext;

    public FreeLessonAdapter(Context context, List<HomeBean.DataBean.FreeLessonsBean> freeLessons) {
        this.mContext = context;
        this.mData = freeLessons;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attach set to false, so the card keeps its layout
        // params while the RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_re_men_kecheng, viewGroup, false);
        return new ReMenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ReMenViewHolder) {
            Context context = mContext;
            String url = mData.get(position).getImgUrl();
            // Image loading is handed to GlideUtils with the card's image view. In the setText
            // calls that follow, the "" + prefix turns each value into a String, so a plain int
            // count is shown as text instead of being read by setText as a string resource id.
            GlideUtils.glideLoader(context,url,((ReMenViewHolder) viewHolder).item_remenkecheng_img);
            ((ReMenViewHolder) viewHolder).item_remenkecheng_teacher_name_tv.setText("" +mData.get(position).getTeacher());
            ((ReMenViewHolder) viewHolder).item_remenkecheng_num_tv.setText("" +mData.get(position).getLearnCount());
            ((ReMenViewHolder) viewHolder).item_remenkecheng_title_tv.setText("" + mData.get(position).getTitle());
              ((ReMenViewHolder) viewHolder).item_remenkecheng_rl.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      // The Intent is built at click time from the position captured when this row
                      // was bound. It sends isFree as true, where SearchLessonListAdapter sends
                      // the fee as vitalityValue instead.
                      Intent intent = new Intent(mContext, LessonDetailActivity.class);
                      intent.putExtra("mLessonId", mData.get(position).getId());
                      intent.putExtra("title", mData.get(position).getTitle());
                      intent.putExtra("imgUrl", mData.get(position).getImgUrl());
                      intent.putExtra("subject", mData.get(position).getSubject());
                      intent.putExtra("isFree", true);
                      mContext.startActivity(intent);
                  }
              });
        }
    }

    @Override
    public int getItemCount() {
        // One card per list entry; an empty list shows no cards.
        return mData.size();
    }

    @Override
    public void onClick(View view) {
    }


    class ReMenViewHolder extends RecyclerView.ViewHolder {

        private ImageView item_remenkecheng_img;
        private TextView item_remenkecheng_title_tv;
        private TextView item_remenkecheng_teacher_name_tv;
        private TextView item_remenkecheng_num_tv;
        private RelativeLayout item_remenkecheng_rl;

        public ReMenViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in item_home_re_men_kecheng, the layout inflated in
            // onCreateViewHolder; item_remenkecheng_rl is the card container that receives the
            // click listener.
            item_remenkecheng_img = itemView.findViewById(R.id.item_remenkecheng_img);
            item_remenkecheng_title_tv = itemView.findViewById(R.id.item_remenkecheng_title_tv);
            item_remenkecheng_teacher_name_tv = itemView.findViewById(R.id.item_remenkecheng_teacher_name_tv);
            item_remenkecheng_num_tv = itemView.findViewById(R.id.item_remenkecheng_num_tv);
            item_remenkecheng_rl = itemView.findViewById(R.id.item_remenkecheng_rl);
        }
    }
}
