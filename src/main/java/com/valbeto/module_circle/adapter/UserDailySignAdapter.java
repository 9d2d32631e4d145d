/*
 * Shows sign-in mission entries whose look depends only on isComplete: completed ones get the
 * signed background and a visible cover, others get the plain background and no cover. No text or
 * image from the item is bound here.
 */
package com.valbeto.module_circle.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.gson.MissionGson;

import java.util.List;

public class UserDailySignAdapter extends BaseQuickAdapter<MissionGson,BaseViewHolder> {

    public UserDailySignAdapter(@Nullable List<MissionGson> data) {
        super(R.layout.new_user_score_sign_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionGson item) {
        View rl_cover=helper.getView(R.id.rl_cover);
        View ll_bg=helper.getView(R.id.ll_bg);
        // Both branches set background and cover, so a recycled view never keeps the previous
        // item's completed state.
        if (item.isComplete()){
            ll_bg.setBackgroundResource(R.drawable.new_user_score_signed_item_bg);
            rl_cover.setVisibility(View.VISIBLE);
        }else {
            ll_bg.setBackgroundResource(R.drawable.new_user_score_sign_item_bg);
            rl_cover.setVisibility(View.GONE);
        }
    }
}
