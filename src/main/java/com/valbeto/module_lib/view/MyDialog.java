/*
 * Inflates dialog_msg with no window title and fills its title and message once, in the
 * constructor. The two setters only attach click listeners to the confirm and cancel views.
 */
package com.valbeto.module_lib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valbeto.module_lib.R;

/**
 * A message dialog with a title, a text and two buttons (确定 / 取消).
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, String title, String message) {
        super(context);
        // requestWindowFeature has to come before setContentView; the platform rejects it
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_msg);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(listener);
    }

    /**
     * Nothing here dismisses the dialog, so the cancel listener must do that itself if the dialog
     * should close.
     */
    public void setOnDisMissListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(listener);
    }
}
