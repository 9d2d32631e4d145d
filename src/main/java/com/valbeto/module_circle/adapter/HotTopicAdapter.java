/*
 * Shows each hot topic's name in the one text view of its row layout.
 */
package com.valbeto.module_circle.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.gson.UserTopicGson;

import java.util.List;

public class HotTopicAdapter extends BaseQuickAdapter<UserTopicGson,BaseViewHolder>{


    public HotTopicAdapter(@Nullable List<UserTopicGson> data) {
        super(R.layout.circle_ry_host_topic_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTopicGson item) {
        helper.setText(R.id.tv_topic,item.getTopicName());
    }
}
