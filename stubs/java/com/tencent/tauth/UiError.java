// Stand-in for the Tencent QQ Connect SDK (not served by any registry).
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage;
    }
}
