/*
 * Asks the user to choose one of two types by tapping one of two rows, then moves on to the grade
 * screen. Each row listener sets userType, highlights its own label and icon, greys the other row,
 * and brings the next button to full alpha and enabled. Next refuses with a toast while userType
 * is -1. Otherwise it stores the type through SpUtil, registers this activity with AppManager and
 * opens SelectUserGradeActivity without finishing itself.
 */
package com.evvevex.mxx.activity.welcome;

import android.content.Intent;
import android.view.View;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.databinding.ActivitySelectUserTypeBinding;
import com.evvevex.mxx.utils.AppManager;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

public class SelectUserTypeActivity extends BaseActivity2<ActivitySelectUserTypeBinding> {

    /**
     * -1 until a row is tapped; the rlParent row sets 2 and the rlSt row sets 0.
     */
    private int userType = -1;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_select_user_type);

        hideToolBar(View.GONE);

        // Starts dimmed at alpha 60; either row listener raises it to 255 and enables the button.
        bindingView.tvNext.getBackground().mutate().setAlpha(60);
        bindingView.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userType = 2;

                bindingView.tvParent.setTextColor(getResources().getColor(R.color.app_theme));
                bindingView.tvSt.setTextColor(getResources().getColor(R.color.text_color_66));

                bindingView.ivParent.setImageResource(R.mipmap.login_ic_parent_pre);
                bindingView.ivStudent.setImageResource(R.mipmap.login_ic_st_nor);

                bindingView.tvNext.getBackground().mutate().setAlpha(255);
                bindingView.tvNext.setEnabled(true);
            }
        });

        bindingView.rlSt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userType = 0;

                bindingView.tvSt.setTextColor(getResources().getColor(R.color.app_theme));
                bindingView.tvParent.setTextColor(getResources().getColor(R.color.text_color_66));
                bindingView.ivStudent.setImageResource(R.mipmap.login_ic_st_pre);
                bindingView.ivParent.setImageResource(R.mipmap.login_ic_parent_nor);

                bindingView.tvNext.getBackground().mutate().setAlpha(255);
                bindingView.tvNext.setEnabled(true);
            }
        });

        bindingView.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userType < 0) {
                    ToastUtil.show("请选择用户类型");
                    return;
                }

                SpUtil.setUserType(userType);
                // Registered here so SelectUserGradeActivity can ask AppManager to finish this
                // screen once a grade is saved.
                AppManager.getAppManager().addActivity(SelectUserTypeActivity.this);
                startActivity(new Intent(SelectUserTypeActivity.this, SelectUserGradeActivity.class));
            }
        });
    }
}
