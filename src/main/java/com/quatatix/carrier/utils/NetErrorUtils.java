/*
 * Turns a failed request into a code and a message for the user. An HTTP 401 means the login
 * token is no longer valid: the listener's onExpire runs.
 */
package com.quatatix.carrier.utils;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Checks run in order and the first matching type wins.
 */
public class NetErrorUtils {

    /**
     * HTTP statuses pass through as the code. The client-side codes start at 1000, above any HTTP
     * status, so callers can tell the two kinds apart.
     */
    public static final int UNAUTHORIZED = 401;
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public interface OnTokenExpireListener {
        void onExpire();
    }

    /**
     * code and message are public fields, and message holds the same text that is passed to super.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Without a listener a 401 still gets the expiry message, but nothing reacts to the expiry.
     */
    public static ResponeThrowable handleException(Throwable e) {
        return handleException(e, null);
    }

    public static ResponeThrowable handleException(Throwable e, OnTokenExpireListener listener) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == UNAUTHORIZED) {
                if (listener != null) {
                    // onExpire runs synchronously inside handleException, before the result is
                    // returned to the caller.
                    listener.onExpire();
                }
                return new ResponeThrowable(e, code, "登录信息已过期，请重新登录");
            }
            // Any other HTTP status keeps its status as the code and shows it in the message, e.g.
            // 500 gives a message ending "(500)".
            return new ResponeThrowable(e, code, "服务器异常(" + code + ")");
        } else if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // Both exception types mean the server could not be reached, so both map to
            // NETWORK_ERROR (1002).
            return new ResponeThrowable(e, NETWORK_ERROR, "连接服务器失败");
        }
        // Everything else falls through to UNKNOWN, including a null e, because instanceof is
        // false for null.
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }
}
