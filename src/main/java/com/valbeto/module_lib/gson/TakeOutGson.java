/*
 * A shop entry whose fields, counts and fees included, are all read-only Strings with no setter.
 * Callers parse the numbers themselves before comparing them.
 */
package com.valbeto.module_lib.gson;

/**
 * A shop near the user; distance is a string, in metres.
 */
public class TakeOutGson {
    /**
     * Comparing two distances as text misorders them: "900" sorts after "1200".
     */
    private String distance;
    private String shopName;
    private String destributeFree;
    private String totalFree;
    private String shopType;
    private String shopPicture;
    /**
     * Order counts are text, so sorting them as text puts "9" after "10".
     */
    private String orderCount;
    private String special;

    public String getDistance() {
        return distance;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDestributeFree() {
        return destributeFree;
    }

    public String getTotalFree() {
        return totalFree;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getSpecial() {
        return special;
    }
}
