/*
 * Fills each row of the ry_score_goods_item layout from one ScoreGiftGson: the gift image is
 * loaded by URL through GlideUtil into iv_gif, and the score cost and goods name are set as text.
 */
package com.valbeto.module_user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.gson.ScoreGiftGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_user.R;

import java.util.List;

public class ScoreGoodsAdapter extends BaseQuickAdapter<ScoreGiftGson, BaseViewHolder> {


    public ScoreGoodsAdapter(@Nullable List<ScoreGiftGson> data) {
        super(R.layout.ry_score_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreGiftGson item) {
        GlideUtil.loadGeneralImage(item.getGiftImageUrl(), helper.getView(R.id.iv_gif));
        helper.setText(R.id.tv_coin, item.getScoreSpend())
                .setText(R.id.tv_name, item.getGoodsName());
    }
}
