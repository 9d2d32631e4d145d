// Stand-in for the AMap search SDK (not served by any registry): one place found by PoiSearch.
package com.amap.api.services.core;

public class PoiItem {
    private String title;
    private String adName;

    public String getTitle() {
        return title;
    }

    public String getAdName() {
        return adName;
    }

    @Override
    public String toString() {
        return title;
    }
}
