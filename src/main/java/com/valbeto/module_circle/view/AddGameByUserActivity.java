/*
 * Lets a user publish a game invitation. Tapping the game field opens GameTypeListActivity for a
 * result, and the chosen id and name come back through onActivityResult. The submit button checks
 * the inputs and posts them straight through RetrofitUtils, with no presenter in between. The
 * gameId and gameName fields are the only link between picking and submitting, so a submit before
 * any pick stops at the first check. A successful response closes the screen.
 */
package com.valbeto.module_circle.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddGameByUserActivity extends BaseActivity<EmptyContract.View,EmptyPresenter>{
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.tv_slogan)
    EditText tvSlogan;
    @BindView(R2.id.et_describe)
    EditText etDescribe;
    @BindView(R2.id.tv_tec)
    TextView tvTec;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    /**
     * Stays empty until a pick returns; it is sent as the last argument of the invite request.
     */
    private String gameId="";//游戏id
    /**
     * Its emptiness is what the submit check uses to decide whether a game was chosen.
     */
    private String gameName="";//所选游戏名字
    @Override
    public int intiLayout() {
        return R.layout.activity_add_game_by_user;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields, so it must run before any of them is read.
        ButterKnife.bind(AddGameByUserActivity.this);
        initToolBar().setToolBarTitle("发布号召");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The annotation takes R2 ids as compile-time constants, while the comparison inside uses R
     * ids for the same views.
     */
    @OnClick({R2.id.tv_tec, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_tec) {
                Intent intent=new Intent(AddGameByUserActivity.this,GameTypeListActivity.class);
                // Request code 0 is the value onActivityResult tests before reading the game
                // extras.
                startActivityForResult(intent,0);
        } else if (id == R.id.tv_submit) {
                // Checks run in the order game, description, slogan, and the first failure wins.
                // For example, a chosen game with an empty description and an empty slogan reports
                // only the description toast, which has the same text as the slogan one.
                if(gameName.isEmpty()){
                    ToastUtils.show("你还没有选择游戏哦！");
                }else if(etDescribe.getText().toString().isEmpty()){
                    ToastUtils.show("输入不可为空！");
                }else if(tvSlogan.getText().toString().isEmpty()){
                    ToastUtils.show("输入不可为空！");
                }else{
                    mshowDialog();
                    // Arguments go in this order: the stored user id turned into a string, the
                    // slogan text, the description text and the selected game id.
                    RetrofitUtils.getInstance().create().submitUserGameInvite(String.valueOf(SharePreferenceUtil.getUser("id","String")),
                            tvSlogan.getText().toString(),etDescribe.getText().toString(),gameId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                                @Override
                                public void onError(String msg) {
                                    ToastUtils.show("提交错误：" + msg);
                                    mhideDialog();
                                }

                                @Override
                                public void onNext(BaseGson<EmptyGson> gson) {
                                    mhideDialog();
                                    // The dialog is hidden before the status is checked, so both
                                    // outcomes leave it closed; only a true status closes the
                                    // screen.
                                    if(gson.isStatus()){
                                        AddGameByUserActivity.this.finish();
                                        ToastUtils.show("发布成功了！等待小伙伴找你打游戏吧！");
                                    }else{
                                        ToastUtils.show("发布失败！");
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data and the request code are checked. resultCode is not read, so
        // any returned intent updates the selection.
        if(data!=null){
            Log.i(TAG,"onActivityResult: "+data.getStringExtra("gameName"));
        if(requestCode==0){
            Log.i(TAG,"onActivityResult:resultCode == "+data.getStringExtra("gameName"));
            gameId=data.getStringExtra("gameId");
            gameName=data.getStringExtra("gameName");
            tvTec.setText(data.getStringExtra("gameName"));
        }
        }
    }

    @Override
    public EmptyPresenter getPresenter() {
        // No presenter is used here; the network call in onViewClicked is made directly.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

}
