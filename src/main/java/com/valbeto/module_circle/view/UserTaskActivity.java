/*
 * Shows the user's task page: a horizontal row of daily sign-in slots and two vertical lists, one
 * of daily missions and one of newcomer missions. initView binds the views and attaches empty
 * adapters, and initData asks UserTaskPresenter for the current user's missions. The answer
 * arrives in queryUserMissionByUserId, which fills all three lists. Tapping the sign view calls
 * the sign endpoint directly and, on success, runs the mission query again so the sign row is
 * rebuilt from the new count.
 */
package com.valbeto.module_circle.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.adapter.UserDailySignAdapter;
import com.valbeto.module_circle.adapter.UserTaskDailyMissionAdapter;
import com.valbeto.module_circle.adapter.UserTaskNewerMissionAdapter;
import com.valbeto.module_circle.contract.UserTaskContract;
import com.valbeto.module_circle.presenter.UserTaskPresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.MissionGson;
import com.valbeto.module_lib.gson.UserMissionGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.util.StatusBarUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserTaskActivity extends BaseActivity<UserTaskContract.View, UserTaskPresenter> implements UserTaskContract.View {


    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sign)
    TextView tvSign;
    @BindView(R2.id.tv_redemption)
    TextView tvRedemption;
    @BindView(R2.id.ry_score)
    RecyclerView ryscore;
    @BindView(R2.id.ry_new_task)
    RecyclerView ryNewTask;
    @BindView(R2.id.ry_daily_task)
    RecyclerView ryDailytask;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    /**
     * The same list is reused on every refresh of the sign row, so it is cleared before being
     * refilled.
     */
    private List<MissionGson> missionGsonList = new ArrayList<>();

    private UserDailySignAdapter userDailySignAdapter;
    private UserTaskDailyMissionAdapter userTaskDailyMissionAdapter;
    private UserTaskNewerMissionAdapter userTaskNewerMissionAdapter;

    @Override
    public UserTaskPresenter getPresenter() {
        return new UserTaskPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_task;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarTranslucent(this);
        StatusBarUtil.setStatusBarTextColor(this);
        // Binding must come before the adapter wiring below, which uses the RecyclerView fields.
        ButterKnife.bind(this);
        // The adapters start with no data and are filled only when the mission query returns.
        userTaskDailyMissionAdapter = new UserTaskDailyMissionAdapter(null);
        userDailySignAdapter = new UserDailySignAdapter(null);
        userTaskNewerMissionAdapter = new UserTaskNewerMissionAdapter(null);

        LinearLayoutManager scoreManage = new LinearLayoutManager(UserTaskActivity.this);
        // Sign-in slots run left to right in a single row.
        scoreManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryscore.setLayoutManager(scoreManage);
        ryscore.setAdapter(userDailySignAdapter);

        ryDailytask.setLayoutManager(new LinearLayoutManager(UserTaskActivity.this));
        ryNewTask.setLayoutManager(new LinearLayoutManager(UserTaskActivity.this));


        // With nested scrolling off, drags on these lists are not passed to a parent as nested
        // scrolls.
        ryDailytask.setNestedScrollingEnabled(false);
        ryNewTask.setNestedScrollingEnabled(false);

        ryNewTask.setAdapter(userTaskNewerMissionAdapter);
        ryDailytask.setAdapter(userTaskDailyMissionAdapter);

    }

    @Override
    public void initData() {
        // Uses the stored user id; the sign request and its follow-up refresh look up the same
        // key.
        mPresenter.queryUserMissionByUserId(
                String.valueOf(SharePreferenceUtil.getUser("id","String")));
    }


    @Override
    public void queryUserMissionByUserId(UserMissionGson userMissionGson) {
        // Both are cleared before rebuilding, so the refresh after signing does not add slots on
        // top of the old ones.
        missionGsonList.clear();
        userDailySignAdapter.getData().clear();

        Log.i(TAG, "queryUserMissionByUserId: "+userMissionGson.getUserDailySign());
        Log.i(TAG, "queryUserMissionByUserId: "+SharePreferenceUtil.getUser("id","String"));
        userTaskDailyMissionAdapter.replaceData(userMissionGson.getUserDaily());
        userTaskNewerMissionAdapter.replaceData(userMissionGson.getUserFresh());
        // signed days first, then unsigned slots up to seven in total
        for(int i = 0; i <userMissionGson.getUserDailySign().size();i++){
            missionGsonList.add(new MissionGson(true));
        }
        // Runs 7 minus the signed count times. With 3 signed days it adds 4 unsigned slots, for 7
        // in all. With 7 or more signed days it adds none, and the row holds only signed slots.
        for(int i = 0; i <6 - userMissionGson.getUserDailySign().size()+ 1;i++){
            missionGsonList.add(new MissionGson(false));
        }
        userDailySignAdapter.replaceData(missionGsonList);
    }


    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.tv_sign, R2.id.tv_history, R2.id.tv_redemption})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_sign) {
                // The request runs on an I/O thread and its result is delivered on the main
                // thread, where the toasts and the presenter call run.
                RetrofitUtils.getInstance().create().userSignByUserId(String.valueOf(SharePreferenceUtil.getUser("id","String")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                            @Override
                            public void onError(String msg) {
                                ToastUtils.show(msg);
                            }

                            @Override
                            public void onNext(BaseGson<EmptyGson> emptyGsonBaseGson) {
                                // On success the missions are queried again so the row shows one
                                // more signed slot. In both branches the server's message is
                                // shown.
                                if (emptyGsonBaseGson.isStatus()){
                                    ToastUtils.show(emptyGsonBaseGson.getMsg());
                                    mPresenter.queryUserMissionByUserId(
                                            String.valueOf(SharePreferenceUtil.getUser("id","String")));
                                }else{
                                    ToastUtils.show(emptyGsonBaseGson.getMsg());
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
        }
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }
}
