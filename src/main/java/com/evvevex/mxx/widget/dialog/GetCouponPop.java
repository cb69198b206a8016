/*
 * Shows a list of coupons parsed from JSON, with a single receive button. setData must run before
 * getParam or create, because both walk the coupon list that it fills. create adds one inflated
 * row per coupon to the list container and picks the title from newUser and flag. The receive tap
 * is passed to the caller and then closes the popup. getParam builds the parameter name and a
 * comma-joined id string from the same list.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.bean.CouponsBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * 领取优惠券弹窗：列出券，R.id.tv_receive 交给调用方；getParam 给出领取接口的参数名和 id 串。
 */
public class GetCouponPop extends PopupWindow {

    public GetCouponPop(View view) {
        super(view, view.getLayoutParams().width, view.getLayoutParams().height);
        Pops.init(this);
    }

    public static class Builder {
        private Context context;
        /**
         * When newUser is true, the new-user title wins over whatever flag says.
         */
        private boolean newUser;
        private int flag;
        private List<CouponsBean.DataBean> coupons;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        /**
         * @param flag 0 新人券（已在账户中），1 待领取的券
         */
        public void setData(String json, int flag) {
            this.flag = flag;
            // Gson maps the JSON onto CouponsBean, and the coupon list is its data field.
            coupons = new Gson().fromJson(json, CouponsBean.class).getData();
        }

        /**
         * 领取参数：全部带 userCouponId 时按 userCouponIds 领取，否则按 couponIds，id 以逗号分隔
         */
        public String[] getParam() {
            // byUserCoupon starts true and is cleared by any coupon whose userCouponId is 0. One
            // missing id therefore switches the whole request to couponIds. An empty list keeps it
            // true and gives {"userCouponIds", ""}.
            boolean byUserCoupon = true;
            for (CouponsBean.DataBean coupon : coupons) {
                if (coupon.getUserCouponId() == 0) {
                    byUserCoupon = false;
                }
            }
            StringBuilder ids = new StringBuilder();
            for (CouponsBean.DataBean coupon : coupons) {
                // A comma goes before every id except the first, so ids 5, 7 and 9 become "5,7,9".
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(byUserCoupon ? coupon.getUserCouponId() : coupon.getCouponId());
            }
            return new String[]{byUserCoupon ? "userCouponIds" : "couponIds", ids.toString()};
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public GetCouponPop create() {
            View view = Pops.inflate(context, R.layout.pop_get_coupon);
            final GetCouponPop pop = new GetCouponPop(view);
            ((TextView) view.findViewById(R.id.tv_coupon_title)).setText(newUser ? "新人专享优惠券" : (flag == 1 ? "您有优惠券待领取" : "优惠券"));
            ViewGroup list = (ViewGroup) view.findViewById(R.id.ll_coupon_list);
            for (CouponsBean.DataBean coupon : coupons) {
                View item = Pops.inflate(context, R.layout.pop_get_coupon_item);
                // Type 1 rows show the amount and the minimum spend, each divided by 100. Any
                // other type shows the trial-voucher label and drops the minimum-spend text.
                boolean isCoupon = coupon.getType() == 1;
                // des 1 and 2 have their own scope text, and every other value falls through to
                // the third text.
                String scope = coupon.getDes() == 1 ? "仅限直播课使用" : (coupon.getDes() == 2 ? "通用券" : "仅限录播课使用");
                ((TextView) item.findViewById(R.id.tv_coupon_amount)).setText(isCoupon ? "￥" + coupon.getAmount() / 100 : "体验券");
                ((TextView) item.findViewById(R.id.tv_coupon_name)).setText(coupon.getName());
                ((TextView) item.findViewById(R.id.tv_coupon_desc)).setText(
                        (isCoupon ? "满" + coupon.getLimits() / 100 + "元可用 · " : "") + scope);
                list.addView(item);
            }
            view.findViewById(R.id.tv_receive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it can still call getParam on this
                    // builder to send the receive request.
                    listener.setOnItemClick(v);
                    pop.dismiss();
                }
            });
            return pop;
        }

        public interface OnItemClickListener {
            void setOnItemClick(View view);
        }
    }
}
