// Stand-in for the JMessage IM SDK that talks to the server stand-in: the optional profile sent at registration.
package cn.jpush.im.android.api.options;

import cn.jpush.im.android.api.model.UserInfo;

public class RegisterOptionalUserInfo {
    private String nickname = "";
    private String signature = "";
    private UserInfo.Gender gender = UserInfo.Gender.unknown;

    public RegisterOptionalUserInfo() {
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setSignature(String signature) {
        this.signature = signature == null ? "" : signature;
    }

    public void setGender(UserInfo.Gender gender) {
        this.gender = gender == null ? UserInfo.Gender.unknown : gender;
    }

    // The register call reads the profile back from this form-encoded text.
    @Override
    public String toString() {
        try {
            return "nickname=" + java.net.URLEncoder.encode(nickname, "UTF-8")
                    + "&signature=" + java.net.URLEncoder.encode(signature, "UTF-8") + "&gender=" + gender.name();
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
