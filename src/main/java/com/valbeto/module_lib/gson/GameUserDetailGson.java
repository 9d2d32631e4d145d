/*
 * Holds a user's detail for one game. The user's avatar and nickname sit in a nested UserBean, and
 * a list of EvaluateBean reviews comes alongside. Every field is read-only, and nothing in the
 * class writes them. Ranks, prices and durations are Strings, so callers convert them before
 * arithmetic or sorting.
 */
package com.valbeto.module_lib.gson;

import java.util.List;

public class GameUserDetailGson {
    private String userId;
    private String username;
    private String updateTime;
    private String gameRank;
    private String scorePrice;
    private String userBackGround;
    /**
     * Stays null unless something sets it, so check it before reading its avatar or nickname.
     */
    private UserBean user;
    private String describetion;
    private String gameType;
    private String voiceDuration;
    /**
     * Stays null rather than empty when never set, and getEvaluate hands back this same list
     * object.
     */
    private List<EvaluateBean> evaluate;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getGameRank() {
        return gameRank;
    }

    public String getScorePrice() {
        return scorePrice;
    }

    public String getUserBackGround() {
        return userBackGround;
    }

    public UserBean getUser() {
        return user;
    }

    public String getDescribetion() {
        return describetion;
    }

    public String getGameType() {
        return gameType;
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    /**
     * The avatar and nickname of the user this detail belongs to.
     */
    public static class UserBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * One review: its rank, text and time, plus the reviewer's nickname and avatar.
     */
    public static class EvaluateBean {
        private String rank;
        private String evaluateDesc;
        private String createTime;
        private String nickname;
        private String avatar;

        public String getRank() {
            return rank;
        }

        public String getEvaluateDesc() {
            return evaluateDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
