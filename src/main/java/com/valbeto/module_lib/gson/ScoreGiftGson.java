/*
 * A gift's image URL, goods name and scoreSpend cost, all read-only Strings, so the cost is parsed
 * before any comparison.
 */
package com.valbeto.module_lib.gson;

public class ScoreGiftGson {
    private String giftImageUrl;
    private String scoreSpend;
    private String goodsName;

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public String getScoreSpend() {
        return scoreSpend;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
