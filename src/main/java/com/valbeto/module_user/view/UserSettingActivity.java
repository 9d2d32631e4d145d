/*
 * Shows the cache size and three switches backed by stored user preferences, and handles taps on
 * the cache, privacy, version, update-check and sign-out rows. Each switch writes its new state
 * under its own key straight away through SharePreferenceUtil.saveUser. Views are bound in
 * initData, so the bound fields can only be used from there on. Sign-out asks for confirmation in
 * a dialog, then sends an exit_app broadcast for registered receivers to act on.
 */
package com.valbeto.module_user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseWebviewActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.DataCleanUtil;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.MyDialog;
import com.valbeto.module_lib.view.SwitchButton;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_user.R;
import com.valbeto.module_user.R2;

import java.util.HashMap;
import java.util.Map;

public class UserSettingActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.rl_clean_cache)
    RelativeLayout rlCleanCache;
    @BindView(R2.id.swPush)
    SwitchButton swPush;
    @BindView(R2.id.swVoice)
    SwitchButton swVoice;
    @BindView(R2.id.swShake)
    SwitchButton swShake;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.tv_cache)
    TextView tvCache;
    @BindView(R2.id.tv_check_update)
    TextView tvCheckUpdate;
    @BindView(R2.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_version)
    TextView tvVersion;

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initView() {
        initToolBar().setToolBarTitle("设置");
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        //设置缓存
        try {
            // Sizing the cache can throw; the error is only printed and the label is left
            // unchanged.
            tvCache.setText(DataCleanUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored values are cast to Boolean and unboxed, so each of the three keys must hold a
        // boolean.
        swPush.setChecked((Boolean) SharePreferenceUtil.getUser("push", "boolean"));
        swShake.setChecked((Boolean) SharePreferenceUtil.getUser("shake", "boolean"));
        swVoice.setChecked((Boolean) SharePreferenceUtil.getUser("voice", "boolean"));
        swPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // A fresh map holding only this switch's key and new state.
                Map<String, Object> map = new HashMap<>();
                map.put("push", isChecked);
                SharePreferenceUtil.saveUser(map);
            }
        });

        swShake.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Map<String, Object> map = new HashMap<>();
                map.put("shake", isChecked);
                SharePreferenceUtil.saveUser(map);
            }
        });

        swVoice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Map<String, Object> map = new HashMap<>();
                map.put("voice", isChecked);
                SharePreferenceUtil.saveUser(map);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    /**
     * One handler for all six ids; it branches on the clicked view's id, comparing against R ids,
     * which carry the same values as the R2 ids in the annotation.
     */
    @OnClick({R2.id.tv_cache, R2.id.rl_clean_cache, R2.id.tv_privacy, R2.id.tv_version, R2.id.tv_check_update, R2.id.tv_login_out})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cache) {
            //仅显示缓存大小
        } else if (id == R.id.rl_clean_cache) { //清除缓存
            DataCleanUtil.clearAllCache(this);
            // The label is set to a fixed zero instead of being measured again after clearing.
            tvCache.setText("0.0 KB");
            ToastUtils.show("清除缓存成功！");
        } else if (id == R.id.tv_privacy) {
            Intent intent = new Intent(this, BaseWebviewActivity.class);
            // The privacy page address is the server_url string resource with a fixed path
            // appended, opened in the shared web view activity.
            intent.putExtra("url", getString(R.string.server_url) + "Mango/application/index/view/pages/privacy.html");
            startActivity(intent);
        } else if (id == R.id.tv_version) {
            // Both buttons of this dialog only close it.
            showMsgDialog("版本信息", "皮皮校园：V  1.1.0", new OnItemClickListener() {
                @Override
                public void onConfirm(MyDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onDisMiss(MyDialog dialog) {
                    dialog.dismiss();
                }
            });

        } else if (id == R.id.tv_check_update) {
            // Starts an upgrade check through Bugly's Beta module.
            Beta.checkUpgrade();
        } else if (id == R.id.tv_login_out) {
            showMsgDialog("退出登录", "退出登录后你将无法获取消息推送", new OnItemClickListener() {
                @Override
                public void onConfirm(MyDialog dialog) {
                    //发出退出软件的广播
                    Intent intent = new Intent();
                    // The broadcast carries only the exit_app action and no extras.
                    intent.setAction("exit_app");
                    sendBroadcast(intent);
                }

                @Override
                public void onDisMiss(MyDialog dialog) {
                    // Cancelling just closes the dialog and nothing else happens.
                    dialog.dismiss();
                }
            });
        }
    }
}
