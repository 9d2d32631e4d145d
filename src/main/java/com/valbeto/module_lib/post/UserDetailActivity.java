/*
 * Shows a user's profile header and a paged list of that user's posts, with pull-to-refresh and
 * load-more both going through getData. The page, isFirstLoad and loadMore fields are shared
 * between the two listeners and the response handlers. Refresh resets to page 1 and empties the
 * list, load-more advances the page, and onNext uses the flags to decide whether posts go at the
 * top or the end. Video players in rows that scroll off screen are released unless they are
 * fullscreen.
 */
package com.valbeto.module_lib.post;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.adapter.UserPostAdapter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.entity.UserPostEntity;
import com.valbeto.module_lib.gson.UserDetailGson;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.util.TimeUtils;
import com.valbeto.module_lib.view.CircleImageView;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserDetailActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {

    private UserPostAdapter userPostAdapter;
    /**
     * Reused staging list: each response clears it, fills it with that page's posts and hands it
     * to the adapter, so it holds at most one page.
     */
    private List<UserPostEntity> userPostEntities = new ArrayList<>();
    @BindView(R.id.iv_close)
    ImageView ivClose;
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
    @BindView(R.id.tv_infor)
    TextView tv_infor;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_observe)
    RadioButton tvObserve;
    @BindView(R.id.ry_post)
    RecyclerView ryPost;
    @BindView(R.id.sml_user)
    SmartRefreshLayout smlUser;
    //分页获取数据
    private int page = 1;
    //判断是第一次下拉刷新还是上啦加载
    private boolean isFirstLoad = true;
    /**
     * Set only by load-more and cleared by refresh; onError uses it to roll page back, and onNext
     * appends only while it is true.
     */
    private boolean loadMore = false;


    @Override
    public int intiLayout() {
        return R.layout.activity_post_user_detail;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        ryPost.setNestedScrollingEnabled(false);
        initToolBar().setToolBarTitle("用户详情");
        // The adapter starts without data, and the inflated common_empty view with its replaced
        // text is shown while the list is empty.
        userPostAdapter = new UserPostAdapter(null, this);
        View view = View.inflate(this, R.layout.common_empty, null);
        ((TextView) view.findViewById(R.id.tv_empty)).setText("该用户还没有发表任何东西哦！");
        userPostAdapter.setEmptyView(view);
        ryPost.setLayoutManager(new LinearLayoutManager(this));
        ryPost.setAdapter(userPostAdapter);
        smlUser.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request is sent before the list is cleared, yet the clear still happens
                // first, because onNext is delivered on the main thread, which is busy running
                // this listener.
                page = 1;
                getData(String.valueOf(page));
                userPostAdapter.getData().clear();
                userPostAdapter.notifyDataSetChanged();
                isFirstLoad = true;
                loadMore = false;
            }
        });
        // autoRefresh triggers the refresh listener above, which sends the first page-1 request
        // when the screen opens.
        smlUser.autoRefresh();
        smlUser.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A failure undoes this increment in onError, but an empty page does not: if page
                // 2 comes back empty, page stays 2 and the next pull asks for 3.
                isFirstLoad = false;
                loadMore = true;
                page++;
                getData(String.valueOf(page));
            }
        });
        userPostAdapter.bindToRecyclerView(ryPost);
        // Each row enters with a short pulse, scaling from 1 to 1.2 and back to 1 on both axes
        // together.
        userPostAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "scaleY", 1, 1.2f, 1),
                        ObjectAnimator.ofFloat(view, "scaleX", 1, 1.2f, 1)
                };
            }
        });
        ryPost.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the window, playback is released only if the URL now playing
                // belongs to that row's player.
                Jzvd jzvd = view.findViewById(R.id.vd_video);
                Object url = JZMediaManager.getCurrentUrl();
                if (url != null && null != jzvd) {
                    if (jzvd.jzDataSource.containsTheUrl(url)) {
                        Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                        // 2 为全屏状态，全屏时不释放
                        if (null != currentJzvd && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }

            }
        });
    }

    /**
     * The dialog shown here is hidden, and refresh and load-more are finished, in both onError and
     * onNext.
     */
    private void getData(String page) {
        mshowDialog();
        // uid is the signed-in user's id from preferences, while the intent extra id names the
        // user whose page is shown.
        String uid = (String) SharePreferenceUtil.getUser("id", "String");
        RetrofitUtils.getInstance().create().queryUserDetailByUid(page, getIntent().getStringExtra("id"), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserDetailGson>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.show(message);
                        // The failed page is asked for again by the next load-more.
                        if (loadMore) {
                            UserDetailActivity.this.page--;
                        }
                        smlUser.finishRefresh();
                        smlUser.finishLoadMore();
                        mhideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<UserDetailGson> userDetailGsonBaseGson) {
                        // Only the first element of data is read, and the header views are
                        // rewritten from it on every page, including load-more pages.
                        UserDetailGson userDetailGson = userDetailGsonBaseGson.getData().get(0);
                        // A follow state of the string 1 checks the button with the followed
                        // label; any other value unchecks it and shows the follow label.
                        boolean isObserve = userDetailGson.getIsObserve().equals("1");
                        tvObserve.setChecked(isObserve);
                        if (isObserve) {
                            tvObserve.setText("已关注");
                        } else {
                            tvObserve.setText("关注");
                        }
                        tvUsername.setText(userDetailGson.getNickname());
                        GlideUtil.loadGeneralImage(userDetailGson.getAvatar(), ivAvatar);
                        tvSignature.setText(userDetailGson.getSignature());
                        // Sex 1 selects the male icon; any other value selects the other icon.
                        if (userDetailGson.getSex().equals("1")) {
                            GlideUtil.loadGeneralImage(R.mipmap.ic_user_male, UserDetailActivity.this.findViewById(R.id.iv_sex));
                        } else {
                            GlideUtil.loadGeneralImage(R.mipmap.ic_user_famale, UserDetailActivity.this.findViewById(R.id.iv_sex));
                        }

                        Date date = TimeUtils.strToDate(userDetailGson.getCreateTime());
                        // The summary line joins the follow count, the fan count and
                        // TimeUtils.natureTime of the parsed createTime into one string.
                        tv_infor.setText(userDetailGson.getObserve() + " 关注  " + userDetailGson.getFans() + "粉丝  已加入皮皮校园 " + TimeUtils.natureTime(date));
                        userPostEntities.clear();
                        List<UserPostGson> userPostGson = userDetailGsonBaseGson.getData().get(0).getPost();
                        // An empty post list adds nothing, but refresh and load-more are still
                        // finished and the dialog hidden below.
                        if (userPostGson.size() != 0) {
                            // After a refresh the page goes in at index 0 of the emptied adapter;
                            // on load-more it is appended after the existing rows. isFirstLoad is
                            // false only together with loadMore true, so the inner check passes
                            // whenever this branch runs.
                            if (isFirstLoad) {
                                for (int i = 0; i < userPostGson.size(); i++) {
                                    userPostEntities.add(new UserPostEntity(userPostGson.get(i)));
                                }
                                userPostAdapter.addData(0, userPostEntities);

                            } else {
                                Log.i(TAG, "queryUserPostByPage: " + page + loadMore);
                                if (loadMore) {
                                    for (int i = 0; i < userPostGson.size(); i++) {
                                        userPostEntities.add(new UserPostEntity(userPostGson.get(i)));
                                    }
                                    userPostAdapter.addData(userPostAdapter.getData().size(), userPostEntities);
                                }
                            }
                        }
                        // Both finish calls run whichever gesture started the request, ending any
                        // spinner that is showing.
                        userPostAdapter.notifyDataSetChanged();
                        smlUser.finishRefresh();
                        smlUser.finishLoadMore();
                        mhideDialog();
                    }
                });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }
}
