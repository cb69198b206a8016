// Stand-in for JMessage's UserInfo: an IM account's profile.
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    private final String userName;
    private String nickname;
    private File avatarFile;

    public enum Field {
        nickname
    }

    public UserInfo(String userName) {
        this.userName = userName;
        // Unlike JMessage, which leaves an unset nickname empty, this stub starts the nickname as
        // the user name.
        this.nickname = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }
}
