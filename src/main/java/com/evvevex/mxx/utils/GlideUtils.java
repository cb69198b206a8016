/*
 * Loads images into ImageViews with Glide, optionally center-cropping them and then clipping them
 * to a circle or a rounded rectangle. Both clip transforms share draw, which paints the source
 * through a BitmapShader into a pooled ARGB_8888 bitmap. getId gives each transform its cache key.
 */
package com.evvevex.mxx.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    public static void glideLoader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param tag 0 圆形图片，1 圆角图片（4dp）
     */
    public static void glideLoader(Context context, String url, ImageView imageView, int tag) {
        // The default corner radius is 4 dp.
        glideLoader(context, url, imageView, tag, 4);
    }

    /**
     * @param tag      0 圆形图片，1 圆角图片
     * @param radiusDp 圆角大小（dp）
     */
    public static void glideLoader(Context context, String url, ImageView imageView, int tag, int radiusDp) {
        // Any tag other than 0 gives rounded corners.
        BitmapTransformation transformation = tag == 0 ? new CircleTransform(context) : new RoundTransform(context, radiusDp);
        // CenterCrop runs first, so the clip applies to the already cropped image.
        Glide.with(context).load(url).transform(new CenterCrop(context), transformation).into(imageView);
    }

    /**
     * 加载本地资源图片，带占位图和错误图
     */
    public static void glideLoader(Context context, int placeholder, int error, int resId, ImageView imageView) {
        Glide.with(context).load(resId).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * 图片适应控件大小
     */
    public static void glideLoaderFit(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The shorter side sets the square, and half of it as the corner radius turns the
            // rounded rect into a circle; a 200x100 input gives a 100x100 circle.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            float r = size / 2f;
            return draw(pool, toTransform, size, r);
        }

        @Override
        public String getId() {
            return "GlideUtils.CircleTransform";
        }
    }

    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int dp) {
            super(context);
            // dp is converted with the system display density; for example, 4 dp at density 3
            // gives 12 px.
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Size 0 keeps the source's own width and height, so only the corners are clipped.
            return draw(pool, toTransform, 0, radius);
        }

        @Override
        public String getId() {
            // The radius is part of the id, so different radii are cached separately.
            return "GlideUtils.RoundTransform" + radius;
        }
    }

    /**
     * size>0 时从中心裁成 size*size 的正方形，再按 radius 画圆角
     */
    private static Bitmap draw(BitmapPool pool, Bitmap source, int size, float radius) {
        int w = size > 0 ? size : source.getWidth();
        int h = size > 0 ? size : source.getHeight();
        // A pooled bitmap of the right size is reused when one is available; otherwise a new one
        // is allocated.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        if (size > 0) {
            Matrix m = new Matrix();
            // Shifts the shader so the square covers the center of the source; for 200x100 and
            // size 100 the offset is -50 horizontally and 0 vertically.
            m.setTranslate(-(source.getWidth() - w) / 2f, -(source.getHeight() - h) / 2f);
            shader.setLocalMatrix(m);
        }
        paint.setShader(shader);
        // Pixels outside the rounded rect are left transparent, which ARGB_8888 can hold.
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return result;
    }
}
