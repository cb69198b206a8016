/*
 * An update prompt showing the version, prefixed with "V", and the release notes. Update-now and
 * later go through one handler, so the caller checks the view id to decide whether to start the
 * update. The popup closes after either tap.
 */
package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvevex.mxx.R;

/**
 * 版本更新弹窗：版本号、更新说明、立即更新（R.id.tv_commit）和以后再说。
 */
public class UpgradePopView extends PopupWindow {

    public UpgradePopView(View view) {
        super(view, view.getLayoutParams().width, view.getLayoutParams().height);
        Pops.init(this);
    }

    public static class Builder {
        private Context context;
        private String content;
        private String version;
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public UpgradePopView create() {
            View view = Pops.inflate(context, R.layout.pop_upgrade);
            // String concatenation turns a version that was never set into "Vnull", so call
            // setVersion before create.
            final UpgradePopView pop = new UpgradePopView(view);
            ((TextView) view.findViewById(R.id.tv_upgrade_version)).setText("V" + version);
            ((TextView) view.findViewById(R.id.tv_upgrade_content)).setText(content);
            // The shared handler passes either tv_commit or tv_cancel to the caller.
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.setOnItemClick(v);
                    pop.dismiss();
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(click);
            view.findViewById(R.id.tv_cancel).setOnClickListener(click);
            return pop;
        }

        public interface OnItemClickListener {
            void setOnItemClick(View view);
        }
    }
}
