/*
 * Read-only profile screen built from user values stored on the device: the avatar, a sex icon,
 * the nickname, and a text block with birthday, city, school, major and signature. The birthday
 * line shows the stored "age" value. Everything is filled once in initView with no presenter or
 * network call, so changes to the stored values appear only when the screen is opened again.
 */
package com.valbeto.module_user.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_user.R;

/**
 * describe：我的资料, the profile stored at login.
 */
public class UserMineInformationActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {

    @Override
    public int intiLayout() {
        return R.layout.activity_user_mine_information;
    }

    @Override
    public void initView() {
        initToolBar().setToolBarTitle("我的资料");
        // getUser's result goes straight to the loader without the String cast the text fields
        // use.
        GlideUtil.loadGeneralImage(SharePreferenceUtil.getUser("avatar", "String"), (ImageView) findViewById(R.id.iv_avatar));
        // "0" is female, as in the user lists.
        GlideUtil.loadGeneralImage("0".equals(SharePreferenceUtil.getUser("sex", "String")) ? R.mipmap.ic_user_famale : R.mipmap.ic_user_male,
                (ImageView) findViewById(R.id.iv_sex));
        ((TextView) findViewById(R.id.tv_username)).setText((String) SharePreferenceUtil.getUser("nickname", "String"));
        ((TextView) findViewById(R.id.tv_infor)).setText("生日：" + SharePreferenceUtil.getUser("age", "String")
                + "\n城市：" + SharePreferenceUtil.getUser("city", "String")
                + "\n学校：" + SharePreferenceUtil.getUser("school", "String")
                + "\n专业：" + SharePreferenceUtil.getUser("major", "String")
                + "\n签名：" + SharePreferenceUtil.getUser("signature", "String"));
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
        return null;
    }
}
