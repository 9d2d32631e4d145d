/*
 * Binds daily mission entries to user_mission_item rows, with the mission name as title, the score
 * prefixed by "+" (a score of 20 shows "+20") and the mission icon loaded into iv_avatar.
 */
package com.valbeto.module_circle.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.gson.UserMissionGson;
import com.valbeto.module_lib.util.GlideUtil;

import java.util.List;

public class UserTaskDailyMissionAdapter extends BaseQuickAdapter<UserMissionGson.UserDailyBean,BaseViewHolder> {

    public UserTaskDailyMissionAdapter(@Nullable List<UserMissionGson.UserDailyBean> data) {
        super(R.layout.user_mission_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMissionGson.UserDailyBean item) {
        helper.setText(R.id.tv_title,item.getMissionName())
            .setText(R.id.tv_score,"+"+item.getMissionScore());

        // Unlike loadRoundCorner, this helper takes the image source first and the target view
        // second.
        GlideUtil.loadGeneralImage(item.getMissionIcon(),helper.getView(R.id.iv_avatar));
    }
}
