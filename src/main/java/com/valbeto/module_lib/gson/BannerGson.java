package com.valbeto.module_lib.gson;

public class BannerGson {
    private String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }
}
