/*
 * Groups a user's missions into three lists. Daily and fresh missions share one shape because
 * UserFreshBean extends UserDailyBean, while the sign-in list is untyped.
 */
package com.valbeto.module_lib.gson;

import java.util.List;

/**
 * The user's missions; userDailySign has one entry per day signed in the current 7-day run.
 */
public class UserMissionGson {
    private List<UserDailyBean> userDaily;
    private List<UserFreshBean> userFresh;
    /**
     * Typed as Object, so its entries carry no shape here, and its size is what the class comment
     * ties to days signed.
     */
    private List<Object> userDailySign;

    public List<UserDailyBean> getUserDaily() {
        return userDaily;
    }

    public List<UserFreshBean> getUserFresh() {
        return userFresh;
    }

    public List<Object> getUserDailySign() {
        return userDailySign;
    }

    public static class UserDailyBean {
        private String missionName;
        /**
         * The score reward is a String, so parse it before adding rewards up.
         */
        private String missionScore;
        private String missionIcon;

        public String getMissionName() {
            return missionName;
        }

        public String getMissionScore() {
            return missionScore;
        }

        public String getMissionIcon() {
            return missionIcon;
        }
    }

    /**
     * Adds nothing, so a fresh mission has exactly a daily mission's name, score and icon.
     */
    public static class UserFreshBean extends UserDailyBean {
    }
}
