/*
 * A bottom share sheet. The builder inflates the share layout and wires the four platform icons to
 * one handler, which passes the tapped view to the caller and then closes the popup. Cancel only
 * closes the popup.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.evvevex.mxx.R;

/**
 * 底部分享弹窗：微信、朋友圈、QQ、微博（R.id.iv_wx / iv_wxm / iv_qq / iv_wb）交给调用方。
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(View view) {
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

        public SharePopupWindow create() {
            View view = Pops.inflate(context, R.layout.pop_share);
            final SharePopupWindow pop = new SharePopupWindow(view);
            // All four icons share this handler, so the caller tells the platforms apart by
            // v.getId().
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before create's popup is tapped, because the
                    // handler calls it directly.
                    listener.setOnItemClick(v);
                    pop.dismiss();
                }
            };
            view.findViewById(R.id.iv_wx).setOnClickListener(click);
            view.findViewById(R.id.iv_wxm).setOnClickListener(click);
            view.findViewById(R.id.iv_qq).setOnClickListener(click);
            view.findViewById(R.id.iv_wb).setOnClickListener(click);
            // Cancel skips the listener, so the caller is not told when the sheet is dismissed
            // this way.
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
