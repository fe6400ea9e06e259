package com.cn.melvono.common;

/**
 * The server's answer envelope, {"status":200,"msg":"…","data":…}: status 200 means success,
 * anything else an error that msg describes.
 */
public class BaseResult<T> {
    public int status;
    public String msg;
    public T data;
}
