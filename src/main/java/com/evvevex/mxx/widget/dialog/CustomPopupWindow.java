/*
 * A photo-source popup built from pop_select_photo. One shared click handler on the take-photo,
 * gallery and cancel buttons passes the clicked view to the listener and then dismisses the popup,
 * so the listener tells the buttons apart by view id.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.evvevex.mxx.R;

/**
 * 底部选择头像弹窗：拍照（R.id.id_btn_take_photo）、相册（R.id.id_btn_select）、取消。
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(View view) {
        // The inflated view's layout params must be non-null, since they give the popup's width
        // and height.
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

        public CustomPopupWindow create() {
            View view = Pops.inflate(context, R.layout.pop_select_photo);
            final CustomPopupWindow pop = new CustomPopupWindow(view);
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after create but must
                    // be set before any click, including cancel.
                    listener.setOnItemClick(v);
                    pop.dismiss();
                }
            };
            view.findViewById(R.id.id_btn_take_photo).setOnClickListener(click);
            view.findViewById(R.id.id_btn_select).setOnClickListener(click);
            // Cancel goes through the same handler, so the listener is told about it too.
            view.findViewById(R.id.id_btn_cancel).setOnClickListener(click);
            return pop;
        }

        public interface OnItemClickListener {
            void setOnItemClick(View view);
        }
    }
}
