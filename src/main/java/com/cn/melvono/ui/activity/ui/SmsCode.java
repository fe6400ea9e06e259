package com.cn.melvono.ui.activity.ui;

import android.widget.EditText;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.utils.CheckUtils;
import com.hjq.widget.view.CountdownView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SMS code of the account screens: the phone it goes to, and its sending; the countdown is
 * reset when the sending fails.
 */
final class SmsCode {

    private SmsCode() {
    }

    /**
     * The phone number typed in the view, or null when it isn't a mobile number: then the user is
     * told and the countdown is reset.
     */
    static String phoneOf(MyActivity activity, EditText view, CountdownView countdown) {
        String phone = view.getText().toString().trim();
        if (CheckUtils.isMobileNO(phone)) {
            return phone;
        }
        countdown.resetState();
        activity.toast(R.string.common_phone_input_error);
        return null;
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
