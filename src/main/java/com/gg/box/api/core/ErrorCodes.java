/*
 * Holds the numeric result codes and message texts that the networking code hands to error
 * callbacks. HTTP-style codes sit beside negative local codes.
 */
package com.gg.box.api.core;

public class ErrorCodes {
    public static final class Codes {
        public static final int CODE_OK = 200;
        public static final int CODE_FAILURE = -1;
        public static final int CODE_UNAUTHORIZED = 401;
        public static final int CODE_NETWORK_ERROR = -2;
        /**
         * Shares the value 401 with CODE_UNAUTHORIZED, so the code alone cannot tell the two cases
         * apart.
         */
        public static final int CODE_LOGIN_EXPIRED = 401;

    }

    public static final class Messages {
        public static final String PARSE_ERROR_MSG = "数据解析出错";
        public static final String NETWORK_ERROR_MSG = "网络请求错误";
        public static final String NOT_LOGGED_IN_MSG = "用户未登录，请重新登录！";
        public static final String LOGIN_EXPIRED_MSG = "用户登录过期，请重新登录！";
    }
}
