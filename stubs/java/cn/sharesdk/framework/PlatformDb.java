// Stand-in for ShareSDK's PlatformDb: the signed-in account of a platform. This stand-in never
// signs anyone in, so the account is always empty.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
