/*
 * Binds each comment of a post to a row that shows a sex icon, a round-cornered avatar, the
 * username, the comment text and how long ago it was written.
 */
package com.valbeto.module_lib.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.TimeUtils;

import java.util.Date;
import java.util.List;

public class UserPostCommentAdapter extends BaseQuickAdapter<UserPostGson.CommentGson, BaseViewHolder> {


    public UserPostCommentAdapter(@Nullable List<UserPostGson.CommentGson> data) {
        super(R.layout.ry_user_post_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPostGson.CommentGson item) {
        // The comment's createTime is parsed first, then shown as a relative time by natureTime.
        Date date = TimeUtils.strToDate(item.getCreateTime());
        //设置性别
        if (item.getSex().equals("1")) {
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_male, helper.getView(R.id.iv_sex));
        } else {
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_famale, helper.getView(R.id.iv_sex));
        }
        //头像
        GlideUtil.loadRoundCornerImage(item.getAvatar(), helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_username, item.getUsername())
                .setText(R.id.tv_comment, item.getComment())
                .setText(R.id.tv_time, TimeUtils.natureTime(date));
    }
}
