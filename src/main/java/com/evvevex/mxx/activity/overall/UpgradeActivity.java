/*
 * Shows an upgrade prompt driven by the Beta upgrade library. It fills the title and feature text
 * from Beta's upgrade info, starts or cancels the download through Beta, and relabels the start
 * button from each DownloadTask status. A download listener registered in onCreate calls the same
 * updateBtn while the activity lives, and onDestroy unregisters it.
 */
package com.evvevex.mxx.activity.overall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.evvevex.mxx.R;

public class UpgradeActivity extends Activity {

    private Button cancel;
    private TextView start, version, content;
    private RelativeLayout rl_upgrade_pop, ll_upgrade_pop_main;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        //设置显示的布局文件
        setContentView(R.layout.activity_upgrade);
        version = getView(R.id.tv_version);
        rl_upgrade_pop = getView(R.id.rl_upgrade_pop);

        ll_upgrade_pop_main = getView(R.id.ll_upgrade_pop_main);
        content = getView(R.id.tv_content);

        cancel = getView(R.id.cancel);
        start = getView(R.id.tv_commit);
        // Labels the button from Beta's existing task before any click. A null task leaves the
        // layout's own text.
        updateBtn(Beta.getStrategyTask());

        version.setText(Beta.getUpgradeInfo().title);
        content.setText(Beta.getUpgradeInfo().newFeature);

        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The task returned here relabels the button. When it reports status 2, the
                // activity finishes instead of staying on screen.
                DownloadTask task = Beta.startDownload();
                updateBtn(task);
                // 2: downloading
                if (task.getStatus() == 2)
                    finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Beta.cancelDownload();
                finish();
            }
        });

        // The empty handlers make both containers clickable, so taps on them are consumed and do
        // nothing.
        rl_upgrade_pop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        ll_upgrade_pop_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        // Progress, completion and failure all just relabel the button from the task's latest
        // status.
        Beta.registerDownloadListener(new DownloadListener() {


            @Override
            public void onReceive(DownloadTask task) {
                updateBtn(task);
            }


            @Override
            public void onCompleted(DownloadTask task) {
                updateBtn(task);
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                updateBtn(task);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops download callbacks from calling updateBtn on a destroyed activity's views.
        Beta.unregisterDownloadListener();
    }

    public void updateBtn(final DownloadTask task) {
        if (task == null)
            return;
        // Statuses 1, 2 and 3 each get their own label. 4, 5 and 0 share the start-download label,
        // and any other value leaves the text unchanged.
        switch (task.getStatus()) {
            case 1:
                start.setText("安装");
                break;
            case 2:
                start.setText("暂停");
                break;
            case 3:
                start.setText("继续下载");
                break;
            case 4:
            case 5:
            case 0:
                start.setText("开始下载");
                break;
        }
    }

    /**
     * Unchecked cast: the caller's declared type must match the view, or a ClassCastException
     * surfaces at the assignment.
     */
    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

}
