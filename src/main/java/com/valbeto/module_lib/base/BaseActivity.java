/*
 * Gives subclasses a fixed start-up order and shared screen helpers. onCreate applies the
 * status-bar choice, sets the layout, registers for the exit broadcast, creates the presenter and
 * only then calls initView and initData, so both can use mPresenter and the layout's views.
 * onDestroy removes the registration and dismisses any loading dialog that is still showing.
 */
package com.valbeto.module_lib.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valbeto.module_lib.R;
import com.valbeto.module_lib.util.StatusBarUtil;
import com.valbeto.module_lib.view.MyDialog;

/**
 * Base of the app's screens: sets the layout, the presenter, then runs initView and initData, in
 * that order. It also offers the common title bar, the loading dialog, a message dialog and the
 * empty view, and closes the screen when the "exit_app" broadcast arrives.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P mPresenter;
    /**
     * getClass runs on the actual object, so this holds the subclass's simple name, not
     * BaseActivity.
     */
    protected String TAG = getClass().getSimpleName();
    private Dialog loadingDialog;

    /**
     * Any broadcast with the "exit_app" action finishes this screen, so one broadcast closes every
     * open screen built on this class.
     */
    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract P getPresenter();

    public abstract boolean isSetStatusBarTranslucent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that return false keep the default status bar.
        if (isSetStatusBarTranslucent()) {
            StatusBarUtil.setStatusBarTranslucent(this);
        }
        setContentView(intiLayout());
        // Registered here and unregistered in onDestroy, so each screen holds one registration for
        // as long as it exists.
        registerReceiver(exitReceiver, new IntentFilter("exit_app"));
        mPresenter = getPresenter();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitReceiver);
        // Dismisses a loading dialog that is still showing so it is not left on a destroyed
        // screen.
        mhideDialog();
        super.onDestroy();
    }

    /**
     * Wires the common title bar (tb_common): iv_close closes the screen.
     */
    public BaseActivity initToolBar() {
        // A layout without iv_close is skipped. Returning this lets setToolBarTitle be chained, as
        // in initToolBar().setToolBarTitle(...).
        View close = findViewById(R.id.iv_close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return this;
    }

    public void setToolBarTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void mshowDialog() {
        // One dialog per screen, built on first use and reused; touching outside it does not close
        // it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Not shown again while it is already showing, and not shown on a screen that is
        // finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void mhideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * listener must not be null, since the confirm and dismiss buttons both call it with the
     * dialog.
     */
    public void showMsgDialog(String title, String message, final OnItemClickListener listener) {
        final MyDialog dialog = new MyDialog(this, title, message);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(dialog);
            }
        });
        dialog.setOnDisMissListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDisMiss(dialog);
            }
        });
        dialog.show();
    }

    /**
     * Inflates a new, unattached view on each call, suited to an adapter's setEmptyView.
     */
    public View getEmptyView(String text) {
        View emptyView = View.inflate(this, R.layout.common_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(text);
        return emptyView;
    }

    public interface OnItemClickListener {
        void onConfirm(MyDialog dialog);

        void onDisMiss(MyDialog dialog);
    }
}
