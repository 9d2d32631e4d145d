// Stand-in for the qy ad SDK's splash ad proxy (the real SDK can't be had): loads the plug-in class
// below by name through ViewInterface.
package com.qy.sdk.rds;

import com.qy.sdk.Interfaces.ViewInterface;

public class SplashView extends ViewInterface {
    public SplashView() {
        init("com.qy.sdk.plug.SplashPlug");
    }
}
