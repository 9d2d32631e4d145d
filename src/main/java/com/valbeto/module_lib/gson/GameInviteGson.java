/*
 * Holds one game invite as read-only text fields. No setter or constructor writes them, so only
 * reflection fills them. Every value, including the online flag and the creation time, stays a
 * String for callers to parse or compare.
 */
package com.valbeto.module_lib.gson;

public class GameInviteGson {
    private String gameLogo;
    private String createTime;
    private String gameTitle;
    private String game;
    private String gameSlogan;
    /**
     * Kept as text rather than a boolean, and getIsOnline returns it unchanged.
     */
    private String isOnline;
    private String username;
    private String nickname;
    private String avatar;

    public String getGameLogo() {
        return gameLogo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getGame() {
        return game;
    }

    public String getGameSlogan() {
        return gameSlogan;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
