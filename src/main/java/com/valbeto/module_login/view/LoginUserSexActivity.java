/*
 * Registration step that collects sex and birthday before the school step. The two sex icons
 * behave as a radio pair: the chosen one stays fully opaque and the other is dimmed. The birthday
 * row opens a date picker that writes the formatted date into tv_birth. The continue button checks
 * both, saves them to the stored user, and opens LoginUserSchoolActivity. The sex lives in a
 * field, while the birthday is read back from the text view itself.
 */
package com.valbeto.module_login.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_login.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 性别和生日: sex "1" male, "0" female; birth as yyyy年MM月dd日.
 */
public class LoginUserSexActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    /**
     * Set in initView; onDestroy clears it only when this instance is the one stored and is
     * finishing, so a newer copy keeps its handle.
     */
    public static LoginUserSexActivity instance;
    private View ivMale;
    private View ivFemale;
    private TextView tvBirth;
    /**
     * Stays null until an icon is tapped; that null is what makes the continue check ask for a
     * sex.
     */
    private String sex;

    @Override
    public int intiLayout() {
        return R.layout.activity_login_user_sex;
    }

    @Override
    public void initView() {
        instance = this;
        initToolBar().setToolBarTitle("性别和生日");
        ivMale = findViewById(R.id.iv_male);
        ivFemale = findViewById(R.id.iv_female);
        tvBirth = findViewById(R.id.tv_birth);
        ivMale.setOnClickListener(this::onViewClicked);
        ivFemale.setOnClickListener(this::onViewClicked);
        tvBirth.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_login).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_male || id == R.id.iv_female) {
            // Tapping male gives sex "1", alpha 1 on the male icon and 0.4 on the female one;
            // tapping female does the reverse and gives "0".
            sex = id == R.id.iv_male ? "1" : "0";
            ivMale.setAlpha(id == R.id.iv_male ? 1f : 0.4f);
            ivFemale.setAlpha(id == R.id.iv_female ? 1f : 0.4f);
        } else if (id == R.id.tv_birth) {
            // The picker opens at 1 January 2000 each time. Its month is zero-based, so the +1
            // turns year 2001, month 2, day 9 into 2001年03月09日.
            new DatePickerDialog(this, (picker, year, month, day) ->
                    tvBirth.setText(String.format(Locale.CHINA, "%d年%02d月%02d日", year, month + 1, day)), 2000, 0, 1).show();
        } else if (sex == null) {
            // Every other id, the continue button, checks sex first and birthday second.
            ToastUtils.show("请选择性别");
        } else if (tvBirth.getText().length() == 0) {
            ToastUtils.show("请选择生日");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("sex", sex);
            map.put("birth", tvBirth.getText().toString());
            SharePreferenceUtil.saveUser(map);
            startActivity(new Intent(this, LoginUserSchoolActivity.class));
        }
    }
}
