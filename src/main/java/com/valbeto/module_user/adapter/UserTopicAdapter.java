/*
 * Lists topics, one row of the ry_user_topic_item layout per UserTopicGson, with the topic name
 * set on tv_topic as the row's only bound content.
 */
package com.valbeto.module_user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_user.R;

import java.util.List;

public class UserTopicAdapter extends BaseQuickAdapter<UserTopicGson, BaseViewHolder> {

    public UserTopicAdapter(@Nullable List<UserTopicGson> data) {
        super(R.layout.ry_user_topic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTopicGson item) {
        helper.setText(R.id.tv_topic,item.getTopicName());
    }
}
