/*
 * Asks the user to confirm leaving full-screen viewing, using the same tips layout as the
 * one-button notice but keeping both buttons. Cancel and confirm share one click handler that
 * passes the tapped view to the caller and then closes the popup. The caller tells the two choices
 * apart by the view's id.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * 退出全屏确认弹窗：R.id.tv_cancel / R.id.tv_confirm 交给调用方。
 */
public class CustomTipsPopView extends PopupWindow {

    public CustomTipsPopView(View view) {
        super(view, view.getLayoutParams().width, view.getLayoutParams().height);
        Pops.init(this);
    }

    public static class Builder {
        private Context context;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public CustomTipsPopView create() {
            View view = Pops.inflate(context, R.layout.pop_tips);
            final CustomTipsPopView pop = new CustomTipsPopView(view);
            ((TextView) view.findViewById(R.id.tv_pop_msg)).setText("确定退出全屏观看吗？");
            // One handler serves both buttons, so a caller that needs to act only on confirm must
            // check v.getId() against R.id.tv_confirm.
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before either button is tapped, because the handler
                    // calls it directly.
                    listener.setOnItemClick(v);
                    pop.dismiss();
                }
            };
            view.findViewById(R.id.tv_cancel).setOnClickListener(click);
            view.findViewById(R.id.tv_confirm).setOnClickListener(click);
            return pop;
        }

        public interface OnItemClickListener {
            void setOnItemClick(View view);
        }
    }
}
