package com.valbeto.module_lib.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valbeto.module_lib.App;

/**
 * Image loading through Glide on the application context, so a load never depends on a screen
 * still being alive.
 */
public class GlideUtil {

    /** model is whatever Glide takes: a URL, a drawable id or a File. */
    public static void loadGeneralImage(Object model, ImageView iv) {
        Glide.with(App.getInstance()).load(model).into(iv);
    }

    public static void loadRoundCorner(ImageView iv, int radius, String url) {
        Glide.with(App.getInstance()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(iv);
    }

    public static void loadRoundCornerImage(String url, ImageView iv) {
        loadRoundCorner(iv, 10, url);
    }

    public static void loadRoundCornerAvatarImage(String url, ImageView iv, int radius) {
        loadRoundCorner(iv, radius, url);
    }
}
