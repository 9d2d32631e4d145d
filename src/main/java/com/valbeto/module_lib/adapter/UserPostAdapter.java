/*
 * Binds a feed of user posts of three kinds (images, video and voice), each with its own row
 * layout chosen by the item's type code. convert fills the common header from the post, then the
 * part for the item's type, and wires the row, follow and like taps. The header holds the avatar,
 * nickname, topic, like and comment counts, relative time, sex icon and Base64-decoded text. A
 * follow tap records the row in position and calls UserPostPresenter.observeUserByUid; this
 * adapter's own observeUserByUid takes the result code, marks every post by that author as
 * followed and rebinds. Like taps call the thumb service through Retrofit and, on success, write
 * the new like flag and count back into the item, while the inner picture adapter draws each image
 * of a post and opens CompleteImageView on tap.
 */
package com.valbeto.module_lib.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.App;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.UserPostContract;
import com.valbeto.module_lib.conversation.SingleConversationActivity;
import com.valbeto.module_lib.entity.UserPostEntity;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.post.UserPostDetailActivity;
import com.valbeto.module_lib.presenter.UserPostPresenter;
import com.valbeto.module_lib.util.FileDownLoader;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.util.TimeUtils;
import com.valbeto.module_lib.view.CompleteImageView;
import com.valbeto.module_lib.view.ShowAllSpan;
import com.valbeto.module_lib.view.ShowAllTextView;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.security.MessageDigest;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPostAdapter extends BaseMultiItemQuickAdapter<UserPostEntity, BaseViewHolder> implements UserPostContract.View {
    private static final String TAG = "UserPostAdapter";
    /**
     * The hosting activity, used to start the detail and chat screens, as the Glide context for
     * video thumbnails and to build the picture viewer.
     */
    private Activity context;
    /**
     * position holds the row of the last follow tap. observeUserByUid reads it, so a second tap
     * before the reply overwrites the first; the reply itself names the followed author.
     */
    private int position = -1;
    private OnItemViewClickListener onItemViewClickListener;

    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Built during field initialization with this adapter as its UserPostContract.View, so it
     * exists before the first follow tap.
     */
    private UserPostPresenter userPostPresenter = new UserPostPresenter(this);

    /**
     * The type codes 1, 2 and 3 must match what UserPostEntity.getItemType returns:
     * BaseMultiItemQuickAdapter inflates the layout registered for that code, and convert switches
     * on the same codes to fill the type-specific views.
     */
    public UserPostAdapter(@Nullable List<UserPostEntity> data, Activity context) {
        super(data);
        addItemType(1, R.layout.ry_user_img_post_item);
        addItemType(2, R.layout.ry_user_video_post_item);
        addItemType(3, R.layout.ry_user_voice_post_item);
        this.context = context;

    }

    /**
     * Marked for Lollipop because the video branch calls setClipToOutline, which exists from API
     * 21. Rows are recycled, so each view state that differs between posts is set in both branches
     * of its choice here.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(final BaseViewHolder helper, final UserPostEntity item) {
        //点击帖子
        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the post id as a String extra under "id"; for
                // example, id 42 becomes "42".
                Intent intent = new Intent(context, UserPostDetailActivity.class);
                intent.putExtra("id", item.getUserPostGson().getId() + "");
                context.startActivity(intent);
            }
        });

        // 点击关注或者私聊按钮
        helper.setOnClickListener(R.id.tv_observe, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已经关注
                if (item.getUserPostGson().getIsObserve()) {
                    Log.i(TAG, "onClick: " + item.getUserPostGson().getUser().getUsername());
                    // The chat screen gets the author's username, nickname, id as a String and
                    // avatar as extras.
                    Intent intent = new Intent(context, SingleConversationActivity.class);
                    // 往 Intent 中存储聊天需要的对方用户信息
                    intent.putExtra("username", item.getUserPostGson().getUser().getUsername());
                    intent.putExtra("nickname", item.getUserPostGson().getUser().getNickname());
                    intent.putExtra("userId", String.valueOf(item.getUserPostGson().getUser().getId()));
                    intent.putExtra("avatar", item.getUserPostGson().getUser().getAvatar());
                    context.startActivity(intent);
                } else {
                    // Save the row before the request, so the reply can find the button. The
                    // reply marks every post by the author it names.
                    position = helper.getPosition();
                    // Both ids are sent as Strings: the current user's id read from shared
                    // preferences, and the post author's id.
                    userPostPresenter.observeUserByUid((String) SharePreferenceUtil.getUser("id", "String"), String.valueOf(item.getUserPostGson().getUserId()));
                }
            }
        });

        final ShowAllTextView tvContent = helper.getView(R.id.tv_content);

        // Parsed once here and turned into a relative time label for tv_time further down.
        Date date = TimeUtils.strToDate(item.getUserPostGson().getCreateTime());


        GlideUtil.loadGeneralImage(item.getUserPostGson().getUser().getAvatar(), helper.getView(R.id.iv_avatar));

        //内容为 Base64 编码，先解码
        byte[] bytes = Base64.decode(item.getUserPostGson().getPostContent(), Base64.DEFAULT);

        // The text is limited to three lines before it is set; the full-text span listener below
        // then replaces it with the whole decoded string.
        tvContent.setMaxShowLines(3);
        // The decoded bytes become text through the platform default charset, which is UTF-8 on
        // Android.
        tvContent.setMyText(new String(bytes));

        Log.i(TAG, "convert: " + new String(bytes));
        Log.i(TAG, "convert: " + item.getUserPostGson().getPostContent());
        //点击全文
        tvContent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the whole decoded text with a plain setText, using the bytes captured in
                // the bind that created this listener.
                tvContent.setText(new String(bytes));
            }
        });


        final RadioButton tvObserve = helper.getView(R.id.tv_observe);
        Log.i(TAG, "convert: getUserPostGson" + item.getUserPostGson().getIsObserve());
        //已经关注

        if (item.getUserPostGson().getIsObserve()) {
            tvObserve.setChecked(true);
            tvObserve.setText("私聊");
        } else {
            tvObserve.setChecked(false);
            tvObserve.setText("关注");
        }
        // 平常相关设置
        helper.setText(R.id.tv_username, item.getUserPostGson().getUser().getNickname())//用户名
                .setText(R.id.tv_title, "#" + item.getUserPostGson().getPostTopic())//话题
                .setText(R.id.cb_like, item.getUserPostGson().getThumbCount())//点赞数量
                .setText(R.id.tv_comment, item.getUserPostGson().getCommentCount())//评论
                .setText(R.id.tv_time, TimeUtils.natureTime(date));//时间
        //设置性别
        if (item.getUserPostGson().getUser().getSex().equals("1")) {
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_male, helper.getView(R.id.iv_sex));
        } else {
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_famale, helper.getView(R.id.iv_sex));
        }


        switch (item.getItemType()) {
            //图片
            case 1:
                //图片列表适配
                RecyclerView ryPicture = helper.getView(R.id.ry_picture);

                // Column count by picture count: 1 gives 2 columns, 2 or 3 give 3, and 4 gives 2,
                // so the pictures sit as a 2 by 2 block. 0 or more than 4 give 3, so 5 pictures
                // fill rows of 3 and 2.
                int picSize = item.getUserPostGson().getPictures().size();
                if (picSize == 1) {
                    ryPicture.setLayoutManager(new GridLayoutManager(context, 2));
                } else if (picSize > 1 && picSize <= 3) {
                    ryPicture.setLayoutManager(new GridLayoutManager(context, 3));
                } else if (picSize == 4) {
                    ryPicture.setLayoutManager(new GridLayoutManager(context, 2));
                } else {
                    ryPicture.setLayoutManager(new GridLayoutManager(context, 3));
                }
                Log.i(TAG, "convert: " + item.getUserPostGson().getPictures().size());
                // A new picture adapter is built on each bind with the post's own list, so a
                // recycled grid never keeps another post's pictures.
                UserPostPictureAdapter userPostPictureAdapter = new UserPostPictureAdapter(item.getUserPostGson().getPictures());
                ryPicture.setAdapter(userPostPictureAdapter);
                break;
            //视频
            case 2:
                final JzvdStd jcVideoPlayerSimple = helper.getView(R.id.vd_video);
                // The video URL is the first entry of the pictures list; with no usable first
                // entry, the player and thumbnail are left as they are.
                if (item.getUserPostGson().getPictures() != null&&!item.getUserPostGson().getPictures().isEmpty()&&item.getUserPostGson().getPictures().get(0)!=null) {
                    // Sets the player up with that URL, an empty title and normal orientation.
                    jcVideoPlayerSimple.setUp(item.getUserPostGson().getPictures().get(0), "",
                            Jzvd.NORMAL_ORIENTATION);
                    jcVideoPlayerSimple.setClipToOutline(true);
                    // The thumbnail is the frame at 500 microseconds. OPTION_CLOSEST makes the
                    // decoder return the frame nearest that time rather than the nearest key
                    // frame, and DiskCacheStrategy.ALL caches both source and result on disk.
                    RequestOptions options = RequestOptions.frameOf(500);
                    options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    // An identity transform: the frame comes back unchanged. updateDiskCacheKey
                    // adds the package name plus a fixed suffix to the cache key, so results
                    // stored under this transform get their own key.
                    options.transform(new BitmapTransformation() {
                        @Override
                        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                            return toTransform;
                        }
                        @Override
                        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                            // getBytes with a charset name declares UnsupportedEncodingException,
                            // which forces the try block.
                            try {
                                messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Glide.with(context)
                            .load(item.getUserPostGson().getPictures().get(0))
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide go on with its usual failure
                                    // handling for the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                    // The ratio of the frame's minimum width to its height picks
                                    // the player's box: above 0.8 the player uses width 5 to
                                    // height 3, otherwise 4 to 5. For example, 1280 by 720 gives
                                    // 1.78 and the 5:3 box, 720 by 1280 gives 0.56 and the 4:5
                                    // box, and a square frame gives 1.0 and the 5:3 box.
                                    int width = resource.getMinimumWidth();
                                    int high = resource.getMinimumHeight();
                                    if ((float) width / high > 0.8) {
                                        Log.i(TAG, "onResourceReady: 横屏");
                                        jcVideoPlayerSimple.heightRatio = 3;
                                        jcVideoPlayerSimple.widthRatio = 5;
                                    } else {
                                        jcVideoPlayerSimple.heightRatio = 5;
                                        jcVideoPlayerSimple.widthRatio = 4;
                                        Log.i(TAG, "onResourceReady: 竖屏");
                                    }
                                    // Returning false lets Glide still put the drawable into
                                    // thumbImageView after the ratios are set.
                                    return false;
                                }
                            })
                            .into(jcVideoPlayerSimple.thumbImageView);
                }
                break;
            //语音
            case 3:
                // Voice posts add only their duration text to the common header.
                helper.setText(R.id.tv_time_submit, item.getUserPostGson().getDuration());


                break;

        }


        //点赞

        Log.i(TAG, "convert: getLike" + item.getUserPostGson().getLike());
        final CheckBox cbLike = helper.getView(R.id.cb_like);
        // Checked for any like value other than 0.
        helper.setChecked(R.id.cb_like, !(item.getUserPostGson().getLike() == 0));
        // A click listener rather than a checked-change listener: CompoundButton toggles its state
        // before click listeners run, so isChecked below is the state the user just chose, and the
        // setChecked call during a bind sends no request. Checked sends "1" to like; unchecked
        // sends "0" to undo the like.
        helper.setOnClickListener(R.id.cb_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: isChecked==" + cbLike.isChecked());
                if (cbLike.isChecked()) {
                    Log.i(TAG, "onClick: setOnClickListener==true");
                    // The request runs on the IO scheduler and its result comes back on the main
                    // thread, so onNext may touch cbLike.
                    RetrofitUtils.getInstance().create().userThumbByUid((String) SharePreferenceUtil.getUser("id", "String"), String.valueOf(item.getUserPostGson().getId()), "1")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(String msg) {
                                    // On error only a toast shows; the item's like flag and count
                                    // stay as they were, so the next bind shows the last confirmed
                                    // state.
                                    ToastUtils.show(msg);
                                }

                                @Override
                                public void onNext(BaseGson<EmptyGson> gson) {
                                    if (gson.isStatus()) {
                                        // The count goes up by one. The item keeps the like and
                                        // the count, so a rebind shows them.
                                        item.getUserPostGson().setLike(1);
                                        // getThumbCount must hold a decimal number, or
                                        // Integer.valueOf throws NumberFormatException; for
                                        // example, "12" becomes "13".
                                        item.getUserPostGson().setThumbCount(String.valueOf(Integer.valueOf(item.getUserPostGson().getThumbCount()) + 1));
                                        cbLike.setText(item.getUserPostGson().getThumbCount());
                                    } else {
                                        // A refused request changes neither the item nor the
                                        // label.
                                        Log.i(TAG, "onNext: 点赞失败哦！");
                                    }

                                }
                            });
                } else {
                    Log.i(TAG, "onClick: setOnClickListener==false" + SharePreferenceUtil.getUser("id", "String") + "====="
                            + String.valueOf(item.getUserPostGson().getId()));
                    // The same request with "0", sent when the tap left the box unchecked.
                    RetrofitUtils.getInstance().create().userThumbByUid((String) SharePreferenceUtil.getUser("id", "String"), String.valueOf(item.getUserPostGson().getId()), "0")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtils.show(msg);
                                }

                                @Override
                                public void onNext(BaseGson<EmptyGson> gson) {
                                    if (gson.isStatus()) {
                                        // The count goes down by one, kept in the item as in the
                                        // like branch.
                                        item.getUserPostGson().setLike(0);
                                        // For example, "13" becomes "12".
                                        item.getUserPostGson().setThumbCount(String.valueOf(Integer.valueOf(item.getUserPostGson().getThumbCount()) - 1));
                                        cbLike.setText(item.getUserPostGson().getThumbCount());
                                    } else {
                                        Log.i(TAG, "onNext: 点赞失败哦！");
                                    }
                                }
                            });
                }
            }
        });
    }

    //返回关注码
    @Override
    public void observeUserByUid(int code, String observeUid) {
        // Code 300 means the author was already followed and 200 that the follow succeeded; both
        // mark the author's posts as followed and refresh. Any other code only shows the failure
        // toast. The tapped row comes from the position field set in the follow click handler.
        Log.i(TAG, "observeUserByUid: " + code);
        if (code == 300) {
            ToastUtils.show("你已经关注了他哦");
            // getViewByPosition gives null when that row has no view on screen, and the null check
            // below allows for that.
            final RadioButton tvObserve = (RadioButton) getViewByPosition(position, R.id.tv_observe);
            Log.i(TAG, "observeUserByUid: "+tvObserve);
            // The posts are marked even when the tapped row has scrolled away.
            List<UserPostEntity> data = getData();
            for (int j = 0; j < data.size(); j++) {
                // Compared as strings because the presenter passes the id as a String.
                if (observeUid.equals(String.valueOf(data.get(j).getUserPostGson().getUserId()))){
                    // Every post whose author id matches is marked, not only the tapped one.
                    data.get(j).getUserPostGson().setIsObserve("1");
                }
                Log.i(TAG, "run: "+data.get(j).getUserPostGson().getUserId());
            }
            if (tvObserve != null) {
                Log.i(TAG, "run: ");
                // Updates the tapped button at once, without waiting for the rebind.
                tvObserve.setChecked(true);
                tvObserve.setText("私聊");
            }
            this.notifyItemChanged(position);
            // notifyDataSetChanged rebinds all rows, so convert shows 私聊 on every post by this
            // author through the updated isObserve flag.
            this.notifyDataSetChanged();
        } else if (code == 200) {
            ToastUtils.show("关注成功");
            // Same handling as code 300, with a success toast and without the per-post logging.
            final RadioButton tvObserve = (RadioButton) getViewByPosition(position, R.id.tv_observe);
            List<UserPostEntity> data = getData();
            for (int j = 0; j < data.size(); j++) {
                if (observeUid.equals(String.valueOf(data.get(j).getUserPostGson().getUserId()))){
                    data.get(j).getUserPostGson().setIsObserve("1");
                }

            }
            if (tvObserve != null) {
                tvObserve.setChecked(true);
                tvObserve.setText("私聊");
            }
            this.notifyItemChanged(position);
            this.notifyDataSetChanged();
        } else {
            // Any other code leaves the posts and the button unchanged.
            ToastUtils.show("关注失败");
        }
    }

    /**
     * The remaining contract callbacks have empty bodies; of the view methods, only
     * observeUserByUid changes anything here.
     */
    @Override
    public void submitUserVideoPostByUserId(boolean ok) {

    }

    @Override
    public void submitUserPostByUserId(boolean status) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * An inner class rather than a static one, so a picture tap can build the viewer from the
     * outer activity context.
     */
    private class UserPostPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Kept so the viewer receives the whole list of the post's pictures, not just the tapped
         * one.
         */
        private List<String> data;

        public UserPostPictureAdapter(@Nullable List<String> data) {
            super(R.layout.ry_user_post_pic_item, data);
            this.data = data;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            // Each picture is requested as a 300 by 300 bitmap, center-cropped.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .override(300, 300)
                    .centerCrop();
            ImageView piv = helper.getView(R.id.iv_picture);
            // Loads through the application instance, so the request follows the application's
            // lifecycle rather than the activity's.
            Glide.with(App.getInstance())
                    .asBitmap()
                    .apply(options)
                    .load(item).into(piv);

            helper.setOnClickListener(R.id.iv_picture, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onClick: ");
                    CompleteImageView completeImageView = new CompleteImageView(context, new FileDownLoader());
                    // Passes the full list together with the tapped picture's index in it.
                    completeImageView.setUrls(data,helper.getPosition());
                    completeImageView.create();
                }
            });
        }
    }

    public interface OnItemViewClickListener {
        void onItemClickListener(int position);
    }


}
