/*
 * A user's profile: a follow flag, the follow and fan counts, and the user's posts as UserPostGson
 * items. The fields are read-only Strings, so isObserve, observe and fans need parsing before use
 * as a flag or a number.
 */
package com.valbeto.module_lib.gson;

import java.util.List;

public class UserDetailGson {
    private String isObserve;
    private String nickname;
    private String avatar;
    private String signature;
    private String sex;
    private String createTime;
    private String observe;
    private String fans;
    /**
     * Reuses the post type, so each entry's getIsObserve maps "1" to true.
     */
    private List<UserPostGson> post;

    public String getIsObserve() {
        return isObserve;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getObserve() {
        return observe;
    }

    public String getFans() {
        return fans;
    }

    public List<UserPostGson> getPost() {
        return post;
    }
}
