/*
 * Shows the payment success screen with a header bar styled for the status bar. The "my VIP" link
 * opens VIPInfoActivity and closes this screen. The back control only closes it.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity;
import com.evvevex.mxx.utils.ImmersedStatusbarUtils;

//支付成功页面

public class WXPaySuccActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "WXPaySuccActivity";

    private RelativeLayout rl_banner;

    private RelativeLayout rl_back;//返回按钮
    private TextView tv_vip;//我的VIP

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_result);
        rl_banner = (RelativeLayout) findViewById(R.id.rl_banner);
        // The status bar helper runs after setContentView because it needs the header view found
        // from the inflated layout.
        ImmersedStatusbarUtils.initAfterSetContentView(this,rl_banner);
        rl_banner.setBackgroundColor(getResources().getColor(R.color.text_color_ff));
        tv_vip = (TextView) findViewById(R.id.tv_my_vip);
        rl_back = (RelativeLayout) findViewById(R.id.rl_pay_back);
        tv_vip.setOnClickListener(this);
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_my_vip:
                Intent intent = new Intent(WXPaySuccActivity.this,VIPInfoActivity.class);
                startActivity(intent);
                // Calling finish after starting VIPInfoActivity removes this screen, so going back
                // from the VIP list does not return here.
                finish();
                break;
            case R.id.rl_pay_back:
                finish();
                break;
        }
    }


}
