/*
 * Animates a drop-down panel by stepping its layout height over 300 ms, and rotates an arrow view
 * to match. Opening and closing share createDropAnimator; closing also hides the view once the
 * height reaches 0.
 */
package com.evvevex.mxx.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 下拉面板展开/收起动画，箭头旋转动画
 */
public class AnimUtil {
    private static final long DURATION = 300;

    /**
     * 面板从0展开到指定高度
     */
    public static void animateOpen(View view, int height) {
        // Made visible first so the growing height is drawn from the first frame.
        view.setVisibility(View.VISIBLE);
        createDropAnimator(view, 0, height).start();
    }

    /**
     * 面板从当前高度收起，结束后隐藏
     */
    public static void animateClose(final View view) {
        ValueAnimator animator = createDropAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE after shrinking takes the zero-height panel out of layout.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    public static void animationIvOpen(View iv) {
        // Rotation is an absolute angle, so repeating the call leaves the arrow at 180 degrees
        // instead of turning it further.
        iv.animate().rotation(180).setDuration(DURATION).start();
    }

    public static void animationIvClose(View iv) {
        iv.animate().rotation(0).setDuration(DURATION).start();
    }

    private static ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // The view must already have LayoutParams. Writing the height back through
                // setLayoutParams requests a new layout on every frame.
                lp.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        return animator;
    }
}
