/*
 * Pages through a list of views that were built beforehand. Each page's key object is the view
 * itself, which is what lets isViewFromObject compare the two by identity.
 */
package com.evvevex.mxx.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class GuideAdapter extends PagerAdapter {
    private ArrayList<View> viewArrayList;

    public GuideAdapter() {


    }
    public GuideAdapter(ArrayList<View> viewArrayList){

        this.viewArrayList=viewArrayList;
    }

    @Override
    public int getCount() {
        return viewArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The view is added to the container and also returned as the key for the page.
        container.addView(viewArrayList.get(position));
        return viewArrayList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is looked up again by position instead of cast from the key, so the list must
        // not change while pages are live.
        container.removeView(viewArrayList.get(position));


    }
}
