/*
 * Registration step that collects a school and a major, reached from the sex-and-birthday screen.
 * Tapping the school row starts SchoolListChooseActivity for a result, and the chosen name comes
 * back through onActivityResult into tv_school. The continue button checks the school first and
 * the major second, then saves both to the stored user and opens the avatar step. One
 * onViewClicked handles both views.
 */
package com.valbeto.module_login.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_login.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 学校和专业: the school comes from SchoolListChooseActivity, which answers with result code 0.
 */
public class LoginUserSchoolActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    /**
     * Set in initView and cleared in onDestroy only when this very instance is finishing, so
     * destroying an old copy does not unset a newer one that has already replaced it.
     */
    public static LoginUserSchoolActivity instance;
    private static final int REQUEST_SCHOOL = 1;
    private TextView tvSchool;
    private EditText etMajor;

    @Override
    public int intiLayout() {
        return R.layout.activity_login_user_school;
    }

    @Override
    public void initView() {
        instance = this;
        initToolBar().setToolBarTitle("学校和专业");
        tvSchool = findViewById(R.id.tv_school);
        etMajor = findViewById(R.id.et_major);
        tvSchool.setOnClickListener(this::onViewClicked);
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

    /**
     * Any view other than tv_school is treated as the continue button; the inputs are checked in
     * order, so only the first missing one is reported.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_school) {
            startActivityForResult(new Intent(this, SchoolListChooseActivity.class), REQUEST_SCHOOL);
        } else if (tvSchool.getText().length() == 0) {
            ToastUtils.show("请选择学校");
        } else if (etMajor.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入专业");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("school", tvSchool.getText().toString());
            // The major is saved trimmed, the same value the emptiness check tested, so "  math "
            // is stored as "math".
            map.put("major", etMajor.getText().toString().trim());
            SharePreferenceUtil.saveUser(map);
            startActivity(new Intent(this, LoginUserAvatarActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the "name" extra is absent, getStringExtra gives null and the row is left empty, so
        // the later check still asks for a school.
        if (requestCode == REQUEST_SCHOOL && data != null) {
            tvSchool.setText(data.getStringExtra("name"));
        }
    }
}
