// Stand-in for RichText (com.zzhoujay:richtext): renders the HTML with Html.fromHtml into the
// TextView at once. Images are not fetched: each <img> gets an empty 0x0 drawable, and the fix
// callback hears of it (onInit, then onSizeReady with that size).
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

public class RichText {
    private final String source;
    private SimpleImageFixCallback fix;
    private Callback done;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    // Rendering is synchronous and keeps no cache, so there is nothing to set up or release.
    public static void initCacheDir(Context context) {
    }

    public static void clear(Object tag) {
    }

    public static void recycle() {
    }

    public RichText bind(Object tag) {
        return this;
    }

    // Border, scale and size act on loaded images, which this stand-in does not have.
    public RichText showBorder(boolean show) {
        return this;
    }

    public RichText scaleType(ImageHolder.ScaleType scaleType) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    public RichText fix(SimpleImageFixCallback callback) {
        fix = callback;
        return this;
    }

    public RichText done(Callback callback) {
        done = callback;
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                Drawable d = new ColorDrawable(0);
                d.setBounds(0, 0, 0, 0);
                if (fix != null) {
                    ImageHolder holder = new ImageHolder();
                    fix.onInit(holder);
                    fix.onSizeReady(holder, 0, 0, new ImageHolder.SizeHolder());
                }
                return d;
            }
        }, null));
        if (done != null) done.done(true);
    }
}
