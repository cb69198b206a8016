/*
 * Immutable holder for a third-party user's id, name, icon and platform name. LoginApi fills it
 * from the platform's PlatformDb and sends it with event 24. Values are stored as given, nulls
 * included.
 */
package com.evvevex.mxx.thirdLogin;

/**
 * 第三方平台返回的用户信息
 */
public class UserInfo {
    private final String userId;
    private final String userName;
    private final String userIcon;
    private final String platformName;

    public UserInfo(String userId, String userName, String userIcon, String platformName) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.platformName = platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getPlatformName() {
        return platformName;
    }
}
