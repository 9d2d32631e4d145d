/*
 * Wraps one ad in a plugin object that is built by reflection. init loads the named class through
 * the application's class loader and stores the instance in loader. Each public method then calls
 * the same-named method on loader by reflection. setInterface keeps the activity and callback, and
 * show runs load first unless an earlier load succeeded. load puts itself off on a timer until
 * RDCpplict reports ready. Most failures are caught and printed, and the callback hears of them
 * through onError or onClose.
 */
package com.qy.sdk.Interfaces;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.qy.sdk.RDCpplict;
import com.qy.sdk.RDSDK;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告代理类，所有广告均继承此类，通过反射加载实际的广告插件类
 */
public abstract class ViewInterface {
    /**
     * Plugin instance that every forwarding method reflects on; stays null until one init variant
     * constructs it.
     */
    protected Object loader;
    private String type;
    private String json;
    private RDInterface rdInterface;
    private Activity activity;
    /**
     * Set true once init builds the plugin, then replaced by whatever the plugin's isReady
     * returns; left unchanged when that query fails.
     */
    private boolean isReady = false;
    protected Application application;
    /**
     * Set only after the plugin's load returns without throwing, so show loads again until one
     * load succeeds.
     */
    protected boolean isLoad = false;

    /**
     * 初始化，获取实际广告类实例，生成loader
     *
     * @param type 实际广告类的类名
     * @param json 传给广告类构造函数的配置数据
     */
    protected void init(String type, String json) {
        this.type = type;
        this.json = json;

        application = RDCpplict.application;
        if (application == null) {
            System.err.println("Application未被正确初始化");
        }

        try {
            System.out.println("SDK准备:" + (application == null) + " " + type + " " + json);
            // The plugin class needs a public constructor taking one String, which receives json
            // as given. A null application makes this throw NullPointerException, which is caught
            // below and leaves loader null.
            loader = application.getClassLoader().loadClass(type).getConstructor(String.class).newInstance(json);
            isReady = true;
        } catch (Exception e) {
            e.printStackTrace();
            // The message depends on whether both RDCpplict and RDSDK report ready, which
            // separates a plugin failure from an unfinished SDK start.
            if (RDCpplict.isReady() && RDSDK.isReady()) {
                Log.e("QY", "广告插件加载失败，请尝试重启应用,如一直这样请检查资源文件是否放置正确");
            } else {
                Log.e("QY", "SDK初始化失败/未完成，请检查");
            }
        }
    }

    /**
     * 初始化，获取实际广告类实例，生成loader
     *
     * @param type 实际广告类的类名
     */
    protected void init(String type) {

        application = RDCpplict.application;
        if (application == null) {
            System.err.println("Application未被正确初始化");
        }

        this.type = type;
        // Returns before constructing while RDCpplict is not ready, leaving loader as it was;
        // load's timer calls this variant again once it is ready.
        if (!RDCpplict.isReady()) return;

        try {
            loader = application.getClassLoader().loadClass(type).getConstructor().newInstance();
            isReady = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the json variant, a construction failure here is rethrown as an unchecked
            // exception instead of only being logged.
            throw new RuntimeException("广告插件加载失败，请检查rd_rx.lt文件是否放置,如一直这样请检查资源文件是否放置正确");
        }

    }

    /**
     * 设置广告回调接口，使用方法实现RDInterface的内容
     *
     * @param activity    调用该sdk的类实例
     * @param rdInterface 自定义继承RDInterface的类实例,空为不回调
     */
    public void setInterface(Activity activity, RDInterface rdInterface) {
        try {
            this.rdInterface = rdInterface;
            this.activity = activity;
            // A null callback is replaced with the empty subclass, so later onError and onClose
            // calls in show and load have an object to call.
            if (this.rdInterface == null) {
                this.rdInterface = new notInterface();
            }
            // Activity and callback are stored before this check so that load's deferred path can
            // pass them to the plugin later.
            if (!RDCpplict.isReady()) return;

            try {
                // The plugin needs a public setInterface(Activity, RDInterface). If that call
                // fails, the callback is closed at once.
                loader.getClass().getMethod("setInterface", Activity.class, RDInterface.class).invoke(loader, activity, this.rdInterface);
            } catch (Exception e) {
                e.printStackTrace();
                this.rdInterface.onClose();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取接口继承对象
     *
     * @return 插件中的RDInterface类，获取失败为null
     */
    private Class getRDInterFace() {
        Class aClass = null;
        try {
            // Loads RDInterface through the class loader stored under "rd_rx.jar"; any exception,
            // a missing entry included, makes the method return null.
            aClass = RDCpplict.loaderMap.get("rd_rx.jar").loadClass("com.qy.sdk.Interfaces.RDInterface");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aClass;
    }

    /**
     * 显示广告
     */
    public void show() {
        try {

            // With no plugin, the caller gets onError followed by onClose, and nothing else runs.
            if (loader == null) {
                rdInterface.onError("加载插件失败，请检查lt文件是否正确放置");
                rdInterface.onClose();
                return;
            }
            // load may return early and only schedule itself; the plugin's show is still invoked
            // on the current loader right after.
            if (!isLoad) load();
            try {
                loader.getClass().getMethod("show").invoke(loader);
            } catch (Exception e) {
                e.printStackTrace();
                rdInterface.onClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sdk预加载广告资源
     */
    public void load() {
        try {

            if (!RDCpplict.isReady()) {
                //SDK未就绪时定时检查，就绪后重新初始化并加载
                System.out.println("SDK准备：未准备好，重新加载");
                // Polls every 100 ms, starting at once, on a Timer thread. On the first tick where
                // RDCpplict is ready, it cancels its timer, ending the thread, rebuilds loader with
                // the no-argument constructor, passes the stored callback again and loads. Each
                // call made while not ready starts its own timer.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (RDCpplict.isReady()) {
                            timer.cancel();
                            System.out.println("SDK准备：已准备好，重新加载:" + type);
                            init(type);
                            setInterface(activity, rdInterface);
                            load();
                        }
                    }
                }, 0, 100);
                return;
            }
            try {
                loader.getClass().getMethod("load").invoke(loader);
                // Because this is reached only on success, a failed load is tried again on the
                // next show.
                isLoad = true;
            } catch (Exception e) {
                e.printStackTrace();
                // The error text depends on readiness at failure time.
                if (RDCpplict.isReady()) {
                    rdInterface.onError("异常错误");
                } else {
                    rdInterface.onError("SDK尚未初始化完成");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否已经获取到广告资源
     *
     * @return 广告资源是否就绪
     */
    public boolean isReady() {

        try {

            // With no plugin, the result is false whatever the cached flag holds.
            if (loader == null) return false;
            try {
                // If the reflective call fails, the last cached value is returned: true right
                // after a successful init, otherwise the plugin's last answer.
                isReady = (boolean) loader.getClass().getMethod("isReady").invoke(loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReady;
    }

    /**
     * Empty callback used when the caller passes null; it acts as RDInterface's own method bodies
     * do.
     */
    private class notInterface extends RDInterface {

    }
}
