// Stand-in for the AMap search SDK (not served by any registry): asks the server stand-in (the app's
// server_url setting) for the places of a type in a city, and reports them on the main thread
// with code 1000 (success) or an empty result with the failure's code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

public class PoiSearch {
    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The app must define a string resource named server_url; without one, getIdentifier gives
        // 0 and getString throws Resources.NotFoundException on the caller's thread, which AMap's
        // own SDK does not require.
        final String server = context.getString(context.getResources().getIdentifier("server_url", "string", context.getPackageName()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result = new PoiResult();
                int code = 1000;
                try {
                    String url = Uri.parse(server).buildUpon().path("poi/search")
                            .appendQueryParameter("keywords", query.keyword)
                            .appendQueryParameter("types", query.ctgr)
                            .appendQueryParameter("city", query.city)
                            .appendQueryParameter("page", String.valueOf(query.pageNum))
                            .appendQueryParameter("size", String.valueOf(query.pageSize)).build().toString();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        result = new Gson().fromJson(reader, PoiResult.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure, whether a bad URL, a network error or an unreadable reply, is
                    // reported with this one code, while the AMap SDK gives different codes for
                    // different causes.
                    code = 1804;
                }
                final PoiResult poiResult = result;
                final int rCode = code;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPoiSearched(poiResult, rCode);
                    }
                });
            }
        }).start();
    }

    public static class Query {
        private final String keyword;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(com.amap.api.services.core.PoiItem item, int rCode);
    }
}
