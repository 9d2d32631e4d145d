/*
 * Collects a user's name, ID card number and two ID photos (front and back) and uploads them as
 * one multipart request for identity verification. Tapping either cover image opens the image
 * selector's list screen with a single-pick config and its own request code. onActivityResult uses
 * that code to choose which preview to load and which path field to fill. Tapping next builds the
 * text parts and both file parts, checks the inputs in a fixed order, and submits only when all
 * are present. A successful response closes the screen; any failure shows a toast, and the
 * progress dialog is hidden in both callbacks.
 */
package com.valbeto.module_user.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.RxPartMapUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_user.R;
import com.valbeto.module_user.R2;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameCompareEditActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {


    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.et_username)
    EditText etUsername;
    @BindView(R2.id.et_count)
    EditText etCount;
    @BindView(R2.id.iv_cover_1)
    ImageView ivCover1;
    @BindView(R2.id.iv_cover_2)
    ImageView ivCover2;
    @BindView(R2.id.tv_next)
    TextView tvNext;

    /**
     * Request codes given to the picker and matched in onActivityResult, so the front-photo result
     * is told apart from the back-photo result.
     */
    private static final int REQUEST_LIST_CODE_FIRST = 1;
    private static final int REQUEST_LIST_CODE_SECOND = 2;

    //正面和反面
    private String positivePicture = "", backPicture = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_game_compare_edit;
    }

    @Override
    public void initView() {
        // Sets up the toolbar from BaseActivity; no title is set here.
        initToolBar();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onViewClicked handler through
        // GameCompareEditActivity_ViewBinding, which searches the window's decor view and throws
        // if a required id is absent.
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }


    @Override
    public EmptyPresenter getPresenter() {
        // No presenter is used; the upload goes straight through RetrofitUtils below.
        return null;
    }


    @OnClick({R2.id.iv_cover_1, R2.id.iv_cover_2, R2.id.tv_next})
    public void onViewClicked(View view) {
        // Click routing compares against R ids, while the annotation lists R2 constants, which
        // ButterKnife uses only at annotation level in library modules.
        int id = view.getId();
        if (id == R.id.iv_cover_1) {
            // The picker allows one image, so the returned list holds a single path, which
            // onActivityResult reads at index 0.
            ISListConfig config = new ISListConfig.Builder()
                    .multiSelect(false)
                    .maxNum(1)
                    .titleBgColor(0xFFffffff)
                    .btnTextColor(0xFF72d0d0)
                    .statusBarColor(Color.parseColor("#ffffff"))
                    .build();
            ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE_FIRST);
        } else if (id == R.id.iv_cover_2) {
            ISListConfig config = new ISListConfig.Builder().
                    multiSelect(false)
                    .maxNum(1)
                    .titleBgColor(0xFFffffff)
                    .btnTextColor(0xFF72d0d0)
                    .statusBarColor(Color.parseColor("#ffffff"))
                    .build();
            ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE_SECOND);
        } else if (id == R.id.tv_next) {
            // Text parts hold the user id read from shared preferences plus the current contents
            // of both EditTexts, each wrapped as a text request body.
            Map<String, RequestBody> mapBody = new HashMap<>();
            mapBody.put("userId", RxPartMapUtils.toRequestBodyOfText((String) SharePreferenceUtil.getUser("id", "String")));
            mapBody.put("username", RxPartMapUtils.toRequestBodyOfText(etUsername.getText().toString()));
            mapBody.put("idNum", RxPartMapUtils.toRequestBodyOfText(etCount.getText().toString()));
            List<MultipartBody.Part> partList = new ArrayList<>();
            //正面照
            RequestBody fileOne = RequestBody.create(MediaType.parse("image/*"), new File(positivePicture));
            // Both photos use the same form field "picture[]", so the server receives them as one
            // array in the order added: front first, then back.
            MultipartBody.Part photoOne = MultipartBody.Part.createFormData("picture[]", new File(positivePicture).getName(), fileOne);
            //背面照
            RequestBody fileTwo = RequestBody.create(MediaType.parse("image/*"), new File(backPicture));
            MultipartBody.Part photoTwo = MultipartBody.Part.createFormData("picture[]", new File(backPicture).getName(), fileTwo);
            partList.add(photoOne);
            partList.add(photoTwo);
            // Checks run in this order: ID number, then name, then both photo paths. The first
            // empty one shows its toast and nothing is sent, so an empty ID number and an empty
            // name together produce only the ID number message.
            if (etCount.getText().toString().isEmpty()) {
                ToastUtils.show("身份证号码还没有输入哦！");
            } else if (etUsername.getText().toString().isEmpty()) {
                ToastUtils.show("你的姓名呢？");
            } else if (positivePicture.isEmpty() || backPicture.isEmpty()) {
                ToastUtils.show("亲，你的身份证照片呢？");
            } else {
                // The progress dialog is hidden in onError and in onNext, because onCompleted does
                // nothing.
                mshowDialog();
                // The request runs on the IO scheduler and results arrive on the main thread, so
                // the toasts and finish() run on the UI thread.
                RetrofitUtils.getInstance().create().userAuthByIDCard(mapBody, partList).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onError(String e) {
                        ToastUtils.show(e);
                        mhideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<EmptyGson> emptyGsonBaseGson) {
                        // The response's status flag decides the outcome. Only success closes the
                        // screen; on failure the form stays filled in for another try.
                        if (emptyGsonBaseGson.isStatus()) {
                            ToastUtils.show("提交成功");
                            finish();
                        } else {
                            ToastUtils.show("提交失败");
                        }
                        mhideDialog();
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
        // A result is ignored when its data is null, so the earlier path and preview stay as they
        // were.
        if (requestCode == REQUEST_LIST_CODE_FIRST && data != null) {
            List<String> strings = data.getStringArrayListExtra("result");
            // The first path in the "result" list is shown in the preview and kept for the upload.
            GlideUtil.loadGeneralImage(strings.get(0), ivCover1);
            positivePicture = strings.get(0);
        } else if (requestCode == REQUEST_LIST_CODE_SECOND && data != null) {
            List<String> strings = data.getStringArrayListExtra("result");
            GlideUtil.loadGeneralImage(strings.get(0), ivCover2);
            backPicture = strings.get(0);
        }
    }
}
