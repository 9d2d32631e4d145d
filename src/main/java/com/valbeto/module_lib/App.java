package com.valbeto.module_lib;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.qy.sdk.RDCpplict;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;

/**
 * Application singleton: gives the static helpers their Context and starts the SDKs the code uses
 * statically (ARouter, the IM client, the ad SDK, WeChat, Bugly).
 */
public class App extends Application {
    private static App instance;
    public IWXAPI mWxApi;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        // ARouter finds its route tables by scanning the dex files; the generated groups are
        // registered here as well, so routing also works where there are none.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        new ARouter$$Root$$arouterapi().loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            try {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Navigation needs ARouter's interceptor service (its group "arouter", added just now),
            // which init looked up before: look it up again.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JMessageClient.init(this);
        RDCpplict.init(this);
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }
}
