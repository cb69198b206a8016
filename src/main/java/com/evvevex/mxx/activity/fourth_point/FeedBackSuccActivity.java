/*
 * Shows a confirmation page whose title and text depend on the integer "pay_type" extra. Value
 * 1001 shows an order message, 1002 shows a purchase message and posts events 277 and 3, and any
 * other value, including a missing extra, keeps the feedback title and layout text.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.view.View;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityFeedbackSuccBinding;
import com.evvevex.mxx.utils.EventBusUtil;

/**
 * 反馈后的提示页
 */
public class FeedBackSuccActivity extends BaseActivity2<ActivityFeedbackSuccBinding> {


    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_feedback_succ);

        // A missing extra reads as 0 and falls to the default branch, which is how
        // FeedBackActivity's plain intent lands here.
        int type = getIntent().getIntExtra("pay_type", 0);
        switch (type) {
            case 1001:
                setTitle("订单详情");
                bindingView.tvTips.setText("暑假课程购买成功\n有效期至2019年9月1日，请悉知！");
                bindingView.tvTipsDetail.setVisibility(View.GONE);
                break;
            case 1002:
                setTitle("购买成功");
                bindingView.tvTips.setText("课程购买成功！");
                bindingView.tvTipsDetail.setVisibility(View.GONE);

                // Both events are posted as soon as the page initialises, 277 first and then 3.
                EventBusUtil.sendEvent(new EventBean(277));
                EventBusUtil.sendEvent(new EventBean(3));
                break;
            default:
                setTitle("意见反馈");
                break;
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
