// Stand-in for the Tencent QQ Connect SDK (not served by any registry): the signed-in account.
package com.tencent.connect.auth;

public class QQToken {
    public String openId;
    public String accessToken;
}
