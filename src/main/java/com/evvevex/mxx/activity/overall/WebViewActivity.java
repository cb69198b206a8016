/*
 * Shows a web page chosen by the intent's type extra. Types 1, 2 and 4 use a fixed title and url,
 * type 5 uses a fixed title with the linkUrl extra, and types 3 and 6 take both title and linkUrl
 * from extras. init sets the title and url, configures the WebView, then loads the page, and page
 * scripts can close the screen through commitQuestionnaire. Only type 4 shows the et input and
 * installs a layout listener that detects the soft keyboard and moves focus.
 */
package com.evvevex.mxx.activity.overall;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.databinding.ActivityWebview2Binding;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 用于加载服务协议
 */

public class WebViewActivity extends BaseActivity2<ActivityWebview2Binding> {

    private String url;
    private int type;//1：隐私政，2：用户协议；3：其他
    private boolean mIsSoftKeyboardShowing;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;
    private ArrayList<OnSoftKeyboardStateChangedListener> mKeyboardStateListeners;
    private static final String TAG = "WebViewActivity";
    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_webview2);
        // Defaults to 0 when the extra is absent, and 0 matches no case, so neither title nor url
        // is set.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                setTitle("隐私政策");
                url = "http://api.example/privacyPolicy.html";
                break;
            case 2:
                setTitle("用户协议");
                url = "http://api.example/userAgreement.html";
                break;
            case 3:
                String desc = getIntent().getStringExtra("desc");
                setTitle(desc);
                url = getIntent().getStringExtra("linkUrl");
                break;
            case 4:
                setTitle("在线客服");
                url = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID";
                // Only this case shows et and watches the keyboard, so the layout listener exists
                // only for type 4.
                bindingView.et.setVisibility(View.VISIBLE);
                initSoftKeyBoard();
                break;
            case 5:
                setTitle("问卷调查");
                //调研
                url = getIntent().getStringExtra("linkUrl");

                break;
            case 6:
                // Color 0 makes the WebView fully transparent. The background is mutated before
                // its alpha is set, so other users of the same drawable are not changed. The two
                // settings below make the page use its viewport width and zoom out to fit.
                bindingView.webView.setBackgroundColor(0);
                bindingView.webView.getBackground().mutate().setAlpha(0);
                bindingView.webView.getSettings().setUseWideViewPort(true);
                bindingView.webView.getSettings().setLoadWithOverviewMode(true);
                String title = getIntent().getStringExtra("title");
                setTitle(title);
                url = getIntent().getStringExtra("linkUrl");
                break;
        }
        // Settings and clients must be in place before loadUrl, or the first page would load
        // without JavaScript or the bridge.
        initWebView();
        bindingView.webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        bindingView.webView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes of app cache, stored under the app's cache directory.
        bindingView.webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        bindingView.webView.getSettings().setAppCachePath(appCachePath);
        bindingView.webView.getSettings().setAllowFileAccess(false);
        bindingView.webView.getSettings().setAppCacheEnabled(true);
        bindingView.webView.setHorizontalScrollBarEnabled(false);//水平不显示
        bindingView.webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // 允许使用js
        bindingView.webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page scripts as window.android. From API 17 on, only methods
        // marked @JavascriptInterface, here commitQuestionnaire, are callable.
        bindingView.webView.addJavascriptInterface(this, "android");
        bindingView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e(TAG, "shouldOverrideUrlLoading url =  " + url);
                // Returning the default result lets the WebView load each link itself, so these
                // overrides only log.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                L.e(TAG, "shouldOverrideUrlLoading2 url =  " + request.toString());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                L.e(TAG, "onPageStarted url =  " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                L.e(TAG, "onPageFinished url =  " + url);
            }
        });
        bindingView.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                L.e(TAG, "message = " + message);
                // The message is logged, then the super call keeps the default alert handling.
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    /**
     * 提交了问卷
     */
    @JavascriptInterface
    public void commitQuestionnaire() {
        // Page JavaScript calls this on a WebView background thread, not the UI thread.
        finish();
    }

    private void initSoftKeyBoard() {
        mIsSoftKeyboardShowing = false;
        mKeyboardStateListeners = new ArrayList<>();
        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                WebViewActivity.this.getWindow().getDecorView()
                        .getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = ScreenUtil
                        .getScreenHeightPx(WebViewActivity.this);
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                // The keyboard counts as shown when the hidden strip is more than a third of the
                // screen. On a 1920 px screen the threshold is 640, so a visible bottom of 1000
                // gives 920 and counts as shown, while 1800 gives 120 and does not.
                int testHeight = screenHeight / 3;
                boolean hasSoftKey;
                if (heightDifference > testHeight)
                    //若大于存在距离 则表明键盘弹出了，所以给变量赋值
                    hasSoftKey = true;
                else
                    hasSoftKey = false; // 键盘消失

                // Listeners are told only when shown and hidden flip, not on every layout pass.
                // Each one gets the new state and the height difference.
                if (mIsSoftKeyboardShowing && !hasSoftKey ||
                        !mIsSoftKeyboardShowing && hasSoftKey) {
                    mIsSoftKeyboardShowing = hasSoftKey;
                    for (int i = 0; i < mKeyboardStateListeners.size(); i++) {
                        OnSoftKeyboardStateChangedListener l = mKeyboardStateListeners
                                .get(i);
                        l.OnSoftKeyboardStateChanged(mIsSoftKeyboardShowing,
                                heightDifference);
                    }
                }
                // With the keyboard up, et takes focus at once and the WebView takes it back 500
                // ms later on a UI-thread Handler. This repeats on every layout pass that still
                // sees the keyboard.
                if (hasSoftKey) {
                    bindingView.et.requestFocus();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bindingView.webView.requestFocus();
                        }
                    }, 500);
                }
            }
        };
        this.getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    public interface OnSoftKeyboardStateChangedListener {
        public void OnSoftKeyboardStateChanged(boolean show, int keyboardHeight);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Older APIs only have removeGlobalOnLayoutListener, so the call depends on the SDK level.
        if (Build.VERSION.SDK_INT >= 16) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        } else {
            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
        }
        // Passing true also clears the disk cache. The WebView must not be used after destroy.
        bindingView.webView.clearCache(true);
        bindingView.webView.destroy();
    }

    @Override
    protected void leftClick() {
        finish();
    }
}
