/*
 * Fills one ry_user_topic_child_item row per UserTopicGson. Glide loads the topic picture into the
 * head image with RoundedCorners of radius 10 pixels, and the topic name and a post count sentence
 * are set as the title and count text.
 */
package com.valbeto.module_home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_home.R;
import com.valbeto.module_lib.App;
import com.valbeto.module_lib.gson.UserTopicGson;

import java.util.List;

public class TopicChildAdapter extends BaseQuickAdapter<UserTopicGson, BaseViewHolder> {
    public TopicChildAdapter(@Nullable List<UserTopicGson> data) {
        super(R.layout.ry_user_topic_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserTopicGson item) {

        // Glide is bound to the application instance, not to the row or a fragment, so the load
        // follows the app lifecycle rather than the screen's.
        Glide.with(App.getInstance())
                .load(item.getTopicPicUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into((ImageView) baseViewHolder.getView(R.id.iv_head));

        // The count is wrapped in a Chinese sentence meaning "there are N posts in all"; for a
        // count of 12 the text reads 共有12条帖子.
        baseViewHolder.setText(R.id.tv_title, item.getTopicName())
                .setText(R.id.tv_count, "共有" + item.getPostCount() + "条帖子");

    }
}
