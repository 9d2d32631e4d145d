/*
 * One banner from a server reply: the picture to show and the address it links to.
 */
package com.valbeto.module_lib.gson;

public class BannerGson {
    private String bannerUrl;
    private String bannerPicture;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerPicture() {
        return bannerPicture;
    }
}
