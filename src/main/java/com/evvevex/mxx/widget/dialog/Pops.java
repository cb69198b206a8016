package com.evvevex.mxx.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Shared set-up of the popup windows in this package.
 */
final class Pops {

    private Pops() {
    }

    /**
     * Inflates against a throw-away parent so the root keeps its layout_width/height.
     */
    static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    static void init(PopupWindow pop) {
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
    }
}
