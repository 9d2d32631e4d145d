/*
 * Shows one page of the circle tab's banner: createView builds the page's view once, and onBind
 * fills it with the banner's picture through GlideUtil.
 */
package com.valbeto.module_lib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valbeto.module_lib.gson.BannerGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One page of the circle tab's banner: the banner's picture.
 */
public class BannerViewHolder implements MZViewHolder<BannerGson> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the page and keeps the picture's aspect ratio, cropping whatever falls
        // outside.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, BannerGson data) {
        // Uses the view made in createView, so createView must run first.
        GlideUtil.loadGeneralImage(data.getBannerPicture(), imageView);
    }
}
