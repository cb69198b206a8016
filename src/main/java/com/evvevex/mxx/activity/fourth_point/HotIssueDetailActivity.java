/*
 * Shows one question, using the "title" and "answer" intent extras that HotIssueActivity puts on
 * its click intent: the title as plain text and the answer rendered by RichText into tvContent.
 */
package com.evvevex.mxx.activity.fourth_point;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.databinding.ActivityWebviewBinding;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

/**
 * @Description : 热门问题详情
 */
public class HotIssueDetailActivity extends BaseActivity2<ActivityWebviewBinding> {
    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_webview);
        // Sets RichText's cache directory before any content is loaded below.
        RichText.initCacheDir(this);
        setTitle("问题详情");
        String title = getIntent().getStringExtra("title");
        String answer = getIntent().getStringExtra("answer");

        bindingView.tvTitle.setText(title);

        // bind(this) ties this render to the activity, and onDestroy releases it with
        // RichText.clear(this).
        RichText.from(answer)
                .bind(this)
                .showBorder(false)
                .scaleType(ImageHolder.ScaleType.none)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(bindingView.tvContent);
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }
}
