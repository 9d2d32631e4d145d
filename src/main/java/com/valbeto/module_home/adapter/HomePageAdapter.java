/*
 * Binds each HomeTitleGson in the list to one item_home_title row, writing its active name into
 * the name text and handing its active picture URL to GlideUtil.loadRoundCorner for the icon view.
 */
package com.valbeto.module_home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_home.R;
import com.valbeto.module_lib.gson.HomeTitleGson;
import com.valbeto.module_lib.util.GlideUtil;

import java.util.List;

public class HomePageAdapter extends BaseQuickAdapter<HomeTitleGson, BaseViewHolder> {

    /**
     * The list may be null and is passed straight to BaseQuickAdapter with the row layout, which
     * creates rows and calls convert once per item.
     */
    public HomePageAdapter(@Nullable List<HomeTitleGson> data) {
        super(R.layout.item_home_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTitleGson item) {

        helper.setText(R.id.tv_name, item.getActiveName());
        GlideUtil.loadRoundCorner(helper.getView(R.id.iv_icon), 150, item.getActivePicture());
    }
}
