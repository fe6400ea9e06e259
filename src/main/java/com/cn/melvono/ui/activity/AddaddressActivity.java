/*
 * Edits or creates a delivery address. initView fills the form from intent extras, and the "type"
 * extra decides between add and edit. The region field is filled by a province-city-area picker,
 * whose choice is stored in province, city and area. The title bar's right button validates the
 * form and posts either an add or an update call. The delete text posts a delete by
 * appuseraddressid. Each network call reads the saved authorization token and closes the screen
 * only when ResultVerifier accepts the reply.
 */
package com.cn.melvono.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.utils.JsonPareseAddress;
import com.cn.melvono.utils.SPUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddaddressActivity extends MyActivity implements View.OnClickListener {

    /**
     * Default-address flag sent to the server: 1 when the switch is on, 2 when it is off. It
     * starts at 1 to match an Isdefault of 1.
     */
    private int morenzidizhi = 1;
    private TextView adr_delete;
    private Switch adr_switch;
    private EditText mname;
    private EditText mphone;
    private TextView maddress;


    /**
     * Id of the address being edited or deleted; it is read from the intent with 1 as the fallback
     * when the extra is absent.
     */
    private int appuseraddressid;
    /**
     * Region parts sent to the server; they start from intent extras and are overwritten together
     * when the picker is confirmed.
     */
    private String province;
    private String city;
    /**
     * 0 creates a new address through addAddress; any other value updates the existing one through
     * UpdateAddress.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("编辑地址");
        titleBar.setRightTitle("添加");
        Intent intent = getIntent();
        mname = findViewById(R.id.name);
        mphone = findViewById(R.id.mPhone);
        maddress = findViewById(R.id.address);
        adr_delete = findViewById(R.id.adr_delete);
        adr_switch = findViewById(R.id.adr_switch);
        mmoreaddress = findViewById(R.id.moreaddress);
        mname.setText(intent.getStringExtra("name"));
        mphone.setText(intent.getStringExtra("phone"));
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        area = intent.getStringExtra("area");
        // Missing extras fall back to 1 for the id and the default flag and to 0 for type, so a
        // bare intent opens in add mode with the switch on.
        appuseraddressid = intent.getIntExtra("appuseraddressid",1);
        Isdefault = intent.getIntExtra("Isdefault",1);
        type = intent.getIntExtra("type",0);
        //设置默认地址
        switch (Isdefault){
            case 1:
                adr_switch.setChecked(true);
                break;
            case 2:
                adr_switch.setChecked(false);
                // The listener is attached below, so the flag is set here as well.
                morenzidizhi = 2;
                break;
        }

        //设置地址
        if (province !=null){
            maddress.setText(province +"-"+city +"-"+area);
        }
        mmoreaddress.setText(intent.getStringExtra("more"));

        // The delete action is offered only when a name extra is present; a blank or missing name
        // hides it.
        if(TextUtils.isEmpty(intent.getStringExtra("name"))){
            adr_delete.setVisibility(View.GONE);
        }else {
            adr_delete.setVisibility(View.VISIBLE);
        }


        // From here on each toggle keeps morenzidizhi in step with the switch: on gives 1, off
        // gives 2.
        adr_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    morenzidizhi = 1;
                } else {
                    morenzidizhi = 2;
                }
            }
        });
        findViewById(R.id.adressLayout).setOnClickListener(this);
        adr_delete.setOnClickListener(this);

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        add();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adr_delete:
                addressDelete();
                break;
            case R.id.adressLayout:

                // parseAddress hands back the province, city and area lists through a callback.
                // Inside it the soft keyboard is hidden so it does not cover the picker, and then
                // the picker opens.
                JsonPareseAddress.parseAddress(this, (provinces, cities, areas) -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    showAreaDialog(provinces, cities, areas);
                });

                break;
        }
    }


    //地址收货人删除
    private void addressDelete() {
        Map<String,String> map = new HashMap<>();
        map.put("addressid",""+appuseraddressid);
        // No loading view is shown here. A rejected reply does nothing and leaves the screen open,
        // while a transport failure goes to ResultVerifier.systerErrers.
        CreateRequestEntity.getWebService().delAddressByid(SPUtils.getString("authorization",""),map).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                if (ResultVerifier.isSucceed(response)){
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
            }
        });

    }

    //添加或修改地址
    private void add() {
        // Values are trimmed, so input of only spaces counts as empty in the checks below.
        String mNameStr = mname.getText().toString().trim();
        String mPhoneStr = mphone.getText().toString().trim();
        String addressStr = maddress.getText().toString().trim();
        String morevStr = mmoreaddress.getText().toString().trim();


        // The checks run in the order phone, name, region, detail; only the first empty one is
        // reported, and no request is sent.
        if (TextUtils.isEmpty(mPhoneStr)) {
            ToastUtils.show("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(mNameStr)) {
            ToastUtils.show("请输入收件人");
            return;
        } else if (TextUtils.isEmpty(addressStr)) {
            ToastUtils.show("请输入省市区");
            return;
        } else if (TextUtils.isEmpty(morevStr)) {
            ToastUtils.show("请输入详细地址");
            return;
        }



        String userId = "" + UserBean().getAppUser().getUserid();

        // Every callback branch below calls showComplete, so the loading view closes on success,
        // on a server error or on a failure.
        showLoading();
        // Add mode sends the fields as separate parameters with the default flag as text; for
        // example, a switch that is off sends "2".
        if(type == 0){
            CreateRequestEntity.getWebService().addAddress(SPUtils.getString("authorization",""),userId,mNameStr,mPhoneStr,province,city,area,morevStr,""+morenzidizhi).enqueue(new Callback<BaseResult<String>>() {
                @Override
                public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                    showComplete();
                    if (ResultVerifier.isSucceed(response)){
                        Toast.makeText(AddaddressActivity.this,"地址添加成功",Toast.LENGTH_LONG).show();
                        finish();
                    }else {
                        // A rejected reply keeps the screen open and shows the server's message.
                        ToastUtils.show(ResultVerifier.serceErrers(response));
                    }
                }

                @Override
                public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                showComplete();
                    ResultVerifier.systerErrers(t);
                }
            });
        }else{
            // Edit mode sends one map in which every value becomes a string, and the default flag
            // travels under "status".
            Map<String,String> requestMap = new HashMap<>();
            requestMap.put("appuseraddressid",""+appuseraddressid);
            requestMap.put("userid",""+userId);
            requestMap.put("username",""+mNameStr);
            requestMap.put("userphone",""+mPhoneStr);
            requestMap.put("province",""+province);
            requestMap.put("city",""+city);
            requestMap.put("area",""+area);
            requestMap.put("addressDetail",""+morevStr);
            requestMap.put("status",""+morenzidizhi);
            showLoading();
            CreateRequestEntity.getWebService().UpdateAddress(SPUtils.getString("authorization",""),requestMap).enqueue(new Callback<BaseResult<String>>() {
                @Override
                public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                    showComplete();
                    if (ResultVerifier.isSucceed(response)){
                        Toast.makeText(AddaddressActivity.this,"地址修改成功",Toast.LENGTH_LONG).show();
                        finish();
                    }else {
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

    }


    /**
     * Default flag from the intent: 1 turns the switch on and 2 turns it off.
     */
    private int Isdefault;

    private String area;
    /**
     * Detail-address field, filled from the "more" extra and required to be non-empty by add().
     */
    EditText mmoreaddress;

    /**
     * 选择省市区，设置地址
     *
     * @param provinces
     * @param cities
     * @param areas
     */
    private void showAreaDialog(List<String> provinces, ArrayList<ArrayList<String>> cities, ArrayList<ArrayList<ArrayList<String>>> areas) {

        // The three indices address the nested lists in step. options2 picks a city within the
        // province at options1, and options3 picks an area within that city. For example, 0,1,2
        // gives the first province, its second city and that city's third area.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The shown text and the three fields are set together, so add() sends the region
                // the user sees.
                maddress.setText(provinces.get(options1) + "-" + cities.get(options1).get(options2) + "-" + areas.get(options1).get(options2).get(options3));
                province = provinces.get(options1);
                city = cities.get(options1).get(options2);
                area = areas.get(options1).get(options2).get(options3);
            }
        })
                .setCancelText("取消")
                .setSubmitText("确认")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(0xffE02023)
                .setTextColorCenter(0xffE02023)
                .setDividerColor(0xffE02023)
                .setTextColorOut(Color.BLACK).build();


        // Passing all three lists links the wheels, so changing the province reloads the city and
        // area choices.
        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }

    /**
     * Bound from R.id.title_bar; initView labels its right button.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }
}
