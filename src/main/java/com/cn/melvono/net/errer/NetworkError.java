/*
 * Turns any throwable into a code and message through RetrofitException and shows that message as
 * a toast only for codes 1000 to 1003 and 1005; every other code stays silent.
 */
package com.cn.melvono.net.errer;

import com.hjq.toast.ToastUtils;

/**
 * 功能：错误处理类
 */

public class NetworkError
{
    //调用RetrofitException的方法处理一些常见网络场景的异常
    public static void error(Throwable throwable)
    {
        RetrofitException.ResponeThrowable responeThrowable = RetrofitException.retrofitException(throwable);
        // 1004 is not listed, so an error with that code falls through with no toast, like any
        // code outside the listed ones.
        switch (responeThrowable.code)
        {
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1005:

                ToastUtils.show(responeThrowable.message);
                break;
        }
    }
}
