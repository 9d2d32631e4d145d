/*
 * Sign-up screen for choosing a province and a city. Each text view opens UserCityChooseActivity
 * with a type flag and its own request code, and the returned name is written back into the
 * matching view. The next button joins both names with "·", saves the result as "city" in shared
 * preferences and opens the sex screen. A static instance field lets the final avatar screen
 * finish this one once registration succeeds.
 */
package com.valbeto.module_login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.util.TextUtil;
import com.valbeto.module_login.R;
import com.valbeto.module_login.R2;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传城市
 */
public class LoginUserCityActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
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
    @BindView(R2.id.tv_province)
    TextView tvProvince;
    @BindView(R2.id.ll_school)
    LinearLayout llSchool;
    @BindView(R2.id.tv_city)
    TextView tvCity;
    @BindView(R2.id.ll_major)
    LinearLayout llMajor;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    /**
     * Set in onCreate, cleared in onDestroy, and read by LoginUserAvatarActivity to finish this
     * screen at the end of sign-up.
     */
    public static LoginUserCityActivity instance;
    @Override
    public int intiLayout() {
        return R.layout.activity_login_user_city;
    }

    @Override
    public EmptyPresenter getPresenter() {
        // No presenter is used; this screen only reads views and writes preferences.
        return null;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance=this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the field still points at this object and the screen is really
        // finishing, so it never wipes a newer instance.
        if (instance==this && isFinishing()) {
            instance=null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        // This screen asks for a translucent status bar, unlike the avatar screen.
        return true;
    }

    @OnClick({R2.id.tv_province, R2.id.tv_city, R2.id.tv_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Province uses type 1 and request code 10, and city uses type 2 and request code 20;
        // onActivityResult uses those codes to decide which view to fill.
        if (id == R.id.tv_province) {
            Intent intent=new Intent(this,UserCityChooseActivity.class);
            intent.putExtra("type",1);
            startActivityForResult(intent,10);
        } else if (id == R.id.tv_city) {
            Intent intent=new Intent(this,UserCityChooseActivity.class);
            intent.putExtra("type",2);
            startActivityForResult(intent,20);
        } else if (id == R.id.tv_login) {
            Map<String, Object> userMap = new HashMap<>();
            // For province text "A" and city text "B" the stored value is "A·B"; the avatar screen
            // later sends it as "city".
            userMap.put("city", TextUtil.getTextViewContent(tvProvince)+"·"+TextUtil.getTextViewContent(tvCity));
            SharePreferenceUtil.saveUser(userMap);
            startActivity(new Intent(this,LoginUserSexActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a null data intent, e.g. when nothing is returned,
        // leaves the current text as it is.
        if (requestCode==10){
            if (data!=null)
                tvProvince.setText(data.getStringExtra("name"));
        }else if (requestCode==20){
            if (data!=null)
                tvCity.setText(data.getStringExtra("name"));
        }
    }
}
