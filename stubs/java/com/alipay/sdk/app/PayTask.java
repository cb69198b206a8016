// Stand-in for Alipay's PayTask. No payment can be made here, so every order ends unpaid:
// resultStatus 6001 (the user left the payment) for an order, 4000 (payment failed) for an empty one.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息为空，支付失败");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
