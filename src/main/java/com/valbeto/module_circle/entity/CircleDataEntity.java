/*
 * Holds the circle page's banner list and hot-topic list in one object, the same two lists that
 * CircleContract's view receives.
 */
package com.valbeto.module_circle.entity;

import com.valbeto.module_lib.gson.BannerGson;
import com.valbeto.module_lib.gson.UserTopicGson;

import java.util.List;

public class CircleDataEntity {
    private List<BannerGson> bannerGsons;
    private List<UserTopicGson> userTopicGsons;

    public List<BannerGson> getBannerGsons() {
        return bannerGsons;
    }

    public void setBannerGsons(List<BannerGson> bannerGsons) {
        this.bannerGsons = bannerGsons;
    }

    public List<UserTopicGson> getUserTopicGsons() {
        return userTopicGsons;
    }

    public void setUserTopicGsons(List<UserTopicGson> userTopicGsons) {
        this.userTopicGsons = userTopicGsons;
    }

    /**
     * Both references are stored as given with no null check, so either list may be null, and the
     * setters can replace either one later.
     */
    public CircleDataEntity(List<BannerGson> bannerGsons, List<UserTopicGson> userTopicGsons) {
        this.bannerGsons = bannerGsons;
        this.userTopicGsons = userTopicGsons;
    }
}
