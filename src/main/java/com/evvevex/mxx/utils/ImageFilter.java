/*
 * Blurs a bitmap by shrinking it to a quarter of each side and then running three
 * horizontal-then-vertical box blur passes over its ARGB pixels, which together come close to a
 * Gaussian blur; the returned bitmap stays at the reduced size.
 */
package com.evvevex.mxx.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊（缩小后做三次盒式模糊，近似高斯模糊）
 */
public class ImageFilter {
    private static final float SCALE = 0.25f;

    public static Bitmap blurBitmap(Context context, Bitmap image, float radius) {
        int w = Math.max(1, Math.round(image.getWidth() * SCALE));
        int h = Math.max(1, Math.round(image.getHeight() * SCALE));
        // The scaled copy is made mutable in ARGB_8888 so setPixels can write into it; for
        // example, a 400x200 image becomes 100x50.
        Bitmap out = Bitmap.createScaledBitmap(image, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // The radius is in pixels of the reduced image, rounded and at least 1.
        int r = Math.max(1, Math.round(radius));
        int[] pix = new int[w * h];
        out.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each pass blurs rows from pix into tmp, then columns from tmp back into pix, so the
        // final result always ends in pix.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, r, true);
            boxBlur(tmp, pix, w, h, r, false);
        }
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n shrinks there: with r = 2 at i = 0,
                // only indices 0 to 2 are averaged and n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = src[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel is averaged with integer division and packed back; alpha was read
                // with an unsigned shift, so it is not sign-extended.
                dst[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
