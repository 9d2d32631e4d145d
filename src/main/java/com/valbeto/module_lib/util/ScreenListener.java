/*
 * Registers one broadcast receiver on the given context for three screen actions and forwards each
 * to the matching listener method. end unregisters only the receiver the last begin stored.
 * Calling begin twice therefore leaves the first receiver registered.
 */
package com.valbeto.module_lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports the screen turning on or off and the user unlocking it.
 */
public class ScreenListener {
    private final Context context;
    private BroadcastReceiver receiver;

    public ScreenListener(Context context) {
        this.context = context;
    }

    public void begin(final ScreenStateListener listener) {
        // Screen on and off broadcasts reach only receivers registered in code, which is why this
        // registers at runtime.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Keeps the receiver in the field so end can unregister the same object.
        context.registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    listener.onScreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    listener.onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    listener.onUserPresent();
                }
            }
        }, filter);
    }

    /** Stops the reports begin asked for. */
    public void end() {
        // Valid only after begin and once per begin, since unregisterReceiver throws for a
        // receiver that is not registered.
        context.unregisterReceiver(receiver);
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
