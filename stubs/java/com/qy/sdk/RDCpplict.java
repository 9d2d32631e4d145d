// Stand-in for the qy ad SDK's bootstrap, which can't be had: it keeps the application, restores a
// backed-up plug-in through JarManager and hands ViewInterface the class loader of "rd_rx.jar".
package com.qy.sdk;

import android.app.Application;

import com.qy.sdk.Utils.JarManager;

import java.util.HashMap;
import java.util.Map;

public class RDCpplict {
    public static Application application;
    public static Map<String, ClassLoader> loaderMap = new HashMap<>();

    public static void init(Application app) {
        new JarManager(app).rebackup();
        // The plug-in classes ship inside the app here, so the app's own class loader serves them.
        loaderMap.put("rd_rx.jar", app.getClassLoader());
        application = app;
    }

    public static boolean isReady() {
        return application != null;
    }
}
