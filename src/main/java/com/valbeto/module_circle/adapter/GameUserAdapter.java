/*
 * Binds game player rows: username, time since last update, rank, score and a rounded background
 * image. A tap on the row routes through ARouter to "/game/invite", passing the player's id as the
 * string extra "userId".
 */
package com.valbeto.module_circle.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.gson.GameUserDetailGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.TimeUtils;

import java.util.Date;
import java.util.List;

public class GameUserAdapter extends BaseQuickAdapter<GameUserDetailGson, BaseViewHolder> {

    public GameUserAdapter(@Nullable List<GameUserDetailGson> data) {
        super(R.layout.ry_game_user_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameUserDetailGson item) {
        // The update time string is turned into a Date and then into relative text by natureTime.
        Date date = TimeUtils.strToDate(item.getUpdateTime());
        helper.setText(R.id.tv_username, item.getUsername())
                .setText(R.id.tv_time, TimeUtils.natureTime(date))
                .setText(R.id.tv_rank, item.getGameRank())
                .setText(R.id.tv_score, item.getScorePrice())
                .setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user id is sent as text made by String.valueOf, not as a numeric
                        // extra.
                        ARouter.getInstance().build("/game/invite")
                                .withString("userId", String.valueOf(item.getUserId()))
                                .navigation();
                    }
                });
        // Uses the same corner radius of 10 as the chat room avatars.
        GlideUtil.loadRoundCorner(helper.getView(R.id.iv_avatar_bg), 10, item.getUserBackGround());
    }
}
