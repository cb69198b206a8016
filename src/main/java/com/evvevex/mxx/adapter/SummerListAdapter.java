/*
 * Supplies list rows for summer lessons from a list of data beans. Each row is filled from the
 * bean at its position: the title, the lesson count with a unit suffix, the price scaled down by
 * 100, and a cover image loaded through the Glide helper.
 */
package com.evvevex.mxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.bean.SummerListBean;
import com.evvevex.mxx.utils.GlideUtils;

import java.util.List;

public class SummerListAdapter extends BaseAdapter {
    private List<SummerListBean.DataBean> mData;
    private Context mContext;

    public SummerListAdapter(Context mContext, List<SummerListBean.DataBean> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so no state carries
        // over between rows.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_summer_lesson2, null);
        TextView className = inflate.findViewById(R.id.tv_class_name);
        TextView classNum = inflate.findViewById(R.id.tv_class_num);
        TextView classPrice = inflate.findViewById(R.id.tv_price);
        ImageView summerCover = inflate.findViewById(R.id.iv_summer_cover);
        className.setText(mData.get(position).getTitle());
        classNum.setText(mData.get(position).getClassNum()+"节");
        // The stored price is divided by 100 before display and then turned into text by string
        // concatenation.
        classPrice.setText((mData.get(position).getPrice()/100)+"");
        GlideUtils.glideLoader(mContext,mData.get(position).getImg(),summerCover);
        return inflate;
    }
}
