/*
 * Shows the user's orders as three swipeable pages, each an OrderFragment built with index 0, 1 or
 * 2, under tabs titled 全部, 待付款 and 已完成. init sets the layout and title and then builds the pager.
 * The tabs are created from the pager's adapter, so their titles can only be set once the tab
 * layout is linked to the pager.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.databinding.ActivityMyOrderBinding;
import com.evvevex.mxx.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity2<ActivityMyOrderBinding> {

    private static final String TAG = "MyOrderActivity";

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_my_order);
        setTitle("我的订单");
        initTab();
    }

    private void initTab() {
        List<Fragment> fragments = new ArrayList<>();
        // The index given to newInstance pairs with the tab title at the same position, so
        // reordering these lines also means reordering the titles below.
        fragments.add(0, OrderFragment.newInstance(0));
        fragments.add(1, OrderFragment.newInstance(1));
        fragments.add(2, OrderFragment.newInstance(2));
        MyFragmentPageAdapter pageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments);
        bindingView.vpOrder.setAdapter(pageAdapter);
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // rebuild a fragment.
        bindingView.vpOrder.setOffscreenPageLimit(2);
        bindingView.vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Linking creates one tab per adapter page and replaces any earlier tabs, which is why the
        // titles are set after this call.
        bindingView.tabOrder.setupWithViewPager(bindingView.vpOrder);
        bindingView.tabOrder.getTabAt(0).setText("全部");
        bindingView.tabOrder.getTabAt(1).setText("待付款");
        bindingView.tabOrder.getTabAt(2).setText("已完成");
    }

    @Override
    protected void leftClick() {
        finish();
    }
}
