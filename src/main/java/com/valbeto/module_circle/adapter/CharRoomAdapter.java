/*
 * Binds chat room rows. Each room's description holds JSON that is parsed for the avatar and the
 * short text. A tap on the row routes through ARouter to "/group/char" with the room id as the
 * long extra "roomId".
 */
package com.valbeto.module_circle.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.gson.ChatRoomDesGson;
import com.valbeto.module_lib.gson.ChatRoomGson;
import com.valbeto.module_lib.util.GlideUtil;

import java.util.List;

public class CharRoomAdapter extends BaseQuickAdapter<ChatRoomGson, BaseViewHolder> {

    public CharRoomAdapter(@Nullable List<ChatRoomGson> data) {
        super(R.layout.ry_chat_room_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatRoomGson item) {
        Gson gson = new Gson();
        // A description that is missing, or is not a JSON object, leaves no usable desGson, so
        // binding this row fails.
        ChatRoomDesGson desGson = gson.fromJson(item.getDescription(),ChatRoomDesGson.class);
        GlideUtil.loadRoundCorner(helper.getView(R.id.iv_avatar),10,desGson.getAvatar());
        // The member count is joined to an empty string so that setText gets text and not an int,
        // which would be read as a string resource id.
        helper.setText(R.id.tv_describe, desGson.getDesc())
                .setText(R.id.tv_count, item.getTotal_member_count()+"")
                .setText(R.id.tv_room_name, item.getName())
                .setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the final item, so each row navigates with its own
                        // id even after views are recycled.
                        ARouter.getInstance().build("/group/char").withLong("roomId",item.getId()).navigation();
                    }
                });
    }

}
