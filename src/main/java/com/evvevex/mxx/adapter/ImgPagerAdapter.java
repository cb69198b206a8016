/*
 * Supplies a fixed number of banner pages, each a freshly inflated banner_item layout with no
 * per-page data bound to it. The page count comes only from the constructor argument and stays
 * fixed after that.
 */
package com.evvevex.mxx.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvevex.mxx.R;

public class ImgPagerAdapter extends PagerAdapter {
    private int size;

    private Context mContext;

    /**
     * @param context
     * @param size    传入图片轮播的数量
     */

    public ImgPagerAdapter(Context context, int size) {
        this.size = size;

        this.mContext = context;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so the root layout params in banner_item are not applied;
        // addView then attaches the view with the container's defaults.
        View view = LayoutInflater.from(mContext).inflate(R.layout.banner_item, null);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the view, so it can be cast back and removed
        // directly.
        container.removeView((View) object);

    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
