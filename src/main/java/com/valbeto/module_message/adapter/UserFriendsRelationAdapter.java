/*
 * Fills each friend row from a UserInfo with the nickname, the signature or a placeholder text, an
 * avatar with a gender-based fallback and a sex icon. Tapping the row routes to "/chat/home" with
 * the username and nickname. Each bind also requests the friend's online state through
 * NetWorkManager.isFriendState and writes the result into tv_online when the callback arrives.
 * Because rows are recycled, tv_online is tagged with the user name, and each callback checks that
 * tag before it writes anything.
 */
package com.valbeto.module_message.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.entity.UserStateBean;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.NetWorkManager;
import com.valbeto.module_message.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：好友列表
 */
public class UserFriendsRelationAdapter extends BaseQuickAdapter<UserInfo,BaseViewHolder> {

    /**
     * Every row inflates ry_user_friends_item; the list may be null, as the annotation allows.
     */
    public UserFriendsRelationAdapter(@Nullable List<UserInfo> data) {
        super(R.layout.ry_user_friends_item, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, UserInfo userInfo) {
        // Expects getSignature to return a non-null string. An empty signature shows the fallback
        // text instead.
        helper.setText(R.id.tv_username,userInfo.getNickname()).
                setText(R.id.tv_msg,userInfo.getSignature().isEmpty()?"这个家伙还没有任何签名":userInfo.getSignature());

            Log.i(TAG, "convert: " + userInfo.getAvatarFile());
            // The listener captures this bind's userInfo. A recycled row gets a new listener on
            // its next bind, which replaces this one.
            helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/chat/home")
                            .withString("username",userInfo.getUserName())
                            .withString("nickname",userInfo.getNickname())
                            .navigation();
                }
            });
            UserInfo.Gender gender = userInfo.getGender();
            // Index 0 is used for female friends and index 1 for everyone else. Either is used
            // only when getAvatarFile returns null.
            int[] defaultAvatars = new int[]{R.drawable.ic_avatar_1, R.drawable.ic_avatar_2};
            // The check uses ==, so a null or unset gender falls to the else branch and gets the
            // male icon and fallback.
            if (UserInfo.Gender.female == gender) {
                GlideUtil.loadGeneralImage(userInfo.getAvatarFile()==null?defaultAvatars[0]:userInfo.getAvatarFile(), helper.getView(R.id.iv_avatar));
                GlideUtil.loadGeneralImage(R.mipmap.ic_user_famale, helper.getView(R.id.iv_sex));
            } else {
                GlideUtil.loadGeneralImage(userInfo.getAvatarFile()==null?defaultAvatars[1]:userInfo.getAvatarFile(), helper.getView(R.id.iv_avatar));
                GlideUtil.loadGeneralImage(R.mipmap.ic_user_male, helper.getView(R.id.iv_sex));
            }
            // Held in a final local so the asynchronous callback can update it after convert
            // returns. Its tag names the friend the row shows, so a reply that comes after the
            // row was bound to another friend is dropped.
            final TextView onlineView = helper.getView(R.id.tv_online);
            onlineView.setTag(userInfo.getUserName());
            //是否在线
            NetWorkManager.isFriendState(userInfo.getUserName(), new Callback<UserStateBean>() {
                @Override
                public void onResponse(Call<UserStateBean> call, Response<UserStateBean> response) {
                    Log.i(TAG, "onResponse: " + response.body());
                    UserStateBean body = response.body();
                    // Drops stale replies. For example, a row bound to "a" sends a request and is
                    // then rebound to "b"; the tag is now "b", so the reply for "a" returns
                    // without writing.
                    if (!userInfo.getUserName().equals(onlineView.getTag())) {
                        return;
                    }
                    // body.online is read only when the HTTP code is 200. Any other code shows the
                    // unknown state.
                    if (response.code()== 200) {
                        if (body.online) {
                            onlineView.setText("[在线]");
                            // The 0xFF prefix is the alpha byte, so each of these colors is fully
                            // opaque.
                            onlineView.setTextColor(0xFF72D0D0);
                        } else {
                            onlineView.setText("[离线]");
                            onlineView.setTextColor(0xFFBFBFBF);
                        }
                    } else {
                        onlineView.setText("[未知]");
                        onlineView.setTextColor(0xFFBFBFBF);
                    }
                }

                @Override
                public void onFailure(Call<UserStateBean> call, Throwable t) {
                    // Uses the same tag check as onResponse. A failed request for the friend still
                    // shown marks the state unknown.
                    if (!userInfo.getUserName().equals(onlineView.getTag())) {
                        return;
                    }
                    onlineView.setText("[未知]");
                    onlineView.setTextColor(0xFFBFBFBF);
                }
            });
    }
}
