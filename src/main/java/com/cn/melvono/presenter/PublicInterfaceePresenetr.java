package com.cn.melvono.presenter;

import android.app.Activity;

import com.cn.melvono.biz.PublicInterfaceBiz;
import com.cn.melvono.biz.PublicInterfaceBizImpl;
import com.cn.melvono.net.errer.RetrofitException;
import com.cn.melvono.network.GetJsonDate;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.google.gson.JsonParseException;

/**
 * Sends a request with the parameters the view gives for its requestCode
 * (setPublicInterfaceData) and answers the view on the main thread: with the envelope's data as
 * text when its status is 200 (see GetJsonDate.getJsonData), else with its msg; and with a
 * message for a failed request or an answer that is not the envelope.
 */
public class PublicInterfaceePresenetr {

    private final PublicInterfaceView publicInterfaceView;
    private final PublicInterfaceBiz publicInterfaceBiz = new PublicInterfaceBizImpl();

    public PublicInterfaceePresenetr(PublicInterfaceView publicInterfaceView) {
        this.publicInterfaceView = publicInterfaceView;
    }

    public void getPostRequest(Activity activity, String url, int requestCode) {
        publicInterfaceBiz.publicPostRequest(activity, publicInterfaceView.setPublicInterfaceData(requestCode), url, answer(requestCode));
    }

    /**
     * A post that also sends the user's token in the authorization header.
     */
    public void getPostTokenRequest(Activity activity, String url, int requestCode) {
        publicInterfaceBiz.publicTokenPostRequest(activity, publicInterfaceView.setPublicInterfaceData(requestCode), url, answer(requestCode));
    }

    public void getGetRequest(Activity activity, String url, int requestCode) {
        publicInterfaceBiz.publicGetRequest(activity, publicInterfaceView.setPublicInterfaceData(requestCode), url, answer(requestCode));
    }

    private PublicInterfaceBiz.OnRequestListener answer(final int requestCode) {
        return new PublicInterfaceBiz.OnRequestListener() {
            @Override
            public void onRequesSuccess(String string) {
                int status;
                String data;
                String msg;
                try {
                    status = GetJsonDate.getJsonCode(string);
                    data = GetJsonDate.getJsonData(string);
                    msg = GetJsonDate.getJsonMsg(string);
                } catch (JsonParseException e) {
                    onRequesError(RetrofitException.retrofitException(e).message);
                    return;
                }
                if (status == 200) {
                    publicInterfaceView.onPublicInterfaceSuccess(data, requestCode);
                } else {
                    publicInterfaceView.onPublicInterfaceError(msg, requestCode);
                }
            }

            @Override
            public void onRequesError(String errorMessage) {
                publicInterfaceView.onPublicInterfaceError(errorMessage, requestCode);
            }
        };
    }
}
