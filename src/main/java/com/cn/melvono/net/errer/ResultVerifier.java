/*
 * Checks Retrofit responses that wrap BaseResult, and checks plain server return codes. Failures
 * are handed to NetworkError, which may show them as a toast.
 */
package com.cn.melvono.net.errer;

import android.content.Context;

import com.cn.melvono.common.BaseResult;

import retrofit2.Response;

/**
 * 功能：json结果验证、返回：错误和码提示！
 */

public class ResultVerifier
{
    public static <T> boolean isSucceed(Response<BaseResult<T>> o)
    {
        // A missing body fails at once, so entry below is never null.
        if(o.body()==null) return false;

        BaseResult entry=o.body();

        // All three must hold: HTTP success, HTTP code exactly 200, and body status 200. For
        // example, a 201 passes isSuccessful but fails here.
        return o.isSuccessful()&&o.code() == 200 && (entry != null && entry.status==200);

    }
    public static <T> String serceErrers(Response<BaseResult<T>> o)
    {

        // With no body, only the HTTP code can be reported, for example "错误码：500".
        if(o.body()==null)
            return "错误码："+o.code();
        else
            return o.body().msg==null ? "response.body().message===null" : o.body().msg;


    }
    public static boolean isOk(Context context,int returnsCode,String returnsMessage)
    {
        // Both 0 and 200 count as success; any other code is wrapped in a ServerException and
        // routed to NetworkError.
        if (returnsCode == 0||returnsCode==200){
           return true;
        }
        else {
            ServerException serverException=new ServerException(returnsCode,returnsMessage);
            NetworkError.error(serverException);
            return false;
        }

    }
    public static void systerErrers(Throwable e)
    {
        NetworkError.error(e);
        e.getMessage();

    }


}
