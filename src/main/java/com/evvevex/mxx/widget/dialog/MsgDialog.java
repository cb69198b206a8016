/*
 * Builds a centered message dialog with OK and cancel buttons. The Builder stores the text, button
 * colors, outside-tap setting and two listeners. create makes a MsgDialog and passes it to bind,
 * which sets the layout and wires everything up. bind is protected so a subclass builder can apply
 * the same set-up to a dialog it creates. Neither button closes the dialog; the listeners decide
 * that.
 */
package com.evvevex.mxx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * 居中提示框：一段文字，取消和确定两个按钮，按钮点击交给调用方的监听。
 */
public class MsgDialog extends Dialog {

    public MsgDialog(Context context) {
        super(context, R.style.MsgDialogStyle);
    }

    public static class Builder {
        /**
         * context is protected so subclass builders can reach it.
         */
        protected Context context;
        private String msg;
        /**
         * While this is null, the OK button keeps the text from the layout.
         */
        private String okBtnMsg;
        /**
         * Both color codes default to 0, which gives a theme-colored OK and a gray cancel, so OK
         * is the emphasized button by default.
         */
        private int okBtnColor;
        private int cancelBtnColor;
        private boolean cancelOutside;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOkBtnMsg(String okBtnMsg) {
            this.okBtnMsg = okBtnMsg;
        }

        /**
         * 1: 确定按钮用灰色（弱化），其他值为主题色
         */
        public void setOkBtnColor(int okBtnColor) {
            this.okBtnColor = okBtnColor;
        }

        /**
         * 1: 取消按钮用主题色（突出），其他值为灰色
         */
        public void setCancelBtnColor(int cancelBtnColor) {
            this.cancelBtnColor = cancelBtnColor;
        }

        public void setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
        }

        public void setOkBtn(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        public void setCancelBtn(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
        }

        public MsgDialog create() {
            MsgDialog dialog = new MsgDialog(context);
            bind(dialog);
            return dialog;
        }

        protected void bind(final MsgDialog dialog) {
            dialog.setContentView(R.layout.dialog_msg);
            // cancelOutside defaults to false, so by default outside taps do not close the dialog.
            dialog.setCanceledOnTouchOutside(cancelOutside);
            ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).setText(msg);
            TextView tvOk = (TextView) dialog.findViewById(R.id.tv_dialog_ok);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
            if (okBtnMsg != null) {
                tvOk.setText(okBtnMsg);
            }
            // Setting both codes to 1 swaps the emphasis: OK turns gray and cancel takes the theme
            // color.
            tvOk.setTextColor(context.getResources().getColor(okBtnColor == 1 ? R.color.text_color_66 : R.color.app_theme));
            tvCancel.setTextColor(context.getResources().getColor(cancelBtnColor == 1 ? R.color.app_theme : R.color.text_color_66));
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog and BUTTON_POSITIVE are passed the same way AlertDialog passes
                    // them. Both listeners must be set before the buttons are tapped.
                    okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
    }
}
