// Stand-in for RichText's SimpleImageFixCallback (com.zzhoujay.richtext): image hooks with empty bodies.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public class SimpleImageFixCallback {
    public void onInit(ImageHolder holder) {
    }

    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
    }
}
