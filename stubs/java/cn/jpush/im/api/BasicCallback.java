// Stand-in for the JMessage IM SDK that talks to the server stand-in: the result of a call (0 = success).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public BasicCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
