/*
 * An input dialog whose OK button does not close it by itself. The caller reads the trimmed text
 * with getEtContent, checks it, and then calls addFolderSucc to either close the dialog or show an
 * error line. The Builder holds the dialog and its views, so getEtContent and addFolderSucc work
 * only after create has run. Call setErrorTips before a failed addFolderSucc, because that text is
 * what the error line shows.
 */
package com.evvevex.mxx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * 输入框弹窗（添加资料夹）。确定不会自动关闭，由调用方根据结果调用 addFolderSucc。
 */
public class EditDialog extends Dialog {

    public EditDialog(Context context) {
        super(context, R.style.MsgDialogStyle);
    }

    public static class Builder {
        private Context context;
        private EditDialog dialog;
        private EditText etContent;
        private TextView tvError;
        private String errorTips;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setOkBtn(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        public void setCancelBtn(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
        }

        public String getEtContent() {
            // Leading and trailing spaces are dropped, so "  abc " becomes "abc" and an entry of
            // only spaces becomes an empty string.
            return etContent.getText().toString().trim();
        }

        public void setErrorTips(String errorTips) {
            this.errorTips = errorTips;
        }

        /**
         * 成功则关闭弹窗；否则按 showTips 显示或隐藏错误提示，弹窗保留以便重新输入
         */
        public void addFolderSucc(boolean succ, boolean showTips) {
            // On success the dialog closes without touching the error line.
            if (succ) {
                dialog.dismiss();
                return;
            }
            tvError.setText(errorTips);
            // Calling with succ false and showTips false hides the error line, which clears an
            // error shown on an earlier attempt.
            tvError.setVisibility(showTips ? View.VISIBLE : View.GONE);
        }

        public EditDialog create() {
            dialog = new EditDialog(context);
            dialog.setContentView(R.layout.dialog_edit);
            // Taps outside the dialog do not close it, so an entry is not lost by accident;
            // cancelable is left unchanged here.
            dialog.setCanceledOnTouchOutside(false);
            etContent = (EditText) dialog.findViewById(R.id.et_dialog_content);
            tvError = (TextView) dialog.findViewById(R.id.tv_dialog_error);
            dialog.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open after this call until the caller passes true to
                    // addFolderSucc.
                    okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing here dismisses the dialog, so the cancel listener has to close it
                    // itself.
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            return dialog;
        }
    }
}
