/*
 * Profile tab that shows the user's avatar, name, signature and counters, with entries that open
 * other screens. initView fills the views from values cached in shared preferences. initData, and
 * every return from hidden to visible, then call UserScorePresenter.queryUserScore. Its callback
 * overwrites the fans, score and observe counts with server values and sets what the game entry
 * does from the returned permit flag. Until that callback has run, this class gives tvMyGame no
 * listener. onViewClicked dispatches the other entries by view id, and many of them take no
 * action.
 */
package com.valbeto.module_user.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_user.R;
import com.valbeto.module_user.R2;
import com.valbeto.module_user.contract.UserScoreContract;
import com.valbeto.module_user.presenter.UserScorePresenter;

public class UserFragment extends BaseFragment<UserScorePresenter> implements UserScoreContract.View {

    private static final String TAG = "UserFragment";

    @BindView(R2.id.iv_setting)
    TextView ivSetting;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_username)
    TextView tvUsername;
    @BindView(R2.id.tv_signature)
    TextView tvSignature;
    @BindView(R2.id.tv_fans)
    TextView tvFans;
    @BindView(R2.id.tv_observe)
    TextView tvObserve;
    @BindView(R2.id.tv_score)
    TextView tvScore;
    @BindView(R2.id.tv_my_post)
    TextView tvMyPost;
    @BindView(R2.id.tv_my_circle)
    TextView tvMyCircle;
    @BindView(R2.id.tv_my_comment)
    TextView tvMyComment;
    @BindView(R2.id.tv_my_shop)
    TextView tvMyShop;
    @BindView(R2.id.tv_my_game)
    TextView tvMyGame;
    @BindView(R2.id.tv_my_vip)
    TextView tvMyVip;
    @BindView(R2.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R2.id.tv_my_feedback)
    TextView tvMyFeedback;
    @BindView(R2.id.tv_my_service)
    TextView tvMyService;
    @BindView(R2.id.ll_my_observe)
    LinearLayout llMyObserve;
    @BindView(R2.id.ll_my_fans)
    LinearLayout llMyFans;
    @BindView(R2.id.ll_my_score)
    LinearLayout llMyScore;
    @BindView(R2.id.rl_user)
    RelativeLayout rlUser;

    /**
     * unbinder holds the binding made in initView and is released in onDestroyView;
     * createViewUnbinder holds the one made in onCreateView.
     */
    Unbinder unbinder;
    Unbinder createViewUnbinder;

    @Override
    public void initData() {
        // String.valueOf turns a null preference value into the text "null" instead of throwing.
        mPresenter.queryUserScore((String.valueOf(SharePreferenceUtil.getUser("id", "String"))));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when the fragment is shown or hidden by a transaction, so
        // returning to this tab refreshes the counts.
        if (!hidden) {
            //可见的时候刷新数据
            mPresenter.queryUserScore((String.valueOf(SharePreferenceUtil.getUser("id", "String"))));
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstance) {
        unbinder = ButterKnife.bind(this, view);
        GlideUtil.loadGeneralImage(SharePreferenceUtil.getUser("avatar", "String"), ivAvatar);
        // The casts need the stored values to be Strings; any other type throws
        // ClassCastException.
        tvSignature.setText((String) SharePreferenceUtil.getUser("signature", "String"));
        tvUsername.setText((String) SharePreferenceUtil.getUser("nickname", "String"));
        tvFans.setText((String) SharePreferenceUtil.getUser("fans", "String"));
        tvObserve.setText((String) SharePreferenceUtil.getUser("observe", "String"));
        tvScore.setText((String) SharePreferenceUtil.getUser("score", "String"));
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_user;
    }

    @Override
    public UserScorePresenter initPresenter() {
        return new UserScorePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        createViewUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView.
        unbinder.unbind();
    }

    /**
     * tv_my_game is not in this list; its click behaviour is set in queryUserScore once the server
     * reply arrives.
     */
    @OnClick({R2.id.rl_user, R2.id.iv_setting, R2.id.iv_avatar, R2.id.tv_signature, R2.id.ll_my_observe, R2.id.ll_my_fans, R2.id.ll_my_score,
            R2.id.tv_my_post, R2.id.tv_my_circle, R2.id.tv_my_comment, R2.id.tv_my_shop, R2.id.tv_my_vip, R2.id.tv_my_score, R2.id.tv_my_feedback, R2.id.tv_my_service})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the settings, post, circle, shop and user-header branches start activities. The
        // circle entry opens UserPictureWallActivity, and the remaining branches do nothing.
        if (id == R.id.iv_setting) {
            startActivity(new Intent(getContext(), UserSettingActivity.class));
        } else if (id == R.id.iv_avatar) {
        } else if (id == R.id.tv_signature) {
        } else if (id == R.id.ll_my_observe) {
        } else if (id == R.id.ll_my_fans) {
        } else if (id == R.id.ll_my_score) {
        } else if (id == R.id.tv_my_post) {
            startActivity(new Intent(getContext(), UserPostListActivity.class));
        } else if (id == R.id.tv_my_circle) {
            startActivity(new Intent(getContext(), UserPictureWallActivity.class));
        } else if (id == R.id.tv_my_comment) {

        } else if (id == R.id.tv_my_shop) {
            startActivity(new Intent(getContext(), UserScoreMarketActivity.class));
        } else if (id == R.id.tv_my_vip) {

        } else if (id == R.id.tv_my_score) {

        } else if (id == R.id.tv_my_feedback) {

        } else if (id == R.id.tv_my_service) {

        } else if (id == R.id.rl_user) {
            startActivity(new Intent(getContext(), UserMineInformationActivity.class));
        }
    }

    /**
     * Errors are ignored, and the cached preference values stay on screen.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void queryUserScore(UserGson userGson) {
        // Server values replace the cached counters shown by initView.
        tvFans.setText(userGson.getFans());
        tvScore.setText(userGson.getScore());
        tvObserve.setText(userGson.getObserve());
        // The listener is replaced on each refresh and captures that response's userGson. For
        // example, an isPermit of "1" shows the under-review toast, and any other value opens
        // GamePermissionApplyActivity.
        tvMyGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: "+userGson.getIsPermit());
                if (userGson.getIsPermit().equals("1")) {
                    ToastUtils.show("正在审核中...");
                } else {
                    startActivity(new Intent(getContext(), GamePermissionApplyActivity.class));
                }
            }
        });
    }

    @Override
    public void showDialog() {
        // createDialog and dialogCancel come from BaseFragment and are driven by the presenter.
        createDialog();
    }

    @Override
    public void hideDialog() {
        dialogCancel();
    }


}
