/*
 * Final sign-up screen: the user picks one avatar image, edits the nickname and signature, and
 * submits. On submit, the screen merges those inputs with profile values that earlier screens
 * stored in shared preferences. It then runs a chain of JMessage IM callbacks: register the phone
 * number, log in, and upload the avatar. Only when all three succeed does it send a JSON text part
 * and an image part to the server through the presenter. The presenter reports back through
 * thirdUserRegister, which stores the returned profile, opens the invite route and closes the
 * earlier sign-up screens. selectList is the state shared between the picker result in
 * onActivityResult and the submit handler.
 */
package com.valbeto.module_login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.config.UserConfig;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.RxPartMapUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.CircleImageView;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_login.R;
import com.valbeto.module_login.R2;
import com.valbeto.module_login.contract.UserRegisterContract;
import com.valbeto.module_login.presenter.UserRegisterPresenter;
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

/**
 * 上传头像、昵称和个性签名
 */
public class LoginUserAvatarActivity extends BaseActivity<UserRegisterContract.View, UserRegisterPresenter> implements UserRegisterContract.View {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.fl_title)
    FrameLayout flTitle;
    @BindView(R2.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R2.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R2.id.fl_avatar)
    FrameLayout flAvatar;
    @BindView(R2.id.et_nickname)
    EditText etNickname;
    @BindView(R2.id.ll_school)
    LinearLayout llSchool;
    @BindView(R2.id.et_signature)
    EditText etSignature;
    @BindView(R2.id.ll_signature)
    LinearLayout llSignature;
    @BindView(R2.id.tv_login)
    TextView tvLogin;

    /**
     * Image paths from the picker, filled only by onActivityResult and read by the submit branch.
     * An empty list means no avatar has been chosen, and that blocks submission.
     */
    private List<String> selectList = new ArrayList<>();

    /**
     * Request code for the image picker, matched again in onActivityResult to pick out its result.
     */
    private static final int REQUEST_LIST_CODE = 255;

    @Override
    public UserRegisterPresenter getPresenter() {
        // The presenter takes this view, so its results come back through thirdUserRegister,
        // showError, showDialog and hideDialog below.
        return new UserRegisterPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_login_user_avatar;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar();
        // Prefills the nickname from the "nickname" value already stored in preferences; the user
        // can still edit it before submitting.
        etNickname.setText((String) SharePreferenceUtil.getUser("nickname", "String"));
    }

    @Override
    public void initData() {
        // Gives the picker library its image loader, which draws each path with Glide. This must
        // be set before toListActivity is used, which is why it is done during setup.
        ISNav.getInstance().init((context, path, imageView) -> Glide.with(context).load(path).into(imageView));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R2.id.iv_avatar, R2.id.tv_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Avatar tap: multiSelect is on but maxNum(1) caps the pick at one image, so the result
        // list holds at most one path.
        if (id == R.id.iv_avatar) {
            //确定图片选择功能的配置
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选
                    .multiSelect(true)
                    // "确定"按钮文字颜色
                    .btnTextColor(0xFF72D0D0)
                    // 状态栏颜色
                    .statusBarColor(Color.parseColor("#ffffff"))
                    // TitleBar背景色
                    .titleBgColor(Color.WHITE)
                    // 最大选择数量
                    .maxNum(1)
                    .build();
            // 跳转到图片选择器
            ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
        } else if (id == R.id.tv_login) {
            // Without a chosen avatar the whole chain is skipped and no dialog is shown.
            if (selectList.isEmpty()) {
                ToastUtils.show("请选择头像");
                return;
            }
            // From here on, every failure branch and the final avatar callback hide this dialog,
            // so each exit path closes it exactly once.
            mshowDialog();
            // Builds the user_json payload. Only nickname and signature come from this screen; the
            // rest are read from preferences, e.g. "city" as saved by LoginUserCityActivity in the
            // form "province·city", and "username" from the stored "tel".
            Map<String, String> userMap = new HashMap<>();

            userMap.put("nickname", etNickname.getText().toString());
            userMap.put("username", (String) SharePreferenceUtil.getUser("tel", "String"));
            userMap.put("city", (String) SharePreferenceUtil.getUser("city", "String"));
            userMap.put("sex", (String) SharePreferenceUtil.getUser("sex", "String"));
            userMap.put("school", (String) SharePreferenceUtil.getUser("school", "String"));
            userMap.put("major", (String) SharePreferenceUtil.getUser("major", "String"));
            userMap.put("birth", (String) SharePreferenceUtil.getUser("birth", "String"));
            // An empty signature is replaced by a default text; the same rule is repeated for the
            // IM profile further down, so both stores get the same value.
            userMap.put("signature", !etSignature.getText().toString().isEmpty() ? etSignature.getText().toString() : "Ta还没有任何个性签名哦！");
            userMap.put("qq_id", (String) SharePreferenceUtil.getUser("qq_id", "String"));
            userMap.put("longitude", (String) SharePreferenceUtil.getUser("longitude", "String"));
            userMap.put("latitude", (String) SharePreferenceUtil.getUser("latitude", "String"));

            Gson gson = new Gson();
            // Gson turns the map into one flat JSON object such as
            // {"nickname":"...","sex":"1",...}; since it is a HashMap, key order is not fixed.
            String json = gson.toJson(userMap);

            Map<String, RequestBody> userPartMap = new HashMap<>();
            // The JSON travels as a plain-text multipart field named user_json, alongside the file
            // part built below.
            userPartMap.put("user_json", RxPartMapUtils.toRequestBodyOfText(json));

            List<MultipartBody.Part> parts = new ArrayList<>();
            // Only the first selected path is sent, which matches the picker's one-image limit.
            File file = new File(selectList.get(0));

            // 根据文件路径创建RequestBody对象.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

            // 根据RequestBody对象和其它相关...字符(这里是文件的名称)创建要发送到服务器的对象.
            MultipartBody.Part pic1 = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);

            // The parts list carries a single entry, the image under form name "avatar" with its
            // own file name.
            parts.add(pic1);
            RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
            userInfo.setNickname(etNickname.getText().toString());
            userInfo.setSignature(!etSignature.getText().toString().isEmpty() ? etSignature.getText().toString() : "Ta还没有任何个性签名哦！");

            // A stored sex of "1" maps to male; any other string maps to female.
            userInfo.setGender(((String) SharePreferenceUtil.getUser("sex", "String")).equals("1") ? UserInfo.Gender.male : UserInfo.Gender.female);
            // The IM account uses the stored phone number as both user name and password. Each
            // next step (login, then avatar upload) runs only inside the previous step's code-0
            // callback, so a failure stops the chain with a toast.
            JMessageClient.register((String) SharePreferenceUtil.getUser("tel", "String"),
                    (String) SharePreferenceUtil.getUser("tel", "String"), userInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int code, String description) {
                            if (code == 0) {
                                JMessageClient.login((String) SharePreferenceUtil.getUser("tel", "String"),
                                        (String) SharePreferenceUtil.getUser("tel", "String"), new BasicCallback() {
                                            @Override
                                            public void gotResult(int code, String description) {
                                                if (code == 0) {
                                                    JMessageClient.updateUserAvatar(new File(selectList.get(0)), new BasicCallback() {
                                                        @Override
                                                        public void gotResult(int code, String description) {
                                                            if (code == 0) {
                                                                // The server registration starts only after all
                                                                // three IM steps have succeeded, and it reuses the
                                                                // payload built before the chain began.
                                                                mPresenter.thirdUserRegister(userPartMap, parts);

                                                            } else {
                                                                ToastUtils.show("注册失败" + description);
                                                            }
                                                            // This runs in both branches, so the dialog closes
                                                            // when the avatar step ends; the server request
                                                            // started above is not waited for here.
                                                            mhideDialog();
                                                        }
                                                    });
                                                } else {
                                                    ToastUtils.show("注册失败" + description);
                                                    mhideDialog();
                                                }
                                            }
                                        });


                            } else {
                                ToastUtils.show("注册失败，" + description);
                                mhideDialog();
                            }

                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the picker is taken; a cancelled pick leaves the
        // previous selection in place.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            // Clearing first makes a new pick replace the old one rather than append, which keeps
            // index 0 the current avatar for submission.
            selectList.clear();
            List<String> result = data.getStringArrayListExtra("result");
            // Previews the chosen image in the round avatar view before anything is uploaded.
            GlideUtil.loadGeneralImage(result.get(0), ivAvatar);
            selectList.addAll(result);
        }
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public void thirdUserRegister(UserGson userGson) {

        // Copies the server's returned profile into preference keys and sets the push and login
        // flags to true. Note that the age key receives the birth value as returned.
        Map<String, Object> userMap = new HashMap<>();
        userMap.put(UserConfig.avatar, userGson.getAvatar());
        userMap.put(UserConfig.school, userGson.getSchool());
        userMap.put(UserConfig.id, userGson.getId());
        userMap.put(UserConfig.city, userGson.getCity());
        userMap.put(UserConfig.sex, userGson.getSex());

        userMap.put(UserConfig.signature, userGson.getSignature());
        userMap.put(UserConfig.latitude, userGson.getLatitude());
        userMap.put(UserConfig.age, userGson.getBirth());
        userMap.put(UserConfig.longitude, userGson.getLongitude());
        userMap.put(UserConfig.isInvite, userGson.getIsInvite());

        userMap.put(UserConfig.nickname, userGson.getNickname());
        userMap.put(UserConfig.fans, userGson.getFans());
        userMap.put(UserConfig.push, true);
        userMap.put(UserConfig.hot, userGson.getHot());
        userMap.put(UserConfig.observe, userGson.getObserve());
        userMap.put(UserConfig.major, userGson.getMajor());
        userMap.put(UserConfig.username, userGson.getUsername());
        userMap.put(UserConfig.score, userGson.getScore());
        userMap.put(UserConfig.login, true);
        SharePreferenceUtil.saveUser(userMap);
        // Opens the invite route, then finishes this screen.
        ARouter.getInstance().build("/user/invite").navigation();
        finish();
        // Earlier sign-up screens expose static instance fields, so each is finished here to clear
        // the sign-up stack. The null checks are needed because a screen clears its field once it
        // is destroyed while finishing.
        if (LoginUserCityActivity.instance != null)
            LoginUserCityActivity.instance.finish();
        if (LoginUserSchoolActivity.instance != null)
            LoginUserSchoolActivity.instance.finish();
        if (LoginUserSexActivity.instance != null)
            LoginUserSexActivity.instance.finish();
        if (LoginUserTelActivity.instance != null)
            LoginUserTelActivity.instance.finish();
        if (UserLoginAndRegisterActivity.instance != null)
            UserLoginAndRegisterActivity.instance.finish();

    }

    @Override
    public void showError(String message) {
        // The presenter's message is ignored, and a fixed retry text is shown instead.
        ToastUtils.show("注册失败了哦！请重试");
    }

    @Override
    public void showDialog() {
        // Lets the presenter drive the same progress dialog that the submit handler uses.
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }
}
