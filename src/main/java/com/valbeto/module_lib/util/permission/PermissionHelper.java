package com.valbeto.module_lib.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions a screen needs and reports the outcome to it.
 */
public class PermissionHelper {
    private Activity activity;
    private PermissionInterface callback;

    public PermissionHelper(Activity activity, PermissionInterface callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Asks only for the permissions not yet granted; when all are granted already, reports success
     * at once.
     */
    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : callback.getPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.requestPermissionsSuccess();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), callback.getPermissionsRequestCode());
        }
    }

    /**
     * @return true when the result belongs to this helper's request and was reported
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != callback.getPermissionsRequestCode()) {
            return false;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.requestPermissionsSuccess();
        } else {
            callback.requestPermissionsFail();
        }
        return true;
    }
}
