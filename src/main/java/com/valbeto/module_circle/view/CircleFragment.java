/*
 * Builds the circle home screen: a looping poster banner, a list of hot topics, the current school
 * name and entries that open other activities. initView binds the views and sets up the banner,
 * and initData creates the topic adapter, asks the presenter for data and wires the list. Results
 * arrive through queryHotTopic, which fills the list, and getApplicationPosterBanner, which loads
 * the banner pages and their click handler. Banner playback follows the lifecycle, pausing in
 * onPause and starting again in onResume, and the binding is released in onDestroyView.
 */
package com.valbeto.module_circle.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.adapter.HotTopicAdapter;
import com.valbeto.module_circle.contract.CircleContract;
import com.valbeto.module_circle.presenter.CirclePresenter;
import com.valbeto.module_lib.adapter.BannerViewHolder;
import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.base.BaseWebviewActivity;
import com.valbeto.module_lib.gson.BannerGson;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class CircleFragment extends BaseFragment<CirclePresenter> implements CircleContract.View {
    private static final String TAG = "CircleFragment";
    /**
     * Kept from the bind call in initView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.mzBanner)
    MZBannerView mzBanner;
    @BindView(R2.id.ry_hot_topic)
    RecyclerView ryHotTopic;
    @BindView(R2.id.tv_snack)
    TextView tvSnack;
    @BindView(R2.id.tv_game)
    TextView tvGame;
    @BindView(R2.id.tv_shop)
    TextView tvShop;
    @BindView(R2.id.tv_takeout)
    TextView tvTakeout;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.ll_shake)
    RelativeLayout llShake;
    @BindView(R2.id.rl_boat)
    RelativeLayout rlBoat;
    @BindView(R2.id.rl_match)
    RelativeLayout rlMatch;
    private HotTopicAdapter hotTopicAdapter;

    @Override
    public void initData() {
        // Created before the presenter request so queryHotTopic has an adapter to fill; it starts
        // with no data.
        hotTopicAdapter = new HotTopicAdapter(null);
        mPresenter.getCircleEntityList();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryHotTopic.setNestedScrollingEnabled(false);
        // Shows the school saved under the key currentSchool, read as a String.
        tvLocation.setText((String) SharePreferenceUtil.getUser("currentSchool","String"));
        ryHotTopic.setLayoutManager(linearLayoutManager);
        // As each item appears it scales from 1 up to 1.1 and back to 1 on both axes.
        hotTopicAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1),
                        ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1)
                };
            }
        });
        ryHotTopic.setAdapter(hotTopicAdapter);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this, rootView);
        // Auto-advance waits 5000 ms between pages.
        mzBanner.setDelayedTime(5000);
        ViewPager viewPager = mzBanner.getViewPager();
        // With clipping off and a 30 px page margin, neighbouring pages can draw outside the
        // current page's bounds.
        viewPager.setClipChildren(false);
        viewPager.setPageMargin(30);

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_circle;
    }

    @Override
    public CirclePresenter initPresenter() {
        return new CirclePresenter(this);
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding once the view is gone clears the bound fields and their click listeners.
        unbinder.unbind();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops banner auto-play while the fragment is paused; onResume starts it again.
        mzBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mzBanner.start();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showDialog() {
        createDialog();
    }

    @Override
    public void hideDialog() {
        dialogCancel();
    }



    @Override
    public void queryHotTopic(List<UserTopicGson> hotTopic) {
        // hotTopic must not be null here, because size is read before the list reaches the
        // adapter.
        Log.i(TAG, "queryHotTopic: "+hotTopic.size());
        hotTopicAdapter.replaceData(hotTopic);
    }

    @Override
    public void getApplicationPosterBanner(final List<BannerGson> bannerGsons) {
        // The holder creator gives each page a new BannerViewHolder.
        mzBanner.setPages(bannerGsons, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mzBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {

            @Override
            public void onPageClick(View view, int i) {
                // Index i picks the banner whose URL is passed to the web view under the extra key
                // url; the final list is captured, so the listener reads the same pages the banner
                // shows.
                Intent intent = new Intent(getContext(), BaseWebviewActivity.class);
                intent.putExtra("url",bannerGsons.get(i).getBannerUrl());
                startActivity(intent);
            }

        });

        // A page switch takes 200 ms, and start begins auto-play now that the pages are set.
        mzBanner.setDuration(200);
        mzBanner.start();

    }

    @OnClick({R2.id.ll_shake, R2.id.rl_boat, R2.id.rl_match,R2.id.iv_search,R2.id.tv_snack, R2.id.tv_game, R2.id.tv_shop, R2.id.tv_takeout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id ==R.id.iv_search) {
            // search has no action here
        } else if (id ==R.id.tv_snack) {
           // Go by the targets, not the ids: tv_snack opens the chat room list.
           startActivity(new Intent(getContext(),ChatRoomsActivity.class));
        } else if (id ==R.id.tv_game) {
             // tv_game opens the card stack of nearby users.
             startActivity(new Intent(getContext(),AroundByUsersActivity.class));
        } else if (id ==R.id.tv_shop) {
             startActivity(new Intent(getContext(),InviteUserPlayGameActivity.class));
        } else if (id ==R.id.tv_takeout) {
             startActivity(new Intent(getContext(),UserTaskActivity.class));
        } else if (id ==R.id.rl_match) {
             startActivity(new Intent(getContext(),UserMatchActivity.class));
        } else if (R.id.rl_boat == id) {
             startActivity(new Intent(getContext(),SeaBottleActivity.class));
        } else if (id ==R.id.ll_shake) {
            startActivity(new Intent(getContext(),FindLoverActivity.class));
        }
    }
}
