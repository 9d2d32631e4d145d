/*
 * One banner picture, held as a read-only String with no setter.
 */
package com.valbeto.module_lib.gson;

public class ShopBannerGson {
    private String bannerPicture;

    public String getBannerPicture() {
        return bannerPicture;
    }
}
