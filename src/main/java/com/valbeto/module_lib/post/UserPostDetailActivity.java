/*
 * Shows one user post, looked up by the "id" intent extra, and lets the current user like it and
 * comment on it. initView prepares the comment list, and initData asks the presenter for the post.
 * The presenter answers through queryPostByPid, which fills the author header, the like box, a
 * picture grid or a video player, the decoded body and the comments. A submitted comment goes out
 * through the presenter and returns in submitUserPostComment, which puts a local copy at the top
 * of the shared commentGsonList. Like toggles call the thumb endpoint directly and change the
 * count label only when the server reports success.
 */
package com.valbeto.module_lib.post;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.App;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.adapter.UserPostCommentAdapter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.config.UserConfig;
import com.valbeto.module_lib.contract.UserPostDetailContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.presenter.UserPostDetailPresenter;
import com.valbeto.module_lib.util.FileDownLoader;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.util.TimeUtils;
import com.valbeto.module_lib.view.CircleImageView;
import com.valbeto.module_lib.view.CompleteImageView;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPostDetailActivity extends BaseActivity<UserPostDetailContract.View, UserPostDetailPresenter> implements UserPostDetailContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_content)
    TextView ivContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.et_comment)
    EditText etcomment;
    @BindView(R.id.ry_picture)
    RecyclerView ryPicture;
    @BindView(R.id.ry_comment)
    RecyclerView ryComment;
    @BindView(R.id.vd_video)
    JzvdStd vd_video; //视频
    @BindView(R.id.cb_like)
    CheckBox cbLike;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Created in initView with no data; it is filled later by replaceData, once the post arrives.
     */
    private UserPostCommentAdapter userPostCommentAdapter;
    /**
     * Backing list shared by both callbacks: queryPostByPid appends the loaded comments, and
     * submitUserPostComment inserts new ones at index 0 before handing the list back to the
     * adapter.
     */
    private List<UserPostGson.CommentGson> commentGsonList = new ArrayList<>();

    /**
     * Stays empty until queryPostByPid stores the author id; onViewClicked ignores avatar taps
     * while it is empty.
     */
    private String userId = "";
    @Override
    public UserPostDetailPresenter getPresenter() {
        // Returns a new presenter that uses this activity as its view, so the presenter's results
        // come back through the callbacks below.
        return new UserPostDetailPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_post_detail;
    }

    @Override
    public void initView() {
        // Binding has to run first, because every @BindView field below is null until it does.
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("详情");

        ryComment.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the list is empty until the post has loaded.
        userPostCommentAdapter = new UserPostCommentAdapter(null);
        ryComment.setAdapter(userPostCommentAdapter);

        //列表由外层滚动容器带动滚动，关闭自身的嵌套滚动
        ryComment.setNestedScrollingEnabled(false);
        // Both lists are scrolled by their outer container, so their own nested scrolling is
        // turned off.
        ryPicture.setNestedScrollingEnabled(false);

        // All three callbacks are empty, so typing into the field triggers nothing.
        etcomment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        // The post id comes from the "id" extra; the submit listener below reads the same extra
        // again to name the post being commented on.
        mPresenter.queryPostByPid(getIntent().getStringExtra("id"));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the stored user id, the field's current text and the post id; the outcome
                // comes back in submitUserPostComment, which still reads the same field text.
                mPresenter.submitUserPostComment(String.valueOf(SharePreferenceUtil.getUser("id", "String")), etcomment.getText().toString(), getIntent().getStringExtra("id"));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard, using the window token of the rl_parent view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.rl_parent).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void queryPostByPid(UserPostGson post) {
        // A nonzero getLike() value means the current user has already liked this post.
        cbLike.setChecked(post.getLike()!=0); //设置当前用户是否已点赞
        cbLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: isChecked=="+cbLike.isChecked());
                // By the time onClick runs the box has already toggled, so a checked box means the
                // user has just liked the post ("1"), and an unchecked box means they have just
                // unliked it ("0").
                if(cbLike.isChecked()){
                    Log.i(TAG, "onClick: setOnClickListener==true");
                    RetrofitUtils.getInstance().create().userThumbByUid((String) SharePreferenceUtil.getUser("id","String"),
                            String.valueOf(post.getId()),"1")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                                @Override
                                public void onError(String message) {
                                    ToastUtils.show(message);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(BaseGson<EmptyGson> gson) {
                                    if (gson.isStatus()) {
                                        // The count moves from the label's current value, so a
                                        // like then an unlike return to the loaded count.
                                        cbLike.setText(String.valueOf((Integer.valueOf(cbLike.getText().toString())+1)));
                                    } else {
                                        Log.i(TAG, "onNext: 点赞失败哦！");
                                    }
                                }
                            });
                }else{
                    Log.i(TAG, "onClick: setOnClickListener==false"+SharePreferenceUtil.getUser("id","String")+"====="+String.valueOf(post.getId()));
                    RetrofitUtils.getInstance().create().userThumbByUid((String) SharePreferenceUtil.getUser("id","String"),
                            String.valueOf(post.getId()),"0")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                                @Override
                                public void onError(String message) {
                                    ToastUtils.show(message);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onNext(BaseGson<EmptyGson> gson) {
                                    if (gson.isStatus()) {
                                        // Mirrors the like branch by parsing the label, so a label
                                        // of "12" becomes "11".
                                        cbLike.setText(String.valueOf((Integer.valueOf(cbLike.getText().toString())-1)));
                                    } else {
                                        Log.i(TAG, "onNext: 点赞失败哦！");
                                    }
                                }
                            });
                }
            }
        });

        // Stored for onViewClicked, which opens this author's detail page.
        userId = String.valueOf(post.getUserId());
        cbLike.setText(post.getThumbCount());
        tvComment.setText(post.getCommentCount());
        tv_comment_count.setText("最新评论（"+post.getCommentCount()+"）");
        tvUsername.setText(post.getUser().getNickname());

        Log.i(TAG, "queryPostByPid: "+post.getPostContent());
        // Type 1 shows a picture grid and type 2 a video; any other type leaves both views as the
        // layout set them.
        switch (post.getPostType()) {
            case 1:
                vd_video.setVisibility(View.GONE);
                ryPicture.setVisibility(View.VISIBLE);
                // Columns by picture count: 1 gives 2 columns, 2 or 3 give 3, 4 gives 2 (a 2x2
                // grid), and 0 or 5 and more give 3.
                int num = post.getPictures().size();
                if(num ==1){
                    ryPicture.setLayoutManager(new GridLayoutManager(this,2));
                }else if(num>1 && num<=3){
                    ryPicture.setLayoutManager(new GridLayoutManager(this,3));
                }else if(num ==4){
                    ryPicture.setLayoutManager(new GridLayoutManager(this,2));
                }else{
                    ryPicture.setLayoutManager(new GridLayoutManager(this,3));
                }
               UserPostPictureAdapter adapter = new UserPostPictureAdapter(post.getPictures());
               ryPicture.setAdapter(adapter);

                break;
            case 2:
                vd_video.setVisibility(View.VISIBLE);
                ryPicture.setVisibility(View.GONE);
                // The video URL is the first entry of getPictures(); without a usable entry the
                // player stays visible but is never set up.
                if(post.getPictures() !=null && !post.getPictures().isEmpty() && post.getPictures().get(0) != null){

                    vd_video.setUp(post.getPictures().get(0), "", Jzvd.NORMAL_ORIENTATION);
                    vd_video.setClipToOutline(true); //按轮廓裁切内容

                    // Glide pulls the thumbnail frame at 100 microseconds into the video, and
                    // OPTION_CLOSEST takes the frame nearest that time rather than the nearest
                    // sync frame.
                    RequestOptions options = RequestOptions.frameOf(100l);
                    options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST); //FRAME_OPTION 可选择的参数是 MediaMetadataRetriever.OPTION_*
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Returns the bitmap unchanged; its only effect is to add the package name
                    // plus "RotateTransform" to the disk cache key.
                    options.transform(new BitmapTransformation() {
                        @Override
                        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                            return toTransform;
                        }
                        @Override
                        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                            try {
                                messageDigest.update((getPackageName() + "RotateTransform").getBytes("utf-8"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Glide.with(this).load(post.getPictures().get(0)).apply(options).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Width over height above 0.8 counts as landscape and gets a 5:3
                            // player: 1280x720 gives 1.78, so 5:3, while 720x1280 gives 0.56, so
                            // 4:5. Returning false lets Glide still put the drawable into
                            // thumbImageView.
                            if(((float) resource.getMinimumWidth()/resource.getMinimumHeight())>0.8){//如果是横版视频
                                Log.i(TAG, "onResourceReady: 横屏");
                                vd_video.heightRatio =3;
                                vd_video.widthRatio=5;
                            }else{
                                vd_video.heightRatio = 5;
                                vd_video.widthRatio=4;
                                Log.i(TAG, "onResourceReady: 竖屏");
                            }
                            return false;
                        }
                    }).into(vd_video.thumbImageView);


                }
                break;

        }

        // The avatar and sex icon are set for both post types, after the switch.
        GlideUtil.loadGeneralImage(post.getUser().getAvatar(), ivAvatar);
        // Only the value "1" picks the male icon; any other value shows the female one.
        if (post.getUser().getSex().equals("1")) { //男
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_male, findViewById(R.id.iv_sex));
        } else { // 女
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_famale, findViewById(R.id.iv_sex));
        }
        /*加载时间*/
        Date date = TimeUtils.strToDate(post.getCreateTime());
        ((TextView) findViewById(R.id.tv_time)).setText(TimeUtils.natureTime(date));
        /*得到基本信息*/
        byte[] bytes = Base64.decode(post.getPostContent(), Base64.DEFAULT);
        // The post body arrives Base64-encoded, and the decoded bytes become text with the
        // platform's default charset.
        ivContent.setText(new String(bytes));

        /*得到评论信息*/
        commentGsonList.addAll(post.getComment());
        // The adapter gets the shared list rather than post.getComment(), so later local comments
        // can be inserted into that same list.
        userPostCommentAdapter.replaceData(commentGsonList);

        // submitUserPostComment turns focus off, so a tap has to turn it back on and request focus
        // before the keyboard can be forced open.
        etcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etcomment.setFocusable(true);
                etcomment.setFocusableInTouchMode(true);
                etcomment.requestFocus();
                etcomment.findFocus();
                InputMethodManager imm =(InputMethodManager) UserPostDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etcomment, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    @Override
    public void submitUserPostComment(boolean success) {
        if (success) {
            ToastUtils.show("评论成功！");

            // The local row copies the field text, the current time as yyyy-MM-dd HH:mm:ss, and
            // the stored nickname and avatar. It has to be built before the field is cleared
            // below, or the new comment would be empty.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = new Date(System.currentTimeMillis());
            commentGsonList.add(0,new UserPostGson.CommentGson(etcomment.getText().toString(), sdf.format(d), (String) SharePreferenceUtil.getUser(UserConfig.nickname, "String"), (String) SharePreferenceUtil.getUser(UserConfig.avatar, "String")));
            userPostCommentAdapter.replaceData(commentGsonList);
            userPostCommentAdapter.notifyDataSetChanged();

            // With focus disabled, the next tap on the field goes through the click listener set
            // in queryPostByPid, which restores focus.
            etcomment.setText("");
            etcomment.setFocusable(false);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } else {
            ToastUtils.show("评论失败！");
        }
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }

    @OnClick(R.id.iv_avatar)
    public void onViewClicked() {
        // Before the post loads, userId is empty, so the tap does nothing.
        if(userId.isEmpty()){
            //不作处理
        }else{
            Intent intent = new Intent(this, UserDetailActivity.class);
            intent.putExtra("id", userId);
            startActivity(intent);
        }

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Shows the post's pictures in a grid. It keeps its own reference to the URL list so that a
     * tap can hand the whole list to the full-screen viewer.
     */
    private class UserPostPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private List<String> data;

        public UserPostPictureAdapter(@Nullable List<String> data) {
            super(R.layout.ry_user_post_pic_item, data);
            this.data = data;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String url) {
            // Each cell loads a 300x300, center-cropped bitmap with 10-pixel rounded corners,
            // using the application context rather than the activity.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(300, 300).centerCrop();
            Glide.with(App.getInstance()).asBitmap().apply(options).load(url).into((ImageView) helper.getView(R.id.iv_picture));
            helper.setOnClickListener(R.id.iv_picture, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "onClick: ");
                    CompleteImageView completeImageView = new CompleteImageView(UserPostDetailActivity.this, new FileDownLoader());
                    // The viewer receives every URL and opens at the tapped cell's position.
                    completeImageView.setUrls(data,helper.getPosition());
                    completeImageView.create();
                }
            });
        }
    }
}
