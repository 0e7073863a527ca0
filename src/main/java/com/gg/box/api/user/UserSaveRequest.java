/*
 * Declares the request for the "user/save" endpoint; each setter fills one params field, and a
 * field left unset is sent as the shared params already hold it.
 */
package com.gg.box.api.user;

import com.gg.box.api.base.BaseRequest;

/**
 * Saves the profile fields that are not empty: avatar url, nickname, phone and email.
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

    public void setPhone(String phone) {
        // The phone number goes out under params.tel.
        params.tel = phone;
    }

    public void setEmail(String email) {
        params.email = email;
    }
}
