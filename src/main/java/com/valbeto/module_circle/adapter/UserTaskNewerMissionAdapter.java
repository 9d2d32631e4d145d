/*
 * Binds newcomer mission entries to the same user_mission_item layout as the daily list, with the
 * name as title, the score shown with a leading "+" (5 becomes "+5") and the icon in iv_avatar.
 */
package com.valbeto.module_circle.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.gson.UserMissionGson;
import com.valbeto.module_lib.util.GlideUtil;

import java.util.List;

public class UserTaskNewerMissionAdapter extends BaseQuickAdapter<UserMissionGson.UserFreshBean,BaseViewHolder> {

    public UserTaskNewerMissionAdapter(@Nullable List<UserMissionGson.UserFreshBean> data) {
        super(R.layout.user_mission_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMissionGson.UserFreshBean item) {
        helper.setText(R.id.tv_title,item.getMissionName())
                .setText(R.id.tv_score,"+"+item.getMissionScore());

        // The icon source comes first and the target view second, the reverse of the
        // loadRoundCorner call.
        GlideUtil.loadGeneralImage(item.getMissionIcon(),helper.getView(R.id.iv_avatar));
    }
}
