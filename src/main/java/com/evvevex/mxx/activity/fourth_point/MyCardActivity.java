/*
 * Shows cards in three tabs of a ViewPager, each tab a CardFragment that gets its tab index as the
 * "cardType" bundle argument (0, 1 or 2). The right title-bar button opens CardIntroActivity. The
 * tab labels are set after setupWithViewPager has made the tabs, so fragment order and label order
 * must match.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.databinding.ActivityMyOrderBinding;
import com.evvevex.mxx.fragment.CardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 卡券中心-我的卡券
 */
public class MyCardActivity extends BaseActivity2<ActivityMyOrderBinding> {

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_my_order);
        setTitle("卡券中心");
        setRightBtn(R.mipmap.order_ic_description);
        initTab();
    }

    private void initTab() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The index i is both the list position and cardType, so tab 0 shows type 0, tab 1 type 1
        // and tab 2 type 2.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("cardType", i);
            CardFragment fragment = CardFragment.newInstance(bundle);
            fragmentList.add(i, fragment);
        }
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        bindingView.vpOrder.setAdapter(adapter);
        // With three pages, a limit of 2 keeps both other pages alive beside the current one, so
        // all three fragments stay loaded while switching tabs.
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
        // setupWithViewPager creates the tabs from the adapter, so getTabAt(0..2) only returns
        // them after this call; the three labels are then set on those tabs in page order.
        bindingView.tabOrder.setupWithViewPager(bindingView.vpOrder);
        bindingView.tabOrder.getTabAt(0).setText("未使用");
        bindingView.tabOrder.getTabAt(1).setText("待领取");
        bindingView.tabOrder.getTabAt(2).setText("已失效");
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // Runs after the base rightClick handling.
        goActivity(CardIntroActivity.class);
    }

    @Override
    protected void leftClick() {
        finish();
    }
}
