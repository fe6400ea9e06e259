package com.cn.melvono.ui.activity.ui;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.hjq.widget.view.CountdownView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends an SMS code to a phone for the account screens; the countdown starts again when the
 * sending fails.
 */
final class SmsCode {

    private SmsCode() {
    }

    static void send(final MyActivity activity, String phone, final CountdownView countdown) {
        CreateRequestEntity.getWebService().sendSms(phone).enqueue(new Callback<BaseResult<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResult<Boolean>> call, Response<BaseResult<Boolean>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    activity.toast(R.string.common_code_send_hint);
                } else {
                    countdown.resetState();
                    activity.toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Boolean>> call, Throwable t) {
                countdown.resetState();
                ResultVerifier.systerErrers(t);
            }
        });
    }
}
