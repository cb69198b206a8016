// Stand-in for RichText's Callback (com.zzhoujay.richtext): told when the text has been rendered.
package com.zzhoujay.richtext.callback;

public interface Callback {
    void done(boolean imageLoadDone);
}
