/*
 * Shows the user's balance and collects a payout account and amount, then sends a withdrawal
 * request through the presenter. The presenter asks setPublicInterfaceData for the request
 * parameters by tag. It reports back through onPublicInterfaceSuccess or onPublicInterfaceError
 * with the same tag. A successful withdrawal triggers a second request that reloads the user by
 * id. Its response is saved under "UserBean", and then the screen closes. The field type holds the
 * selected option and is sent as "status".
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.utils.SPUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.dang_qian_jin_e)
    TextView dangQianJinE;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.linear_zfb)
    LinearLayout linearZfb;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.linear_wx)
    LinearLayout linearWx;
    @BindView(R.id.zhi_fu_fang_shi)
    EditText zhiFuFangShi;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.all_button)
    Button allButton;

    /**
     * Created in initView, so it exists before any click can reach ObtainMoney.
     */
    private PublicInterfaceePresenetr presenetr;
/**
 * 1 when the linear_zfb row is selected and 2 for linear_wx. It starts at 1 to match the first
 * option that initData marks as chosen.
 */
private int type=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);

    }

    @Override
    protected void initData() {
        // The balance comes from the stored user object as a string and is also used by all_button
        // as the full amount.
        dangQianJinE.setText(UserBean().getAppUser().getMoney());


        ivZfb.setImageResource(R.mipmap.choice1);
        // With no stored account for the first option, the field stays empty and shows a hint.
        // Otherwise it is prefilled.
        if ("".equals(UserBean().getAppUser().getAccountAli())){
            zhiFuFangShi.setHint("绑定支付宝账户");
        }else {
            zhiFuFangShi.setText(UserBean().getAppUser().getAccountAli());
        }
    }

    @OnClick({R.id.button,R.id.linear_zfb, R.id.linear_wx, R.id.all_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_zfb:
                type = 1;
                ivZfb.setImageResource(R.mipmap.choice1);
                ivWx.setImageResource(R.mipmap.choice0);
                // When this option has no stored account, text the user typed is kept. For
                // example, if the field holds the other option's stored account "abc", it is
                // cleared, but typed "xyz" stays.
                if (UserBean().getAppUser().getAccountAli().equals("")) {
                    // The other option's stored account is not carried over as this one's.
                    if (zhiFuFangShi.getText().toString().equals(UserBean().getAppUser().getAccountWeixin())) {
                        zhiFuFangShi.setText("");
                    }
                    zhiFuFangShi.setHint("绑定支付宝账户");
                } else {
                    zhiFuFangShi.setText(UserBean().getAppUser().getAccountAli());
                }

                break;
            case R.id.linear_wx:
                type = 2;
                ivZfb.setImageResource(R.mipmap.choice0);
                ivWx.setImageResource(R.mipmap.choice1);
                if (UserBean().getAppUser().getAccountWeixin().equals("")) {
                    // The other option's stored account is not carried over as this one's.
                    if (zhiFuFangShi.getText().toString().equals(UserBean().getAppUser().getAccountAli())) {
                        zhiFuFangShi.setText("");
                    }
                    zhiFuFangShi.setHint("绑定微信账号");
                } else {
                    zhiFuFangShi.setText(UserBean().getAppUser().getAccountWeixin());
                }
                break;
            // This checks the account field, not the amount, then fills the amount with the whole
            // balance and submits at once.
            case R.id.all_button:
                if (zhiFuFangShi.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    money.setText(UserBean().getAppUser().getMoney());
                    ObtainMoney();
                }
                break;
            // Only the amount is checked here, so an empty account field is still sent.
            case R.id.button:
                if (money.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    ObtainMoney();
                }
                break;
        }
    }


    private void ObtainMoney() {
        // This uses the token-carrying post. Its body is built by setPublicInterfaceData with tag
        // Constant.withdrawal.
        presenetr.getPostTokenRequest(this, ServerUrl.withdrawal, Constant.withdrawal);

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int TAG) {
        Map<String, Object> params = new HashMap<>();
        switch (TAG) {
            case Constant.withdrawal:
                params.put("userid", UserBean().getAppUser().getUserid());
                // The amount is trimmed but the account on the next line is not, so surrounding
                // spaces in the account are sent as typed.
                params.put("money", money.getText().toString().trim());
                params.put("account", zhiFuFangShi.getText().toString());
                // Sent as the string "1" or "2".
                params.put("status", type+"");
                break;
            case Constant.selectUserById:
                params.put("userid", UserBean().getAppUser().getUserid());


                break;
        }
        return params;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int TAG) {
        // Runs for every tag before branching, so the loading state ends whichever request
        // finished.
        showComplete();
        switch (TAG) {
            case Constant.withdrawal:
                // After the withdrawal succeeds, the user is fetched again with the non-token
                // post. The screen stays open until that reply arrives.
                presenetr.getPostRequest(this, ServerUrl.selectUserById, Constant.selectUserById);

                break;
            case Constant.selectUserById:
                // The raw response replaces the saved "UserBean" string. The screen closes only
                // after this second request succeeds.
                SPUtils.putString("UserBean", data);
                finish();
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int TAG) {
        // A failure of either request only shows the message. The screen stays open, so the user
        // can retry.
        showComplete();
        ToastUtils.show(msg);
    }
}
