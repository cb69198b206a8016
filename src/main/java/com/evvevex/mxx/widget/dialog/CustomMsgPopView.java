/*
 * A popup built from pop_custom_msg. The Builder collects an optional title, message and button
 * text plus a click listener. create inflates the view, fills only the fields that were set and
 * wires the button. The popup takes its size from the inflated view's layout params and passes
 * itself to Pops.init.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * 居中提示弹窗：标题、内容和一个按钮（R.id.tv_commit），点击交给调用方后关闭。
 */
public class CustomMsgPopView extends PopupWindow {

    public CustomMsgPopView(View view) {
        // The view's layout params must be non-null, because width and height are read from them.
        super(view, view.getLayoutParams().width, view.getLayoutParams().height);
        Pops.init(this);
    }

    public static class Builder {
        private Context context;
        private String titleMsg;
        private String msg;
        private String btnTxt;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitleMsg(String titleMsg) {
            this.titleMsg = titleMsg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setBtnTxt(String btnTxt) {
            this.btnTxt = btnTxt;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public CustomMsgPopView create() {
            View view = Pops.inflate(context, R.layout.pop_custom_msg);
            final CustomMsgPopView pop = new CustomMsgPopView(view);
            // Text that is not set keeps whatever the layout gives it.
            if (titleMsg != null) {
                ((TextView) view.findViewById(R.id.tv_pop_title)).setText(titleMsg);
            }
            if (msg != null) {
                ((TextView) view.findViewById(R.id.tv_pop_msg)).setText(msg);
            }
            TextView tvCommit = (TextView) view.findViewById(R.id.tv_commit);
            if (btnTxt != null) {
                tvCommit.setText(btnTxt);
            }
            // the listener is read at click time: callers may set it after create()
            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener must be set before the button is clicked, since it is called
                    // without a null check.
                    listener.setOnItemClick(v);
                    // The popup is dismissed after the callback returns, so it is still showing
                    // while the callback runs.
                    pop.dismiss();
                }
            });
            return pop;
        }

        public interface OnItemClickListener {
            /**
             * Receives the clicked button view.
             */
            void setOnItemClick(View view);
        }
    }
}
