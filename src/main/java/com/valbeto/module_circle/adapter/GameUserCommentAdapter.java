/*
 * Binds review rows for a game player. Each row has a star bar built from the rank string, the
 * review text, part of the creation time, the reviewer's nickname and avatar.
 */
package com.valbeto.module_circle.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.gson.GameUserDetailGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.view.ranting.SimpleRatingBar;

import java.util.List;

public class GameUserCommentAdapter extends BaseQuickAdapter<GameUserDetailGson.EvaluateBean, BaseViewHolder> {
    public GameUserCommentAdapter(@Nullable List<GameUserDetailGson.EvaluateBean> data) {
        super(R.layout.ry_game_user_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameUserDetailGson.EvaluateBean item) {
        SimpleRatingBar ratingBar = helper.getView(R.id.rank_user);
        // The rank sets both the star count and the rating, so every star shows filled; "4" gives
        // four full stars. A non-integer rank such as "4.5" throws NumberFormatException here.
        ratingBar.setNumberOfStars(Integer.parseInt(item.getRank()));
        ratingBar.setRating(Float.parseFloat(item.getRank()));
        // Indicator mode makes the bar display-only, so it cannot be changed by touch.
        ratingBar.setIndicator(true);

        // Keeps characters 5 to 15. A value laid out as yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm;
        // strings shorter than 16 characters throw.
        helper.setText(R.id.tv_comment, item.getEvaluateDesc())
                .setText(R.id.tv_time, item.getCreateTime().substring(5, 16))
                .setText(R.id.tv_username, item.getNickname())
        ;
        GlideUtil.loadGeneralImage(item.getAvatar(),helper.getView(R.id.iv_avatar));
    }
}
