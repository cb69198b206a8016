// Stand-in for RichText's ImageHolder (com.zzhoujay:richtext): one image of the rendered text.
package com.zzhoujay.richtext;

public class ImageHolder {
    public enum ScaleType { none }

    // Display size handed to the fix callback's onSizeReady.
    public static class SizeHolder {
    }
}
