/*
 * Builds a spinner dialog with an optional message line. create makes a new dialog on each call
 * and applies the builder's message, visibility and cancel settings to it.
 */
package com.evvevex.mxx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * 加载中弹框：转圈，可选一行文字。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * With showMessage false (the default), tv_loading_msg keeps the visibility set in the
         * layout, and setMessage on its own changes nothing on screen.
         */
        private boolean showMessage;
        /**
         * cancelable and cancelOutside both default to false. Unless the caller sets them, neither
         * the back key nor an outside tap closes the dialog.
         */
        private boolean cancelable;
        private boolean cancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setContentView(R.layout.dialog_loading);
            TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_loading_msg);
            // The message is written only when it is to be shown.
            if (showMessage) {
                tvMsg.setText(message);
                tvMsg.setVisibility(View.VISIBLE);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
