/*
 * Settings screen that turns four rows into links to other screens. initView sets the title and
 * looks up two text views. initData registers this activity as the click listener for the four
 * rows. onClick starts the matching screen, three of them for a result under a request code.
 * onActivityResult runs initData again after an OK result for a known code.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;

public class SettingActivity extends MyActivity implements View.OnClickListener {
    private TextView name,sex,major,personalInfo;

    @Override
    protected void initView() {
        setTitle("系统设置");
        major =((TextView)findViewById(R.id.major));
        personalInfo =findViewById(R.id.tv_userInfo);
    }

    @Override
    protected void initData() {
        findViewById(R.id.nameLayout).setOnClickListener(this);
        findViewById(R.id.sexLayout).setOnClickListener(this);
        findViewById(R.id.majorLayout).setOnClickListener(this);
        findViewById(R.id.userInfo).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nameLayout:
                // Started without expecting a result, with extra "adr" set to 0.
                startActivity(new Intent(this, IndentAddressActivity.class).putExtra("adr",0));
                break;
            case R.id.sexLayout:
                // Each request code here must match a case in onActivityResult, or the default
                // branch returns before initData.
                startActivityForResult(new Intent(this, ChangePasswordActivity.class), 1005);
                break;
            case R.id.majorLayout:
                startActivityForResult(new Intent(this, AboutMeActivity.class), 1007);
                break;
            case R.id.userInfo:
                startActivityForResult(new Intent(this, FeedbackActivity.class), 1011);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes nothing here.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1004:
                // Passes an OK result on to whichever screen started this one.
                setResult(RESULT_OK);
                break;
            case 1005:
                break;
            case 1006:
                break;
            case 1007:
                break;
            case 1011:
                break;
            // Unknown request codes return early and skip the initData call below.
            default:
                return;
        }

            // Registers the same four click listeners again and loads nothing new.
            initData();



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
