/*
 * One bottle message as decoded from a reply: its text, city and creation time as sent, plus the
 * nested author's nickname, sex and avatar. All values stay strings, so parsing the time is up to
 * the caller.
 */
package com.valbeto.module_lib.gson;

public class BottleGson {
    private UserBean user;
    private String createTime;
    private String city;
    private String content;

    public UserBean getUser() {
        return user;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public static class UserBean {
        private String nickname;
        private String sex;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
