/*
 * Unchecked exception that carries a server return code beside its message.
 */
package com.cn.melvono.net.errer;

/**
 * 功能：服务器异常
 */

public class ServerException extends RuntimeException
{
    public int code;
    public ServerException(int code, String message)
    {
        super(message);
        this.code = code;
    }

}
