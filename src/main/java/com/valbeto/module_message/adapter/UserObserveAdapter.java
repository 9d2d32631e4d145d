/*
 * Fills each row of ry_user_observe_item from a UserGson with the avatar, nickname and signature,
 * then picks a sex icon from the sex field.
 */
package com.valbeto.module_message.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_message.R;

import java.util.List;

/**
 * 功能：消息中的旁观模式
 */
public class UserObserveAdapter  extends BaseQuickAdapter<UserGson, BaseViewHolder> {

    public UserObserveAdapter(@Nullable List<UserGson> data) {
        super(R.layout.ry_user_observe_item, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, UserGson userGson) {
        GlideUtil.loadGeneralImage(userGson.getAvatar(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_username,userGson.getNickname())
                .setText(R.id.tv_msg,userGson.getSignature());
        // Only the string "0" selects the female icon. Any other value takes the male icon, and
        // because equals is called on the literal, a null sex does not throw.
        if ("0".equals(userGson.getSex())) {
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_famale, helper.getView(R.id.iv_sex));
        } else {
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_male, helper.getView(R.id.iv_sex));
        }
    }

}
