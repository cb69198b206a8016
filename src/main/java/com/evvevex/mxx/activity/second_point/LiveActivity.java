/*
 * Shows a pager holding one live-lesson fragment and toggles an eye-protection overlay from
 * event-bus codes. The init method sets the layout, hides the toolbar, caches the overlay
 * container and then fills the pager; receiveEvent later hands that cached container to the Util
 * helpers.
 */
package com.evvevex.mxx.activity.second_point;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityLiveBinding;
import com.evvevex.mxx.fragment.LiveLessonFragment;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.Util;

import java.util.ArrayList;

public class LiveActivity extends BaseActivity2<ActivityLiveBinding> {
    private final String TAG = "LiveActivity";
    private FrameLayout fl_eye;
    private int tvSize22 = 22;
    private int tvSize18 = 18;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_live);
        hideToolBar(View.GONE);

        // Cached so that receiveEvent can pass the same container to Util.openEye and
        // Util.closeEye.
        fl_eye = (FrameLayout) findViewById(R.id.fl_eye);
        initTab();
    }

    private void initTab() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LiveLessonFragment.newInstance());
        // The list holds only one fragment, so the pager has one page.
        MyFragmentPageAdapter fragmentPagerAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments);
        bindingView.vpLive.setAdapter(fragmentPagerAdapter);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts into event-bus delivery, which receiveEvent relies on.
        return true;
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        // Codes other than 65 and 66 fall through the switch and are ignored.
        switch (eventBean.getCode()) {
            // open eye-protection overlay
            case 65:
                L.e(TAG, "收到开启护眼");
                Util.openEye(fl_eye);
                break;
            // close eye-protection overlay
            case 66:
                Util.closeEye(fl_eye);
                break;
        }
    }


}
