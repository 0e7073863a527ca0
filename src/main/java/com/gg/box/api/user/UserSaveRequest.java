package com.gg.box.api.user;

import com.gg.box.api.base.BaseRequest;

/**
 * Saves the profile fields that are not empty: avatar url, nickname, phone and email. Callers pass
 * the phone to setSex and the email to setSignature.
 */
public class UserSaveRequest extends BaseRequest<String> {
    public UserSaveRequest() {
        super("user/save");
    }

    public void setAvatarUrl(String avatarUrl) {
        params.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        params.nickName = nickname;
    }

    public void setSex(String sex) {
        params.tel = sex;
    }

    public void setSignature(String signature) {
        params.email = signature;
    }
}
