/*
 * Collects free-text feedback and posts it with the user id, and a successful post closes the
 * screen. initView wires the views first. A click on the bound button then runs submitFeedback,
 * which validates the text, shows loading and enqueues the request, and either callback clears the
 * loading state.
 */
package com.cn.melvono.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description :问题反馈
 */
public class FeedbackActivity extends MyActivity {

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Assigned in initViews by findViewById on the same id that tvPersonalInfo is bound to, so
     * both fields refer to one view.
     */
    private TextView tvUserInfo;
    @BindView(R.id.tv_personal_info)
    EditText tvPersonalInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        // initViews must run first, because it assigns tvUserInfo, which setListeners and the hint
        // below dereference.
        initViews();
        setListeners();
        initData();
        tvUserInfo.setHint("您的意见是我们前进的动力");
    }

    /**
     * Empty, so the call from initView loads nothing.
     */
    @Override
    protected void initData() {
    }

    private void setListeners() {
        tvUserInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initViews() {
        setTitle("问题反馈");
        tvUserInfo = (TextView) findViewById(R.id.tv_personal_info);
    }

    /**
     * 提交反馈意见
     */
    private void submitFeedback() {
        // The text is trimmed, so input of only spaces counts as empty and no request is sent.
        String value = tvUserInfo.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            ToastUtils.show("请输入反馈意见");
            return;
        }
        // Appending "" turns the id into text for the string map, e.g. 42 becomes "42".
        String userId = UserBean().getAppUser().getUserid() + "";
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("text", value);
        Call<BaseResult<String>> call = CreateRequestEntity.getWebService().addFeedback(userToken(), map);
        call.enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                // Loading is cleared before the result is checked, so the indicator goes away on
                // success and on a server-side error alike; onFailure does the same for transport
                // failures.
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    ToastUtils.show("反馈成功");
                    finish();
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));

                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                showComplete();
                ResultVerifier.systerErrers(t);
            }
        });
    }


    /**
     * Also reached through the debounced click listener set in FeedbackActivity_ViewBinding.
     */
    @OnClick(R.id.button)
    public void onViewClicked() {
        submitFeedback();
    }
}
