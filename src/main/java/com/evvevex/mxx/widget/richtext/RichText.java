/*
 * Shows HTML text in a TextView and fills in its pictures asynchronously. setRichText parses the
 * HTML with Html.fromHtml. Its image getter returns an empty LevelListDrawable at once and starts
 * a Glide bitmap load. When the bitmap arrives, it is scaled by screen density, narrowed to
 * mMaxWidth with its aspect ratio kept, and put into that drawable. The text is then set again so
 * the new size is laid out. mMaxWidth is read only when each load finishes, so a later setRichText
 * call also changes the cap for loads still pending.
 */
package com.evvevex.mxx.widget.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 显示 html 题目文本的 TextView，其中的图片异步加载，超出宽度时按比例缩小
 */
public class RichText extends TextView {
    private int mMaxWidth;

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 图片最大宽度取控件宽度，控件还没有宽度时取屏幕宽度
     */
    public void setRichText(String html) {
        // Width inside the padding. It is 0 or less before the first layout, which selects the
        // screen-width fallback.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        setRichText(html, width > 0 ? width : getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * @param maxWidth 图片最大宽度（px）
     */
    public void setRichText(String html, int maxWidth) {
        mMaxWidth = maxWidth;
        setText(html == null ? "" : Html.fromHtml(html, imageGetter, null));
    }

    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            final LevelListDrawable drawable = new LevelListDrawable();
            // Zero bounds keep the placeholder invisible and take no space until level 1 is added
            // with the real picture.
            drawable.setBounds(0, 0, 0, 0);
            // The load goes through the application context, so the request is not tied to the
            // hosting activity's Glide lifecycle.
            Glide.with(getContext().getApplicationContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    float density = getResources().getDisplayMetrics().density;
                    int w = (int) (bitmap.getWidth() * density);
                    int h = (int) (bitmap.getHeight() * density);
                    if (w > mMaxWidth) {
                        // Integer arithmetic. A 300x200 bitmap at density 2 becomes 600x400. With
                        // mMaxWidth 500, h = 400*500/600 = 333 and w = 500. A cap of 0 would give
                        // a zero-sized image.
                        h = h * mMaxWidth / w;
                        w = mMaxWidth;
                    }
                    drawable.addLevel(1, 1, new BitmapDrawable(getResources(), bitmap));
                    drawable.setBounds(0, 0, w, h);
                    drawable.setLevel(1);
                    // 重新设置文本使图片尺寸生效
                    setText(getText());
                }
            });
            return drawable;
        }
    };
}
