// Stand-in for ShareSDK's OnekeyShare share menu. No platform can share here and no callback is
// set, so showing the menu does nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    public void disableSSOWhenAuthorize() {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void show(Context context) {
    }
}
