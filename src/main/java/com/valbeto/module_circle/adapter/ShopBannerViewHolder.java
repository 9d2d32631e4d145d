/*
 * Shows one page of the shop banner: a view built once in createView, which onBind later fills
 * with the banner's picture through GlideUtil.
 */
package com.valbeto.module_circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valbeto.module_lib.gson.ShopBannerGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One page of the shop banner: the banner's picture.
 */
public class ShopBannerViewHolder implements MZViewHolder<ShopBannerGson> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and keeps the picture's aspect ratio, cropping whatever
        // falls outside.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, ShopBannerGson data) {
        // onBind reuses the view made in createView, so createView must run before it.
        GlideUtil.loadGeneralImage(data.getBannerPicture(), imageView);
    }
}
