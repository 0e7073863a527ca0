/*
 * Collects the request fields for API calls, each mapped by a fastjson JSONField annotation to its
 * JSON key. Fastjson leaves out null fields by default, so only the fields a caller sets appear,
 * along with the API key, the token and the two page numbers.
 */
package com.gg.box.api.core;

import com.alibaba.fastjson.annotation.JSONField;

import com.gg.box.user.UserLoginManager;

public class RequestParams {

    /**
     * A final field is still serialized, so this key goes out with every request built from this
     * class.
     */
    @JSONField(name = "apiKey")
    public final String apiKey = "YOUR_API_KEY";

    /**
     * As ints these always serialize; their default is 0.
     */
    @JSONField(name = "pageSize")
    public int pageSize = 0;

    @JSONField(name = "page")
    public int page = 0;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "adShow")
    public String adShow;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "gotoVideo")
    public String gotoVideo;
    @JSONField(name = "requestVideo")
    public String requestVideo;
    @JSONField(name = "renderVideo")
    public String renderVideo;
    @JSONField(name = "clickVideo")
    public String clickVideo;
    @JSONField(name = "commitVideo")
    public String commitVideo;
    @JSONField(name = "event")
    public String event;
    @JSONField(name = "keyword")
    public String keyword;
    @JSONField(name = "coin")
    public String coin;

    @JSONField(name = "isDouble")
    public String isDouble;

    @JSONField(name = "uuid")
    public String uuid;

    @JSONField(name = "image")
    public String image;
    @JSONField(name = "qq")
    public String qq;
    @JSONField(name = "tel")
    public String tel;
    /**
     * The JSON key comes from the annotation, not the Java name, so these snake_case keys stay the
     * same if a field is renamed.
     */
    @JSONField(name = "nick_name")
    public String nickName;

    @JSONField(name = "email")
    public String email;

    @JSONField(name = "avatar_url")
    public String avatarUrl;


    @JSONField(name = "old_user_pwd")
    public String oldUserPwd;

    @JSONField(name = "user_pwd")
    public String userPwd;

    @JSONField(name = "user_pwd_confirmation")
    public String userPwdConfirmation;

    @JSONField(name = "account")
    public String account;

    @JSONField(name = "gameId")
    public String gameId;

    @JSONField(name = "groupId")
    public String groupId;

    /**
     * The token is captured once here. An instance kept across a login change still carries the
     * old token unless a caller resets it.
     */
    public RequestParams() {
        token = UserLoginManager.INSTANCE.getUserToken();
    }
}
