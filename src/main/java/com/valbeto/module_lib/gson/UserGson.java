/*
 * A user record covering identity, profile, location, counters and two flags, read through getters
 * only. Most values are Strings. distance is a double and isInvite a boolean, so when never set
 * they read as 0.0 or false rather than null.
 */
package com.valbeto.module_lib.gson;

public class UserGson {
    private String id;
    private String username;
    private String nickname;
    private String avatar;
    private String signature;
    private String sex;
    private String birth;
    private String updateTime;
    /**
     * A primitive, so it reads 0.0 when never set, which looks the same as a real zero distance.
     */
    private double distance;
    private String city;
    private String school;
    private String major;
    /**
     * Latitude and longitude are Strings, so parse them before any distance maths.
     */
    private String latitude;
    private String longitude;
    private String fans;
    private String observe;
    private String score;
    private String hot;
    /**
     * A primitive boolean: false both when set false and when never set. Its getter is
     * getIsInvite, not isInvite.
     */
    private boolean isInvite;
    /**
     * Unlike isInvite, this flag is a String, so callers compare text rather than test a boolean.
     */
    private String isPermit;

    public String getId() {
        return id;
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

    public String getSignature() {
        return signature;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public double getDistance() {
        return distance;
    }

    public String getCity() {
        return city;
    }

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getFans() {
        return fans;
    }

    public String getObserve() {
        return observe;
    }

    public String getScore() {
        return score;
    }

    public String getHot() {
        return hot;
    }

    public boolean getIsInvite() {
        return isInvite;
    }

    public String getIsPermit() {
        return isPermit;
    }
}
