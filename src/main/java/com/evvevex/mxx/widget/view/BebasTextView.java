/*
 * Sets the platform's condensed sans-serif in bold after the superclass applies its XML
 * attributes, so this typeface replaces any set in layout.
 */
package com.evvevex.mxx.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字展示用的窄体粗字 TextView（Bebas 风格，使用系统窄体加粗字体）
 */
public class BebasTextView extends TextView {

    public BebasTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
