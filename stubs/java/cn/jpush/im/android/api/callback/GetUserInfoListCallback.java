// Stand-in for the JMessage IM SDK that talks to the server stand-in: delivers a list of users (0 = success).
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public abstract class GetUserInfoListCallback {
    public GetUserInfoListCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> list);
}
