/*
 * Makes the WebView measure its height to fit its full content instead of scrolling internally, so
 * an enclosing scrollable parent does the scrolling.
 */
package com.evvevex.mxx.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 不自己滚动的 WebView：高度随内容展开，放在可滚动的父布局或列表中使用
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the content height win. The shift by 2 keeps the size
        // inside the 30 bits a MeasureSpec leaves beside its mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
