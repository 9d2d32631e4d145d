/*
 * Hosts four tab fragments in one container and switches between them by hiding the current one
 * and showing the chosen one. The index current links tabIds and fragments. initView registers the
 * "exit_app" receiver, and it logs the IM client in when the client has no user info. It then adds
 * every fragment in one transaction, hiding all but the first, and listens to the radio group. The
 * receiver asks the presenter to log out on the server, clears the stored login and id, and logs
 * the IM client out. onDestroy unregisters the receiver.
 */
package com.valbeto.tantan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valbeto.module_circle.view.CircleFragment;
import com.valbeto.module_home.view.HomeFragment;
import com.valbeto.module_user.view.UserFragment;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.config.UserConfig;
import com.valbeto.module_lib.contract.UpdateUserContract;
import com.valbeto.module_lib.presenter.UpdateUserPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_message.view.MessageFragment;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;

/**
 * The main screen: the tabs 首页, 圈子, 消息 and 我的, each a fragment kept in fl_main and switched
 * by show and hide. It logs the stored user in to the IM client when it has no session (username
 * and password both the username, as at registration). On the "exit_app" broadcast it logs the user
 * out on the server and of the IM client and clears the stored login and id, so the next start shows
 * the login screen (BaseActivity closes the screens).
 */
@Route(path = "/main/home")
public class MainActivity extends BaseActivity<UpdateUserContract.View, UpdateUserPresenter> implements UpdateUserContract.View {

    /**
     * Radio button ids in tab order; position i here matches fragments[i], which is how a checked
     * id becomes a fragment index.
     */
    private final int[] tabIds = {R.id.rb_home, R.id.rb_circle, R.id.rb_message, R.id.rb_user};
    /**
     * Filled once in initView; the fragments stay added and are only hidden, so each keeps its
     * state across tab switches instead of being recreated.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * Index of the visible fragment; it starts at 0, so the first tab is the one left unhidden in
     * initView.
     */
    private int current = 0;

    private BroadcastReceiver loginOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The id is read before the map below overwrites it, so the presenter receives the id
            // of the user being logged out.
            mPresenter.userLoginOut((String) SharePreferenceUtil.getUser(UserConfig.id, "String"));
            Map<String, Object> map = new HashMap<>();
            map.put(UserConfig.login, false);
            map.put(UserConfig.id, null);
            SharePreferenceUtil.saveUser(map);
            JMessageClient.logout();
        }
    };

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        registerReceiver(loginOutReceiver, new IntentFilter("exit_app"));
        // Logs in only when the client holds no user, passing the stored username as both username
        // and password with no callback.
        if (JMessageClient.getMyInfo() == null) {
            String username = (String) SharePreferenceUtil.getUser(UserConfig.username, "String");
            JMessageClient.login(username, username, null);
        }
        fragments[0] = new HomeFragment();
        fragments[1] = new CircleFragment();
        fragments[2] = new MessageFragment();
        fragments[3] = new UserFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds all four fragments and hides every one except current, so after the commit only
        // index 0 is shown.
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.fl_main, fragments[i]);
            if (i != current) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        ((RadioGroup) findViewById(R.id.rg_main)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares against every id; a checked id that is not in tabIds leaves the visible
                // tab unchanged.
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides the old fragment before current moves; if index equals current, hide and then show
        // act on the same fragment, and it stays visible.
        transaction.hide(fragments[current]);
        transaction.show(fragments[index]);
        transaction.commit();
        current = index;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        // Undoes the registerReceiver made in initView, so the receiver does not outlive the
        // activity.
        unregisterReceiver(loginOutReceiver);
        super.onDestroy();
    }

    @Override
    public UpdateUserPresenter getPresenter() {
        return new UpdateUserPresenter(this);
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public void userLoginOut(boolean result) {
    }

    @Override
    public void update(boolean result) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
