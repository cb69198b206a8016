/*
 * Subclasses the design-library TabLayout and changes none of its behaviour. Its only constructor
 * is the two-argument one that XML inflation calls.
 */
package com.evvevex.mxx.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 优惠券弹窗用的 TabLayout，沿用 design 库 TabLayout 的行为
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
