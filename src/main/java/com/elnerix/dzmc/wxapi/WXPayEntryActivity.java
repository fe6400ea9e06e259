/*
 * Receives WeChat payment results: the SDK handle from the application parses each launching
 * intent and calls back onReq or onResp on this activity. onResp passes the outcome to the static
 * callback and closes the screen.
 */
package com.elnerix.dzmc.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cn.melvono.common.MyApplication;
import com.cn.melvono.utils.L;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Assigned by the screen that starts a payment; a response with none assigned (for example
     * after the process was recreated) closes the screen with nothing reported.
     */
    public static WxCallback wxCallback;

    /**
     * Set in onCreate before any onNewIntent can arrive, so onNewIntent uses it without a check.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = MyApplication.getWXApi();

        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest result when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Toast.makeText(getApplicationContext(), "onReq", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResp(BaseResp resp) {
        L.e("123", new Gson().toJson(resp));

        // Only 0 counts as success; -1 and -2 are passed on with their code, and any other code
        // calls nothing and leaves the screen open.
        switch (resp.errCode) {
            case 0:
                if (wxCallback != null) wxCallback.onSucceed();
                finish();
                break;
            case -1:
            case -2:
                if (wxCallback != null) wxCallback.onancel(resp.errCode);
                finish();
                break;
        }
    }


    public interface WxCallback {
        void onSucceed();

        void onancel(int code);

    }
}
