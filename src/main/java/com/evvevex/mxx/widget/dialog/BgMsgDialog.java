/*
 * Adds an optional title and top image to MsgDialog's builder. create builds a BgMsgDialog, lets
 * the parent bind its shared fields, and then fills and shows the title and image views only when
 * they were set.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * 带顶部插图和标题的提示框，其余同 MsgDialog。
 */
public class BgMsgDialog extends MsgDialog {

    public BgMsgDialog(Context context) {
        super(context);
    }

    public static class Builder extends MsgDialog.Builder {
        private String title;
        /**
         * 0 means no image, since valid resource ids are nonzero.
         */
        private int bgRes;

        public Builder(Context context) {
            super(context);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBg(int bgRes) {
            this.bgRes = bgRes;
        }

        @Override
        public BgMsgDialog create() {
            BgMsgDialog dialog = new BgMsgDialog(context);
            bind(dialog);
            if (title != null) {
                // When no title or image is set, those views keep the visibility the layout gives
                // them.
                TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_dialog_title);
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (bgRes != 0) {
                ImageView ivBg = (ImageView) dialog.findViewById(R.id.iv_dialog_bg);
                ivBg.setImageResource(bgRes);
                ivBg.setVisibility(View.VISIBLE);
            }
            return dialog;
        }
    }
}
