/*
 * Shows which identity, parent or student, the app is currently running as and offers a button to
 * switch to the other. loadData reads MyApplication.isParent() to set the label, icon, button text
 * and userType; the button opens PhoneLoginActivity with that userType and a changeUserType flag
 * set to true. The screen takes event-bus events and re-runs loadData when one with code 7
 * arrives, so the display can change without recreating the screen.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.view.View;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityChangeUserTypeBinding;
import com.evvevex.mxx.utils.SpUtil;

public class ChangeUserTypeActivity extends BaseActivity2<ActivityChangeUserTypeBinding> {
    /**
     * Current identity as set by loadData, 2 for parent and 0 otherwise; sent unchanged to the
     * login screen.
     */
    private int userType = 0;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_change_user_type);
        setTitle("切换身份");
        bindingView.tvChangeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeUserTypeActivity.this, PhoneLoginActivity.class);
                intent.putExtra("userType", userType);
                intent.putExtra("changeUserType", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        SpUtil.getUserType();
        String value;
        if (MyApplication.isParent()) {//家长
            userType = 2;
            value = "当前身份状态: " + "家长";
            bindingView.tvChangeType.setText("切换至学生端");
            bindingView.ivType.setImageResource(R.mipmap.per_switch_parent);
        } else {
            userType = 0;
            value = "当前身份状态: " + "学生";
            bindingView.tvChangeType.setText("切换至家长端");
            bindingView.ivType.setImageResource(R.mipmap.per_switch_student);
        }
        bindingView.tvCurrentType.setText(value);
    }

    @Override
    protected void receiveEvent(EventBean bean) {
        // Events with any code other than 7 are ignored.
        switch (bean.getCode()) {
            case 7:
                loadData();
                break;
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }
}
