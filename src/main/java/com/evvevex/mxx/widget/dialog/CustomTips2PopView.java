/*
 * Shows a one-button notice that the account has been signed in on another device. The builder
 * inflates the shared tips layout through Pops, sets the message, and hides the cancel button and
 * its divider. A confirm tap goes to the caller's listener and then closes the popup, so
 * setOnItemClickListener must be called before the popup can be tapped.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * 强制下线提示弹窗：只有 R.id.tv_confirm 一个按钮。
 */
public class CustomTips2PopView extends PopupWindow {

    public CustomTips2PopView(View view) {
        // The popup takes its size from the root view's layout params, which Pops.inflate keeps
        // because it inflates against a throw-away parent.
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

        public CustomTips2PopView create() {
            View view = Pops.inflate(context, R.layout.pop_tips);
            final CustomTips2PopView pop = new CustomTips2PopView(view);
            ((TextView) view.findViewById(R.id.tv_pop_msg)).setText("您的账号已在另一设备登录，请重新登录");
            // Hiding both the cancel button and the divider leaves confirm as the only button in
            // the shared two-button layout.
            view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            view.findViewById(R.id.view_pop_divider).setVisibility(View.GONE);
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so the popup is still showing while the
                    // caller handles the tap.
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
