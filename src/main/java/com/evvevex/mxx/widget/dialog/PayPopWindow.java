/*
 * A bottom sheet for choosing the payment method and confirming. The builder holds the price and
 * payType. Tapping either row updates payType and swaps the two check icons. The commit tap calls
 * the caller's listener, which learns the choice by calling getPayType on this builder. payType
 * lives on the builder, so it keeps the last tap across create calls.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvevex.mxx.R;

import java.text.DecimalFormat;

/**
 * 底部选择支付方式弹窗（0 微信，1 支付宝，默认支付宝），确认支付交给调用方。
 */
public class PayPopWindow extends PopupWindow {

    public PayPopWindow(View view) {
        super(view, view.getLayoutParams().width, view.getLayoutParams().height);
        Pops.init(this);
    }

    public static class Builder {
        private Context context;
        private float price;
        /**
         * 1 is the default choice, matching the class comment's 0 and 1 codes.
         */
        private int payType = 1;
        private View.OnClickListener commitListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setCommitListener(View.OnClickListener commitListener) {
            this.commitListener = commitListener;
        }

        public int getPayType() {
            return payType;
        }

        public PayPopWindow create() {
            View view = Pops.inflate(context, R.layout.pop_pay);
            final PayPopWindow pop = new PayPopWindow(view);
            ((TextView) view.findViewById(R.id.tv_pay_price)).setText("￥" + new DecimalFormat("0.00").format(price));
            final ImageView ivWx = (ImageView) view.findViewById(R.id.iv_pay_wx);
            final ImageView ivZfb = (ImageView) view.findViewById(R.id.iv_pay_zfb);
            view.findViewById(R.id.rl_pay_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // payType changes before the icons swap, so a later getPayType matches the
                    // highlighted row.
                    payType = 0;
                    ivWx.setImageResource(R.mipmap.pay_icon_pre);
                    ivZfb.setImageResource(R.mipmap.pay_icon_nor);
                }
            });
            view.findViewById(R.id.rl_pay_zfb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType = 1;
                    ivZfb.setImageResource(R.mipmap.pay_icon_pre);
                    ivWx.setImageResource(R.mipmap.pay_icon_nor);
                }
            });
            view.findViewById(R.id.tv_pay_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss. It should read getPayType here, because
                    // commitListener itself receives only the view.
                    commitListener.onClick(v);
                    pop.dismiss();
                }
            });
            return pop;
        }
    }
}
