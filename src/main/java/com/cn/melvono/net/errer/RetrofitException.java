package com.cn.melvono.net.errer;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Sorts a failed request into a code and a message for the user: 1001 an answer that is not the
 * expected JSON, 1002 no connection to the server, 1003 an HTTP error, 1005 a certificate error,
 * 1000 anything else; a ServerException keeps its own code and message.
 */
public class RetrofitException {

    public static ResponeThrowable retrofitException(Throwable e) {
        if (e instanceof ServerException) {
            return new ResponeThrowable(e, ((ServerException) e).code, e.getMessage());
        } else if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, 1001, "数据解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, 1002, "网络连接失败，请检查网络");
        } else if (e instanceof SSLException) {
            return new ResponeThrowable(e, 1005, "证书验证失败");
        } else if (e instanceof HttpException || e instanceof IOException) {
            return new ResponeThrowable(e, 1003, "网络错误");
        }
        return new ResponeThrowable(e, 1000, "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
