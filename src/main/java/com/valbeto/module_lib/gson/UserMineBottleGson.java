/*
 * An avatar, nickname, username and sex with a content text, all read-only Strings with no
 * setters.
 */
package com.valbeto.module_lib.gson;

public class UserMineBottleGson {
    private String avatar;
    private String nickname;
    private String content;
    private String username;
    private String sex;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }
}
