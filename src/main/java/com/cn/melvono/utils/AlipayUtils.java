/*
 * Runs an Alipay payment off the main thread and reports the outcome on the thread that created
 * the handler. pay starts a new thread that calls PayTask.pay with the order string given to the
 * constructor and posts the raw result to mHandler. The handler parses it with PayResult, maps the
 * status code to a toast, and calls the callback only on success. The context must be an Activity
 * because it is cast for PayTask, and the callback must be set before the result arrives for
 * onComplete to fire.
 */
package com.cn.melvono.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;

public class AlipayUtils {

    private String data;
    private Context context;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    int status = -1;
                    switch (resultStatus){
                        case "9000":
                            status = 0; // 成功
                            break;
                        case "8000":
                            status = 1; // 处理中
                            break;
                        case "4000":
                            status = 2; // 支付失败
                            break;
                        case "6001":
                            status = 3; // 用户取消
                            break;
                        case "6002":
                            status = 4; // 网络连接出错
                            break;
                    }
                    switch (status) {
                        case 0:
                            ToastUtils.show("充值成功");
                            // The callback is optional; without it, success only shows the toast.
                            if (callback != null){
                                callback.onComplete();
                            }
                            break;
                        case 1:
                            ToastUtils.show("正在处理中");
                            break;
                        case 2:
                            ToastUtils.show("订单支付失败");
                            break;
                        case 3:
                            ToastUtils.show("用户中途取消");
                            break;
                        case 4:
                            ToastUtils.show("网络连接出错");
                            break;
                    }
                    break;
                default:
                    break;
            }
        };
    };

    private static final int SDK_PAY_FLAG = 1;

    public AlipayUtils(Context context , String data){
        this.context = context;
        this.data = data;
    }

    public void pay () {
        final String payInfo = data;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // A context that is not an Activity makes this cast throw ClassCastException on
                // the pay thread.
                PayTask alipay = new PayTask((Activity) context);
                // The call waits for the payment flow to return its result string, which is why it
                // runs on its own thread rather than the caller's.
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fired only for result status 9000.
     */
    public interface AlipayUtilsCallback {
        void onComplete();
    }

    private AlipayUtilsCallback callback;

    public void setAlipayUtilsCallback(AlipayUtilsCallback callback){
        this.callback = callback;
    }
}
