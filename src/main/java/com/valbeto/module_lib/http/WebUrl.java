/*
 * Holds two relative path constants that share one PHP index route and differ only in the final
 * action.
 */
package com.valbeto.module_lib.http;

public class WebUrl {

    //    支付成功的跳转链接
    public static final String paySuccess = "/StuShop/public/index.php/index/index/submitSuccess";

    //    支付失败的跳转链接
    public static final String submitFailed = "/StuShop/public/index.php/index/index/submitFailed";
}
