// Stand-in for the qy ad SDK's callback class (the real SDK can't be had); the app overrides these.
package com.qy.sdk.Interfaces;

import android.view.ViewGroup;

public class RDInterface {
    public void rdView(ViewGroup view) {
    }

    public void onLoadSuccess() {
    }

    public void onError(String error) {
    }

    public void onShow() {
    }

    public void onClick() {
    }

    public void onClose() {
    }
}
