/*
 * Holds the key names under which the logged-in user's profile and settings are saved and read, so
 * every reader and writer uses the same spelling.
 */
package com.valbeto.module_lib.config;

/**
 * SharedPreferences keys of the logged-in user; each key equals its name.
 */
public class UserConfig {
    /**
     * Changing any of these values renames the stored key, so data saved under the old name is no
     * longer found.
     */
    public static final String id = "id";
    public static final String avatar = "avatar";
    public static final String nickname = "nickname";
    public static final String username = "username";
    public static final String signature = "signature";
    public static final String sex = "sex";
    public static final String age = "age";
    public static final String city = "city";
    public static final String school = "school";
    public static final String major = "major";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String fans = "fans";
    public static final String observe = "observe";
    public static final String hot = "hot";
    public static final String score = "score";
    public static final String isInvite = "isInvite";
    public static final String isVip = "isVip";
    public static final String login = "login";
    public static final String push = "push";
}
