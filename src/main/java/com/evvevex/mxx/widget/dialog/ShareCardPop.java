/*
 * A share sheet for gifting a coupon. The top half is a preview card built from a five-element
 * string array. The four platform icons share one click handler that passes the tapped view to the
 * caller and closes the popup, while cancel just closes it. setCardInfo must be called before
 * create, which reads indices 0 to 4.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * 赠送优惠券的分享弹窗：上方是券的预览，下方分享平台交给调用方。
 */
public class ShareCardPop extends PopupWindow {

    public ShareCardPop(View view) {
        super(view, view.getLayoutParams().width, view.getLayoutParams().height);
        Pops.init(this);
    }

    public static class Builder {
        private Context context;
        private String[] cardInfo;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * info: 类型, 满减说明, 有效期, 金额（元）, 适用范围
         */
        public void setCardInfo(String[] cardInfo) {
            this.cardInfo = cardInfo;
        }

        public ShareCardPop create() {
            View view = Pops.inflate(context, R.layout.pop_share_card);
            final ShareCardPop pop = new ShareCardPop(view);
            // Putting the literal first means a null or any other type value counts as a trial
            // voucher instead of throwing.
            boolean isCoupon = "1".equals(cardInfo[0]);
            ((TextView) view.findViewById(R.id.tv_card_amount)).setText(isCoupon ? "￥" + cardInfo[3] : "体验券");
            ((TextView) view.findViewById(R.id.tv_card_name)).setText((isCoupon ? "优惠券 · " : "课程体验券 · ") + cardInfo[4]);
            TextView tvLimit = (TextView) view.findViewById(R.id.tv_card_limit);
            tvLimit.setText(cardInfo[1]);
            // The minimum-spend line is filled in every case but shown only for coupons; trial
            // vouchers hide it.
            tvLimit.setVisibility(isCoupon ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.tv_card_time)).setText(cardInfo[2]);
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller works out which platform was chosen from v.getId(); the listener
                    // must be set before any icon is tapped.
                    listener.setOnItemClick(v);
                    pop.dismiss();
                }
            };
            view.findViewById(R.id.iv_wx).setOnClickListener(click);
            view.findViewById(R.id.iv_wxm).setOnClickListener(click);
            view.findViewById(R.id.iv_qq).setOnClickListener(click);
            view.findViewById(R.id.iv_wb).setOnClickListener(click);
            // Cancel closes the popup without calling the listener.
            view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
