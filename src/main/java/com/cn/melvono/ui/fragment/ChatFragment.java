/*
 * Hosts a conversation built from the ChatInfo in the fragment arguments, restyles its title bar
 * and message bubbles, and sends an optional custom message supplied as a string argument. Tapping
 * another user's avatar offers to create an order. A dialog collects an optional image plus title,
 * price and quantity; the image is uploaded with OkHttp and its URL kept in imageUrl, and confirm
 * posts through the presenter. setPublicInterfaceData builds the request body from fields filled
 * by the avatar tap, the upload callback and the confirm handler, so these must run before the
 * post. Each network call shows a loading indicator that its callbacks close.
 */
package com.cn.melvono.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.common.MyApplication;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.helper.ChatLayoutHelper;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GetJsonDate;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.activity.FriendProfileActivity;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.PhotoActivity;
import com.hjq.base.BaseActivity;
import com.hjq.dialog.MessageDialog;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.shehuan.niv.NiceImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *    desc   : 消息界面
 */
public class ChatFragment extends MyLazyFragment<HomeActivity> implements PublicInterfaceView {

    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private PublicInterfaceePresenetr presenetr;

    MessageLayout messageLayout ;

    /**
     * Custom message payload from the "XSPBean" argument; when present, it is sent each time
     * initView runs.
     */
    private String bean = null;

    /**
     * Order fields: userid comes from the tapped avatar's sender and the rest from the dialog
     * inputs on confirm, all kept as the entered strings.
     */
    private String userid ,shop_name,money,num;
    /**
     * Set only after a successful upload, and cleared when a new order dialog opens, so it stays
     * null if no image was uploaded for this order.
     */
    String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_fragment;
    }

    @Override
    protected void initData() {

    }
    NoticeLayout noticeLayout;

    InputLayout inputLayout;
    @Override
    protected void initView() {

        presenetr = new PublicInterfaceePresenetr(this);

        Bundle args = getArguments();
        // Without a ChatInfo the method returns before any chat setup, leaving the layout with its
        // defaults.
        mChatInfo = (ChatInfo) args.getSerializable("chatInfo");
        bean = args.getString("XSPBean");

        if (mChatInfo == null) {
            return;
        }

        mChatLayout.initDefault();
        ChatLayoutHelper.customizeChatLayout(getActivity(), mChatLayout);
        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        if (mChatInfo.getType() == TIMConversationType.C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The application context is used, so FLAG_ACTIVITY_NEW_TASK is needed to
                    // start an activity from outside an activity context.
                    Intent intent = new Intent(MyApplication.getMyContext(), FriendProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", mChatInfo);
                    MyApplication.getMyContext().startActivity(intent);
                }
            });
        }


        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {

                // No order prompt is offered to accounts where both is_customer and is_tuijian
                // equal 2.
                if (UserBean().getAppUser().getIs_customer() == 2
                        && UserBean().getAppUser().getIs_tuijian()==2) return;

                // Tapping your own avatar does nothing; the sender id is compared with the current
                // user's id as a string.
                if (info.getFromUser().equals(String.valueOf(UserBean().getAppUser().getUserid()))){
                    return;
                }
                // Stored now because the request body, built after confirm, reads it as the
                // ordering user.
                userid = info.getFromUser();
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage("是否创建订单")
                        .setCancel("否")
                        .setConfirm("是")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                 showShopOrder();

                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                        }).show();

            }
        });
         messageLayout = mChatLayout.getMessageLayout();

        messageLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        messageLayout.setAvatarRadius(50);
        messageLayout.setAvatarSize(new int[]{50,50});

        messageLayout.setRightBubble(getResources().getDrawable(R.drawable.green_chat));
        messageLayout.setLeftBubble(getResources().getDrawable(R.drawable.white_chat));
        messageLayout.setRightChatContentFontColor(Color.parseColor("#FFFFFF"));
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#000000"));

        // 发送传入的自定义商品消息
        if (bean != null) {
            MessageInfo XSP = MessageInfoUtil.buildCustomMessage(bean);
            mChatLayout.sendMessage(XSP, false);
        }

    }
    /**
     * These views are reassigned on every showShopOrder call; the upload callback later loads the
     * image into whichever shop_img is current.
     */
    TextView cancel ,confirm;
    NiceImageView shop_img ;
    EditText shop_title ,shop_money ,shop_number;
    private void showShopOrder(){

        imageUrl = null;
        // Inflated against the chat's parent for layout parameters but not attached, since the
        // dialog hosts the view.
        View view = getLayoutInflater().inflate(R.layout.dialog_shop_order, (ViewGroup) mChatLayout.getParent(), false);

        shop_img = view.findViewById(R.id.shop_img);
        shop_title = view.findViewById(R.id.shop_title);
        shop_money = view.findViewById(R.id.shop_money);
        shop_number = view.findViewById(R.id.shop_number);

        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);


        BaseDialog dialog = new BaseDialog.Builder<>(getActivity())
                .setContentView(view)
                .create();

        if (dialog.isShowing()) {
            return ;
        }
        dialog.show();

        shop_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPic();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any empty field returns silently and leaves the dialog open for the user to
                // finish; the image is not required.
                if (TextUtils.isEmpty(shop_title.getText())){
                    return ;
                }

                if (TextUtils.isEmpty(shop_money.getText())){
                    return ;
                }

                if (TextUtils.isEmpty(shop_number.getText())){
                    return ;
                }
                dialog.dismiss();

                // The typed text is copied into fields because setPublicInterfaceData reads them
                // when the body is built; a price typed as 12.5 goes out as the string "12.5".
                shop_name = shop_title.getText().toString();
                money = shop_money.getText().toString();
                num =  shop_number.getText().toString();


                // The loading indicator is closed by onPublicInterfaceSuccess or
                // onPublicInterfaceError.
                showLoading();
                presenetr.getPostRequest(getActivity(), ServerUrl.createOrder,Constant.createOrder );
            }
        });

    }

    private void getPic() {

        PhotoActivity.start((BaseActivity) getActivity(), new PhotoActivity.OnPhotoSelectListener() {

            @Override
            public void onSelect(List<String> data) {

                showLoading();
                // Only the first selected path is uploaded; loading stays up until the upload
                // callback calls showComplete.
                upImageFile(new File(data.get(0)));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void upImageFile(File file) {
        // Sends a multipart POST with the file under the part name "file"; tag(this) lets requests
        // be found or cancelled by this fragment.
        OkHttpUtils.post()
                .url(ServerUrl.upload)
                .tag(this)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showComplete();

                        toast(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        showComplete();

                        // Success is decided by the code parsed from the JSON body: 200 stores the
                        // returned data as imageUrl and previews it in shop_img, and any other
                        // code shows the server's message.
                        int code = GetJsonDate.getJsonCode(response);
                        if (code == 200) {

                            imageUrl = GetJsonDate.getJsonData(response);

                            ImageLoader.with(getActivity())
                                    .load(imageUrl)
                                    .into(shop_img);

                        } else {
                            toast(GetJsonDate.getJsonMsg(response));
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }
                });
    }


    /**
     *  停止语音播放
     */
    @Override
    public void onPause() {
        // Any voice message still playing is stopped when the screen is paused.
        super.onPause();
        // 停止语音播放
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出聊天界面
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    /**
     * Every request code gets the same body. The image URL is null when no image was uploaded for
     * this order.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {

        // Example: after tapping sender 1001 and confirming title A, money 5 and num 2 with no
        // upload, the map holds userid "1001", shop_name "A", money "5", num "2" and img_url null.
        Map<String, Object> map = new HashMap<>();

        map.put("userid", userid);//下单用户
        map.put("shop_name", shop_name);//商品名称
        map.put("money", money);//商品价格
        map.put("img_url", imageUrl);//商品图片
        map.put("num",num);

        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {

        showComplete();

        // The same toast is shown for every request code, whatever result text the server
        // returned.
        toast("发送成功");

    }

    @Override
    public void onPublicInterfaceError(String result, int requestCode) {

        showComplete();

        toast("发送失败");

    }
}
