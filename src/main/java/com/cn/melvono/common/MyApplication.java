package com.cn.melvono.common;

import android.app.Application;
import android.content.Context;

import com.cn.melvono.helper.ActivityStackManager;
import com.cn.melvono.utils.SPUtils;
import com.elnerix.dzmc.MyEventBusIndex;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: sets up what the screens use statically: the settings store, toasts, IM, push,
 * the WeChat API, EventBus and the activity stack.
 */
public class MyApplication extends Application {

    /** The app's ids at the IM and WeChat services; placeholders, as BuildConfig.BUGLY_ID. */
    private static final int IM_SDK_APP_ID = 0;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static Context sContext;
    private static IWXAPI sWXApi;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        SPUtils.init(this);
        ToastUtils.init(this);
        TUIKit.init(this, IM_SDK_APP_ID);
        JPushInterface.init(this);
        sWXApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        sWXApi.registerApp(WX_APP_ID);
        try {
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus outlives the app when it is started again in one process, as the
            // tests do; it already has the index.
        }
        ActivityStackManager.getInstance().init(this);
    }

    public static Context getMyContext() {
        return sContext;
    }

    public static IWXAPI getWXApi() {
        return sWXApi;
    }
}
