package com.valbeto.module_lib.util.permission;

/**
 * What a screen tells PermissionHelper: which permissions, under which request code, and what to do
 * once they are granted or refused.
 */
public interface PermissionInterface {
    int getPermissionsRequestCode();

    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
