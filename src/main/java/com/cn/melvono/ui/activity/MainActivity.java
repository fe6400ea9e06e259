/*
 * Plays a scrolling comment view and lets a button push a fixed sample message into it. onCreate
 * looks up the views before installing the click listener, because the listener uses both the send
 * button and the comment view. Playback starts on every resume, and continueAdd is true while the
 * screen is in the foreground.
 */
package com.cn.melvono.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cn.melvono.R;
import com.cn.melvono.bean.ChatCustomMsg;
import com.cn.melvono.widget.DanmuView;

public class MainActivity extends AppCompatActivity {
    DanmuView mDanmuView;
    EditText mMsgEdt;
    Button mSendBtn;
    int counter;
    boolean continueAdd;
    int nextVersion=201;

    @Override
    protected void onResume() {
        super.onResume();
        // startPlay runs on each resume, including the first one after onCreate, by which point
        // mDanmuView has been found.
        mDanmuView.startPlay(false);
        continueAdd = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        continueAdd = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mDanmuView = findViewById(R.id.danmuView);
        mMsgEdt = findViewById(R.id.edt_msg);
        mSendBtn = findViewById(R.id.btn_send);
    }

    private void initListener() {
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatCustomMsg msg=new ChatCustomMsg();
                msg.setAvatarUrl("http://tupian.qqjay.com/tou3/2016/0803/87a8b262a5edeff0e11f5f0ba24fb22f.jpg");
                msg.setNickName("张三");
                // cycle through the three message styles
                switch (nextVersion){
                    // Starting from 201, taps send versions 201, 202, 203 and then 201 again;
                    // nextVersion holds the style for the next tap, not the one just sent.
                    case 201:
                        nextVersion=202;
                        msg.setVersion(201);
                        break;
                    case 202:
                        nextVersion=203;
                        msg.setVersion(202);
                        break;
                    case 203:
                        nextVersion=201;
                        msg.setVersion(203);
                        break;
                }

                mDanmuView.add(msg);
            }
        });
    }

    private void initData() {

    }
}
