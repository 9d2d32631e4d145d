/*
 * Renders a user's posts in three row layouts chosen by item type: 1 for pictures, 2 for a video,
 * 3 for voice. Each row first sets the creation time and the decoded post text, then fills its
 * type-specific part. Picture rows get a nested grid whose inner adapter opens a full-screen image
 * viewer on click. Video rows set up the player with the first URL and load one frame of it as the
 * thumbnail, and voice rows show the duration. The Activity passed in serves as the context for
 * layout managers, Glide and the viewer.
 */
package com.valbeto.module_user.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.entity.UserPostEntity;
import com.valbeto.module_lib.util.FileDownLoader;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.view.CompleteImageView;
import com.valbeto.module_user.R;

import java.security.MessageDigest;
import java.util.List;

public class UserPostListAdapter extends BaseMultiItemQuickAdapter<UserPostEntity, BaseViewHolder> {

    /**
     * Also read by the inner PostPictureAdapter to build the image viewer.
     */
    private Activity context;

    public UserPostListAdapter(@Nullable List<UserPostEntity> data, Activity context) {
        super(data);
        // These type numbers must match what UserPostEntity.getItemType returns, since convert
        // switches on the same values.
        addItemType(1, R.layout.ry_mine_user_post_picture_item);
        addItemType(2, R.layout.ry_mine_user_post_video_item);
        addItemType(3, R.layout.ry_mine_user_post_voice_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPostEntity item) {
        // Post content is stored Base64-encoded
        byte[] b = android.util.Base64.decode(item.getUserPostGson().getPostContent(), android.util.Base64.DEFAULT);
        // The decoded bytes become text with the platform default charset.
        helper.setText(R.id.tv_time, item.getUserPostGson().getCreateTime())
                .setText(R.id.tv_title,new String(b));
        switch (item.getItemType()){
            case 1:
                RecyclerView recyclerView = helper.getView(com.valbeto.module_lib.R.id.ry_picture);
                int size = item.getUserPostGson().getPictures().size();
                // Column count by picture count: 1 gives 2 columns, 2 or 3 give 3, 4 gives a 2x2
                // grid, and 0 or 5 and more fall to the last branch with 3.
                if (size == 1) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                } else if (size > 1 && size <= 3) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                } else if (size == 4) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                }
                // A fresh layout manager and inner adapter are set on every bind, so a recycled
                // row never shows the previous post's pictures.
                recyclerView.setAdapter(new PostPictureAdapter(item.getUserPostGson().getPictures()));
                break;
            case 2:
                JzvdStd jzvdStd = helper.getView(R.id.vd_video);
                // The first entry of the picture list is taken as the video URL, and without a
                // non-null first entry the player and thumbnail are not touched.
                if(item.getUserPostGson().getPictures() != null && !item.getUserPostGson().getPictures().isEmpty() && item.getUserPostGson().getPictures().get(0) != null){
                    jzvdStd.setUp(item.getUserPostGson().getPictures().get(0), "", Jzvd.NORMAL_ORIENTATION);
                    // Asks Glide's video decoder for the frame at 100 microseconds, taking the
                    // closest frame rather than the nearest sync frame.
                    RequestOptions requestOptions = RequestOptions.frameOf(100L);
                    requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
                    // The transformation passes the bitmap through unchanged, and
                    // updateDiskCacheKey feeds a fixed string built from the package name, so its
                    // disk cache key stays the same across loads.
                    requestOptions.transform(new BitmapTransformation() {
                        @Override
                        public void updateDiskCacheKey(MessageDigest messageDigest) {
                            try {
                                messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                            return toTransform;
                        }
                    });
                    // The extracted frame goes into the player's own thumbnail view, shown before
                    // playback starts.
                    Glide.with(context).load(item.getUserPostGson().getPictures().get(0)).apply(requestOptions).into(jzvdStd.thumbImageView);
                }
                break;
            case 3:
                // The duration is set on the view id from module_lib's R class.
                helper.setText(com.valbeto.module_lib.R.id.tv_time_submit,item.getUserPostGson().getDuration());
                break;
        }
    }

    /**
     * Shows each picture URL with rounded corners of radius 10. It keeps its own reference to the
     * list so that a click can hand the whole list to the viewer.
     */
    private class PostPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private List<String> data;

        public PostPictureAdapter(@Nullable List<String> data) {
            super(R.layout.ry_user_post_pic_item, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            GlideUtil.loadRoundCorner(helper.getView(R.id.iv_picture), 10, item);
            helper.setOnClickListener(R.id.iv_picture, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onClick: ");
                    CompleteImageView completeImageView = new CompleteImageView(context, new FileDownLoader());
                    // The holder's position tells the viewer which picture of the list to open
                    // first.
                    completeImageView.setUrls(data, helper.getPosition());
                    completeImageView.create();
                }
            });
        }
    }
}
