/*
 * Bottom sheet offering ways to share the app's download page. One button cancels, and two send
 * the same fixed link as a web page through the WeChat SDK's SendMessageToWX request, one to a
 * chat session and one to Moments. onClick maps each button to shareTextToWx with a scene code.
 * That method builds the message with a fixed title, description and thumbnail and sends it
 * through the API object held by MyApplication.
 */
package com.cn.melvono.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.melvono.R;
import com.cn.melvono.common.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShopFengXiangDialogFragment extends BaseFromBottomToShowDialogFragment implements View.OnClickListener {
    ImageView haoYou, pengYouQuan, xinLiang;
    TextView quxiao;
    Context context;


    public ShopFengXiangDialogFragment(Context context) {
        this.context = context;
    }


    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fx_dialog_layout, container, false);
    }

    @Override
    protected void viewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        quxiao = view.findViewById(R.id.quxiao);
        haoYou = view.findViewById(R.id.hao_you);
        pengYouQuan = view.findViewById(R.id.peng_you_qian);
        xinLiang = view.findViewById(R.id.xin_liang);
        quxiao.setOnClickListener(this);
        haoYou.setOnClickListener(this);
        pengYouQuan.setOnClickListener(this);
        xinLiang.setOnClickListener(this);
        initData();
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        // peng_you_qian passes scene 1 and hao_you passes scene 0; xin_liang has a listener but
        // matches no case, so its click does nothing.
        switch (v.getId()) {
            case R.id.quxiao:
                dismiss();
                break;
            case R.id.peng_you_qian:
                shareTextToWx("http://app.example/download.html", 1);
                break;
            case R.id.hao_you:
                shareTextToWx("http://app.example/download.html", 0);
                break;
        }
    }


    /**
     * Shares the given URL as a web page. A scene of 0 targets a chat session; any other value
     * targets Moments. A null or empty URL returns without sending anything.
     */
    public void shareTextToWx(String textToShare, int scene) {
        if (textToShare == null || textToShare.length() == 0) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = textToShare;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例商城";
        msg.description = "官方下载地址";
        // The thumbnail is decoded from the dzmc mipmap on every call, and getResources needs the
        // fragment to be attached.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.dzmc);
        msg.setThumbImage(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the transaction id that ties this request to
        // its response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        MyApplication.getWXApi().sendReq(req);
    }
}
