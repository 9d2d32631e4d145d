// Stand-in for the JMessage IM SDK that talks to the server stand-in: a user as the IM service knows it.
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    public enum Gender { male, female, unknown }

    private final String userName;
    private final String nickname;
    private final String signature;
    private final Gender gender;
    private final File avatarFile;

    UserInfo(String userName, String nickname, String signature, Gender gender, File avatarFile) {
        this.userName = userName;
        this.nickname = nickname;
        this.signature = signature;
        this.gender = gender;
        this.avatarFile = avatarFile;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public Gender getGender() {
        return gender;
    }

    public File getAvatarFile() {
        return avatarFile;
    }
}
