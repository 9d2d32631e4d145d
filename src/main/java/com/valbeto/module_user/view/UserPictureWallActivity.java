/*
 * Shows the current user's wall pictures in a three-column grid and lets the user add more.
 * initData fetches the wall by the stored user id and replaces the grid when the response status
 * is true. onViewClicked opens a multi-select picker. Its result reaches onActivityResult, which
 * uploads the user id and each chosen file as a multipart request behind a progress dialog. After
 * the reply it shows the message and fetches the wall again. Network work runs on the io scheduler
 * and delivers on the main thread.
 */
package com.valbeto.module_user.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserPictureWallGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.RxPartMapUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_user.R;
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

/**
 * describe：照片墙, the user's wall pictures; tv_submit picks pictures and uploads them.
 */
public class UserPictureWallActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {

    /**
     * These fields are filled by ButterKnife.bind in initView, which has to run before ryPicture
     * is used.
     */
    ImageView ivClose;
    TextView tvTitle;
    TextView tvMenu;
    RelativeLayout tbCommon;
    RecyclerView ryPicture;
    LinearLayout tvSubmit;

    /**
     * Request code for the picker, matched in onActivityResult.
     */
    private static final int REQUEST_LIST_CODE = 1;

    private BaseQuickAdapter<UserPictureWallGson, BaseViewHolder> pictureAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_user_picture_wall;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("照片墙");
        // Begins empty; initData fills it once the wall response arrives.
        pictureAdapter = new BaseQuickAdapter<UserPictureWallGson, BaseViewHolder>(R.layout.ry_user_post_pic_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, UserPictureWallGson item) {
                // Rows reuse the post-picture item layout and show only the image.
                GlideUtil.loadGeneralImage(item.getPicture(), (ImageView) helper.getView(R.id.iv_picture));
            }
        };
        ryPicture.setLayoutManager(new GridLayoutManager(this, 3));
        ryPicture.setAdapter(pictureAdapter);
    }

    @Override
    public void initData() {
        RetrofitUtils.getInstance().create().queryUserPictureWall((String) SharePreferenceUtil.getUser("id", "String"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserPictureWallGson>>() {
                    @Override
                    public void onError(String e) {
                        ToastUtils.show(e);
                    }

                    @Override
                    public void onNext(BaseGson<UserPictureWallGson> gson) {
                        // A false status leaves the grid as it was and shows no message.
                        if (gson.isStatus()) {
                            pictureAdapter.replaceData(gson.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void onViewClicked() {
        // One pick is capped at nine pictures; the cap applies to a single pick, not to the wall
        // as a whole.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .maxNum(9)
                .titleBgColor(0xFFffffff)
                .btnTextColor(0xFF72d0d0)
                .statusBarColor(Color.parseColor("#ffffff"))
                .build();
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for another request, or one without data, uploads nothing.
        if (requestCode != REQUEST_LIST_CODE || data == null) {
            return;
        }
        Map<String, RequestBody> mapBody = new HashMap<>();
        // The user id goes as a plain text part, and each picture goes as a file part.
        mapBody.put("userId", RxPartMapUtils.toRequestBodyOfText((String) SharePreferenceUtil.getUser("id", "String")));
        List<MultipartBody.Part> partList = new ArrayList<>();
        // The picker's "result" extra lists file paths. Each path becomes a part named "picture[]"
        // carrying the file's own name, so three picks send three parts under that one name.
        for (String path : data.getStringArrayListExtra("result")) {
            RequestBody file = RequestBody.create(MediaType.parse("image/*"), new File(path));
            partList.add(MultipartBody.Part.createFormData("picture[]", new File(path).getName(), file));
        }
        // The dialog stays up until either onError or onNext hides it.
        mshowDialog();
        RetrofitUtils.getInstance().create().uploadPictureWall(mapBody, partList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
            @Override
            public void onError(String e) {
                ToastUtils.show(e);
                mhideDialog();
            }

            @Override
            public void onNext(BaseGson<EmptyGson> gson) {
                ToastUtils.show(gson.getMsg());
                mhideDialog();
                // The wall is fetched again after any reply, whatever its status, so newly stored
                // pictures show up.
                initData();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }
}
