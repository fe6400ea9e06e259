package com.cn.melvono.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.ChatBean;
import com.cn.melvono.bean.ChatCustomMsg;
import com.cn.melvono.bean.JinyanBean;
import com.cn.melvono.bean.MyHome;
import com.cn.melvono.bean.UserProfile;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.GetJsonDate;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.ChatListAdapter;
import com.cn.melvono.ui.dialog.ShopFengXiangDialogFragment;
import com.cn.melvono.ui.dialog.TextMsgInputDialog;
import com.cn.melvono.ui.dialog.ZBMenuDialog;
import com.cn.melvono.utils.FileUtils;
import com.cn.melvono.widget.DanmuView;
import com.google.gson.Gson;
import com.hjq.dialog.MessageDialog;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.SwitchButton;
import com.shehuan.niv.NiceImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own callback target in three roles: presenter results, push events from the live
 * pusher, and child-view clicks on chat rows.
 */
public class CameraPusherActivity extends MyActivity implements PublicInterfaceView, ITXLivePushListener, BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = "CameraPusherActivity";

    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.room_num)
    TextView roomNum;
    @BindView(R.id.dian_zan_num)
    TextView dianZanNum;
    @BindView(R.id.room_gz)
    TextView roomGz;
    @BindView(R.id.tuihui)
    ImageView tuihui;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.danmuView)
    DanmuView mDanmuView;
    @BindView(R.id.record)
    ImageView record;
    @BindView(R.id.shop_img)
    FrameLayout shopImg;
    @BindView(R.id.sxt)
    ImageView sxt;
    @BindView(R.id.fenxiang)
    ImageView fenxiang;
    @BindView(R.id.linear_group_chat)
    LinearLayout linearGroupChat;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.group_chat_population)
    TextView groupChatPopulation;
    @BindView(R.id.mimport)
    TextView mimport;
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView pusherTxCloudView;
    /**
     * Created in initData; it always shows the beans list through replaceData, so adapter
     * positions match indexes into beans.
     */
    private ChatListAdapter adapter;
    /**
     * Created on the first share click and reused for later clicks.
     */
    private ShopFengXiangDialogFragment shopFengXiangDialogFragment;

    /**
     * Created in initPusher during initView; every push, preview, camera and snapshot call in this
     * class goes through this one instance.
     */
    private TXLivePusher mLivePusher;
    /**
     * Changed in place and re-applied with setConfig; setPushScene replaces it with the pusher's
     * own config object, so later edits act on that object.
     */
    private TXLivePushConfig mLivePushConfig;
    /**
     * Starts at 1 and is rewritten only by setPushScene; startRTMPPush copies it into the config
     * before setPushScene runs, so the first push reads the starting value.
     */
    private int mCurrentVideoResolution = 1;
    /**
     * Set to true only after startRTMPPush gets past the -5 check and reset by stopRTMPPush;
     * onStop reads it to decide whether to pause background music.
     */
    private boolean mIsPushing;
    /**
     * Kept after the first start so that a late permission grant can restart the push with the
     * same address.
     */
    private String pushUrl = "";
    /**
     * The same layout view as pusherTxCloudView, looked up again in initMainView; startRTMPPush
     * and the lifecycle methods need it non-null.
     */
    private TXCloudVideoView mPusherView;

    /**
     * Registered in initListener and released in unInitPhoneListener; it pauses and resumes the
     * pusher around phone calls.
     */
    private PhoneStateListener mPhoneListener = null;
    private ActivityRotationObserver mActivityRotationObserver;
    /**
     * Backing list for the chat view; rows are only ever appended, never removed.
     */
    private List<ChatBean> beans = new ArrayList<>();
    /**
     * Holds the most recently parsed custom message from the group listener.
     */
    private ChatCustomMsg customMsg;

    private String myHome = "";
    /**
     * Parsed from the myHome extra in initData; it supplies the shown nickname and the push
     * address.
     */
    private MyHome myHomeData = new MyHome();
    private PublicInterfaceePresenetr presenetr;
    private String groupId = "";
    /**
     * Group members other than the host, rebuilt by getGroupImfo, flagged by the server list
     * response and handed to ZBMenuDialog.
     */
    private List<UserProfile> userProfiles = new ArrayList<>();
    /**
     * name and type are written by the member menu selection and read back by
     * setPublicInterfaceData for the Constant.jinyan request.
     */
    String name;
    String type;
    private TextMsgInputDialog mTextMsgInputDialog;
    /**
     * Group conversation used by logout and the order message; sendMessage fetches it again before
     * each text send.
     */
    private TIMConversation conversation;
    /**
     * Id of the chat row last tapped; it becomes the ToID of the order message built in
     * upImageFile.
     */
    private String clickUserId = "";
    /**
     * Kept so onDestroy can remove exactly this listener from the IM manager.
     */
    private TIMMessageListener messageListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_pusher;
    }

    /**
     * The order matters: the presenter must exist before any request, initPusher must create
     * mLivePusher before initListener hands it to the phone listener, and initMainView must set
     * mPusherView before startRTMPPush shows it.
     */
    @Override
    protected void initView() {
        // Keeps the display awake for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        presenetr = new PublicInterfaceePresenetr(this);
        // The returned flag is ignored; the push is started either way and
        // onRequestPermissionsResult restarts it once the missing rights are granted.
        checkPublishPermission();
        initPusher();
        initListener();
        initMainView();
        initToolBottom();
    }

    @Override
    protected void initData() {
        adapter = new ChatListAdapter(this);
        LinearLayoutManager userlayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short chat list anchored to the bottom, next to the newest
        // row.
        userlayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(userlayoutManager);
        recyclerView.setAdapter(adapter);

        myHome = getIntent().getStringExtra("myHome");
        groupId = getIntent().getStringExtra("groupId");
        // At this point userProfiles is still empty, so the response only stores the list; flags
        // are applied when getGroupImfo repeats the request after building profiles.
        presenetr.getPostRequest(this, ServerUrl.getjinyanList, Constant.getjinyanList);
        myHomeData = new Gson().fromJson(myHome, MyHome.class);
        ImageLoader.with(this).load(UserBean().getAppUser().getHeadImg()).circle().into(profileImage);
        roomName.setText(myHomeData.getNickname());
        roomNum.setText("0人观看");
        // Writes "0" into the group notification at start, the same value the switch writes when
        // it is unchecked.
        modifyGroupInfo("0");
        pushUrl = myHomeData.getPushUrl();
        startRTMPPush(pushUrl);
        mTextMsgInputDialog = new TextMsgInputDialog(this, R.style.InputDialog);
        // The danmu flag from the input dialog is ignored; every entered text goes to the group as
        // a plain text message.
        mTextMsgInputDialog.setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean tanmuOpen) {
                sendMessage(msg);
            }
        });
        // Fetched once here so logout and the order flow can send without looking the conversation
        // up again.
        conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group,
                groupId);
        // Registered after the adapter exists, because initTIMListener also attaches the
        // child-click listener to it.
        initTIMListener();
    }

    /**
     * Sends one text element to the group; the host's own row is added only in onSuccess, using
     * the host's id and nickname as a type 0 row, so a failed send shows nothing in the chat.
     */
    private void sendMessage(String message) {
        conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group,
                groupId);
        TIMMessage msg = new TIMMessage();
        TIMTextElem telem = new TIMTextElem();
        telem.setText(message);
        msg.addElement(telem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                addChatData(UserBean().getAppUser().getUserid() + "", UserBean().getAppUser().getNickname(), message);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Registers the IM listener that turns group traffic into chat rows, danmu entries and counter
     * updates, wires the notification switch, and attaches row child clicks to onItemChildClick.
     */
    private void initTIMListener() {
        TIMManager.getInstance().addMessageListener(messageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {//消息的内容
                if (list != null && list.size() > 0) {
                    // Every message in the batch is handled on its own; within a group message
                    // each element is checked in order, so one message can add several rows.
                    for (TIMMessage timMessage : list) {
                        TIMConversationType type = timMessage.getConversation().getType();//获取会话类型
                        if (type == TIMConversationType.Group) {//群组消息
                            int count = timMessage.getElementCount();
                            for (int i = 0; i < count; i++) {
                                TIMElem elem = timMessage.getElement(i);
                                if (elem != null) {
                                    if (elem.getType() == TIMElemType.Text) {
                                        TIMTextElem timTextElem = (TIMTextElem) elem;
                                        // Text elements become type 0 rows keyed by the sender's
                                        // group member id, shown with the sender's nickname.
                                        addChatData(timMessage.getSenderGroupMemberProfile().getUser(), timMessage.getSenderNickname(), timTextElem.getText());
                                    } else if (elem.getType() == TIMElemType.GroupTips) {
                                        TIMGroupTipsElem groupTipsElem = (TIMGroupTipsElem) elem;
                                        // Tip types are matched by enum name; a join adds a type 1
                                        // row using the joiner's nickname as both name and text,
                                        // and both join and quit refresh the member count.
                                        switch (groupTipsElem.getTipsType().name()) {
                                            case "Join"://有新成员进群
                                                addChatData(1, groupTipsElem.getOpUser(), groupTipsElem.getOpUserInfo().getNickName(), groupTipsElem.getOpUserInfo().getNickName());
                                                getGroupImfo();
                                                break;
                                            case "Quit"://退群
                                                getGroupImfo();
                                                break;
                                        }
                                    } else if (elem.getType() == TIMElemType.Custom) {//自定义消息
                                        TIMCustomElem timCustomElem = (TIMCustomElem) elem;
                                        // The payload bytes are decoded with the platform default
                                        // charset, the same one String.getBytes uses when this
                                        // class sends custom messages, and then parsed as JSON
                                        // into ChatCustomMsg.
                                        String data = new String(timCustomElem.getData());
                                        customMsg = GsonUtils.getPerson(data, ChatCustomMsg.class);
                                        // Versions not listed here are ignored; each listed case
                                        // swallows its own exceptions so a bad element does not
                                        // stop the rest of the batch.
                                        switch (customMsg.getVersion()) {
                                            case 200://200 上麦消息
                                                try {
                                                    // Version 200 adds a type 200 row keyed by the
                                                    // message's ToID and showing its NickName; each
                                                    // getter reads from a fresh parse of the same data.
                                                    addChatData(200, GsonUtils.getPerson(data, ChatCustomMsg.class).getToID(), GsonUtils.getPerson(data, ChatCustomMsg.class).getNickName(), GsonUtils.getPerson(data, ChatCustomMsg.class).getNickName());
                                                } catch (Exception e) {
                                                }
                                                break;
                                            case 201:
                                            case 202:
                                            case 203:
                                                try {
                                                    // Versions 201 to 203 go to the danmu view instead
                                                    // of the chat list.
                                                    mDanmuView.add(customMsg);
                                                } catch (Exception ex) {

                                                }
                                                break;
                                            case 205://点赞
                                                try {
                                                    // Version 205 replaces the counter text with the
                                                    // message's Num value.
                                                    dianZanNum.setText("当前点赞数：" + customMsg.getNum());
                                                } catch (Exception ex) {
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        } else if (type == TIMConversationType.System) {
                            // For system conversations only the first element is examined; an
                            // add-group request adds the same type 1 row as a join and refreshes
                            // the members.
                            TIMElem elem = timMessage.getElement(0);
                            if (elem.getType() == TIMElemType.GroupSystem) {
                                TIMGroupSystemElem timSystemElem = (TIMGroupSystemElem) elem;
                                if (timSystemElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_ADD_GROUP_REQUEST_TYPE) {
                                    addChatData(1, timSystemElem.getOpUser(), timSystemElem.getOpUserInfo().getNickName(), timSystemElem.getOpUserInfo().getNickName());
                                    getGroupImfo();
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Checked writes "1" and unchecked writes "0" into the group notification through
        // modifyGroupInfo.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean checked) {
                if (checked) {
                    modifyGroupInfo("1");
                } else {
                    modifyGroupInfo("0");
                }
            }
        });
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on a row's name are handled; the position indexes beans directly, which stays
        // valid because the adapter always shows beans itself.
        switch (view.getId()) {
            case R.id.chat_name:
                clickUserId = beans.get(position).getId();
                new MessageDialog.Builder(this)
                        .setTitle("")
                        .setMessage("是否创建订单")
                        .setCancel("否")
                        .setConfirm("是")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming starts the order flow: snapshot, upload, then the
                                // order form in upImageFile.
                                showShopOrder();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
                break;

        }
    }

    private void showShopOrder() {
        // The snapshot arrives asynchronously; the bitmap is written to a file, a loading view is
        // shown, and upImageFile dismisses it with showComplete in both of its result callbacks.
        mLivePusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
            @Override
            public void onSnapshot(Bitmap bmp) {
                File file = FileUtils.saveFile(bmp);
                showLoading("生成订单中");
                upImageFile(file);
            }
        });
    }

    /**
     * Stores the given string as the group's notification; success is silent and only errors are
     * shown as a toast with code and description.
     */
    private void modifyGroupInfo(String type) {
        TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(groupId);
        param.setNotification(type);
        TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                toast("onError code=" + code + ", desc=" + desc);
            }
        });
    }

    /**
     * Plain chat rows use row type 0.
     */
    private void addChatData(String id, String name, String message) {
        addChatData(0, id, name, message);
    }

    private void addChatData(int type, String id, String name, String message) {
        // Inserting at index size is the same as appending; the full list is then handed to the
        // adapter again.
        beans.add(beans.size(), new ChatBean(type, id, name, message));
        adapter.replaceData(beans);
        try {
            // Scrolls to the newest row; any exception from scrolling is ignored so an append
            // never fails because of it.
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        } catch (Exception ex) {

        }
    }

    /**
     * Fetches members asynchronously; on success it updates both counters, rebuilds userProfiles
     * without the host, fills nicknames and face URLs, and only then reloads the server flag list.
     */
    private void getGroupImfo() {
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {//失败
                Log.e("TAG", "getGroupMembers onError=" + s);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {//成功
                linearGroupChat.setVisibility(View.VISIBLE);
                // The host is counted in the member list, so one is subtracted: with 5 members the
                // label reads "4人观看".
                roomNum.setText((timGroupMemberInfos.size() - 1) + "人观看");
                groupChatPopulation.setText("在线人数（" + (timGroupMemberInfos.size() - 1) + "）");
                // Rebuilding resets every flag to false; the flag list request fired after the
                // profile lookup is what sets them again.
                userProfiles.clear();
                for (int j = 0; j < timGroupMemberInfos.size(); j++) {
                    // Member ids are compared against the host's numeric user id turned into a
                    // string, so the host's own entry is skipped.
                    if (!timGroupMemberInfos.get(j).getUser().equals(String.valueOf(UserBean().getAppUser().getUserid()))) {
                        UserProfile userProfile = new UserProfile();
                        userProfile.setIdentifier(timGroupMemberInfos.get(j).getUser());
                        userProfile.setJinYan(false);
                        userProfiles.add(userProfile);
                    }
                }
                // Collects the same non-host ids as the loop above, for the batch profile lookup.
                List<String> users = new ArrayList<>();
                for (int i = 0; i < timGroupMemberInfos.size(); i++) {
                    if (!timGroupMemberInfos.get(i).getUser().equals(String.valueOf(UserBean().getAppUser().getUserid()))) {
                        users.add(timGroupMemberInfos.get(i).getUser());
                    }
                }
                TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        // Matches each stored profile against every returned profile by identifier
                        // and copies face URL and nickname; unmatched entries keep empty names.
                        for (int i = 0; i < userProfiles.size(); i++) {

                            for (int j = 0; j < timUserProfiles.size(); j++) {
                                if (userProfiles.get(i).getIdentifier().equals(timUserProfiles.get(j).getIdentifier())) {
                                    userProfiles.get(i).setFaceUrl(timUserProfiles.get(j).getFaceUrl());
                                    userProfiles.get(i).setNickName(timUserProfiles.get(j).getNickName());
                                }
                            }
                        }
                        // Runs only when the profile lookup succeeds; if it fails no reload is
                        // requested and every entry keeps its false flag.
                        presenetr.getPostRequest(CameraPusherActivity.this, ServerUrl.getjinyanList, Constant.getjinyanList);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }


    /**
     * Stretches the input dialog to the full display width and asks for the soft keyboard to show
     * with it.
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mTextMsgInputDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mTextMsgInputDialog.getWindow().setAttributes(lp);
        mTextMsgInputDialog.setCancelable(true);
        mTextMsgInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mTextMsgInputDialog.show();
    }

    private void initPusher() {
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        // Sets the GOP and zoom before any push; startRTMPPush adds the remaining settings and
        // applies the config again.
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePushConfig.setEnableZoom(true);
        mLivePusher.setConfig(mLivePushConfig);
    }

    private void initToolBottom() {
        // Tapping the input hint opens the text input dialog.
        mimport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputMsgDialog();
            }
        });
    }

    private void initMainView() {
        mPusherView = (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-derives the home orientation from the new display rotation after each configuration
        // change.
        setRotationForActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request in checkPublishPermission; if any requested right is
        // refused, the method returns without restarting.
        if (requestCode == 100) {
            for (int gr : grantResults) {
                if (gr != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // The push and preview started before the grant: they start again with the rights.
            stopRTMPPush();
            startRTMPPush(pushUrl);
        }
    }

    private boolean checkPublishPermission() {

        // Below API 23 the permissions are granted at install time, so the method reports true
        // without asking.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> requestPermissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            // Returns true only when all four permissions are already held. Otherwise it requests
            // the missing ones with code 100; onRequestPermissionsResult restarts the push once
            // all are granted.
            if (requestPermissions.size() == 0) {
                return true;
            }
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[0]), 100);
            return false;
        }
        return true;
    }

    /**
     * Validates the address, applies pusher settings, starts the preview and the push, and returns
     * true once pushing; on a bad address it returns false before touching the pusher.
     */
    private boolean startRTMPPush(String rtmpUrl) {
        if (TextUtils.isEmpty(rtmpUrl) || !(rtmpUrl.trim().toLowerCase().startsWith("rtmp://"))) {
            Toast.makeText(getApplicationContext(), "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT).show();
            return false;
        }

        mPusherView.setVisibility(View.VISIBLE);
        mLivePusher.setPushListener(this);

        // Decoded at the resource's own density; this bitmap is what the stream shows while
        // pushing is paused.
        Bitmap bitmap = decodeResource(getResources(), R.mipmap.pause_publish);

        mLivePushConfig.setPauseImg(bitmap);  //暂停时的铺底图片
        mLivePushConfig.setPauseImg(300, 5);
        mLivePushConfig.setPauseFlag(1);

        // Copies the current resolution field into the config; setPushScene below replaces this
        // config object anyway.
        mLivePushConfig.setVideoResolution(mCurrentVideoResolution);

        // Computes the home orientation from the display, but the setHomeOrientation(1) call that
        // follows overwrites it, so the config applied afterward holds 1 until the next rotation
        // event.
        setRotationForActivity();
        mLivePusher.setMute(false);

        mLivePushConfig.setHomeOrientation(1);
        mLivePusher.setRenderRotation(0);
        mLivePusher.setMirror(true);

        mPusherView.showLog(false);
        mLivePushConfig.setTouchFocus(true);
        mLivePushConfig.setEnableZoom(true);
        mLivePushConfig.setVideoEncoderXMirror(false);
        mLivePushConfig.enableAEC(true);

        // Applies every setting above in one call before the quality preset is chosen.
        mLivePusher.setConfig(mLivePushConfig);

        // Runs after setConfig: it applies quality preset 2 in landscape, sets the resolution
        // field to 1, reloads the config from the pusher and turns hardware acceleration on.
        setPushScene(2, true);
        // The preview is attached to the view before the push starts, so a failed start still
        // leaves a running preview.
        mLivePusher.startCameraPreview(mPusherView);
        int ret = mLivePusher.startPusher(rtmpUrl.trim());
        // On -5 the push has not started, mIsPushing stays false, and a dialog explains the
        // failure; its button calls stopRTMPPush to stop the preview.
        if (ret == -5) {
            String startTag = "License 校验失败" + " 详情请点击[";
            String endTag = "License 使用指南";
            // The span covers exactly the text inside the brackets: startTag has 19 characters and
            // endTag 12, so the span runs from 19 to 31 in the 32-character message.
            int start_pos = startTag.length();
            int end_pos = (startTag + endTag).length();
            String str = "License 校验失败" + " 详情请点击[License 使用指南]";
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            ClickableSpan clickSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // Tapping the span opens a guide page in a browser through ACTION_VIEW.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri url = Uri.parse("https://cloud.tencent.com/document/product/454/34750");
                    intent.setData(url);
                    startActivity(intent);
                }
            };
            ssb.setSpan(new ForegroundColorSpan(Color.BLUE), start_pos, end_pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickSpan, start_pos, end_pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView textView = new TextView(this);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(ssb);
            textView.setPadding(20, 0, 20, 0);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("推流失败")
                    .setView(textView)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            stopRTMPPush();
                        }
                    });
            builder.show();
            return false;
        } else {
            // Any other return value takes this branch: reverb and voice changer are set to 0 and
            // the push is marked as running.
            mLivePusher.setReverb(0);
            mLivePusher.setVoiceChangerType(0);
        }
        mIsPushing = true;
        return true;
    }

    /**
     * Stops music, preview and push, detaching the listener first so no further push events reach
     * onPushEvent, then hides the view and clears the pause image; it is called from onDestroy,
     * error events, the failure dialog and the permission restart.
     */
    private void stopRTMPPush() {
        mLivePusher.stopBGM();
        mLivePusher.stopCameraPreview(true);
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mPusherView.setVisibility(View.GONE);

        mLivePushConfig.setPauseImg(null);
        mIsPushing = false;
    }

    private void setRotationForActivity() {
        // Maps display rotation to home orientation: ROTATION_0 gives 1, ROTATION_90 gives 0,
        // ROTATION_180 gives 3, ROTATION_270 gives 2, and any other value keeps the default 1.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int mobileRotation = 1;
        switch (rotation) {
            case Surface.ROTATION_0:
                mobileRotation = 1;
                break;
            case Surface.ROTATION_90:
                mobileRotation = 0;
                break;
            case Surface.ROTATION_180:
                mobileRotation = 3;
                break;
            case Surface.ROTATION_270:
                mobileRotation = 2;
                break;
        }
        mLivePusher.setRenderRotation(0);
        mLivePushConfig.setHomeOrientation(mobileRotation);
        // 重新开启preview
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.stopCameraPreview(true);
            mLivePusher.startCameraPreview(mPusherView);
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        // Every negative event shows the event message supplied in the bundle.
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }

        // These four codes stop the push entirely through stopRTMPPush.
        if (event == -1307 || event == -1313 ||
                event == -1301 || event == -1302) {
            stopRTMPPush();
        } else if (event == 1103) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (event == 1005) {
            // Code 1005 carries the resolution in EVT_PARAM2 and the bitrate in EVT_PARAM1; both
            // are only logged.
            int resolution = param.getInt("EVT_PARAM2");
            int bitrate = param.getInt("EVT_PARAM1");
            Log.d(TAG, "change resolution to " + resolution + ", bitrate to" + bitrate);
        } else if (event == 1006) {
            Log.d(TAG, "change bitrate to" + param.getInt("EVT_PARAM1"));
        } else if (event == 1003) {
            mLivePusher.turnOnFlashLight(false);//关闭闪光灯
        }
    }


    /**
     * 设置推流画质
     *
     * @param scene 画质档位
     */
    public void setPushScene(int scene, boolean bIsLandscape) {
        // Preset n is passed straight to setVideoQuality; the resolution field becomes 0, 1, 2, 1,
        // 6 and 0 for presets 1 to 6, and any other preset leaves both unchanged.
        if (scene == 1) {
            if (mLivePusher != null) {
                mLivePusher.setVideoQuality(1, bIsLandscape, false);
                mCurrentVideoResolution = 0;
            }
        } else if (scene == 2) {
            if (mLivePusher != null) {
                mLivePusher.setVideoQuality(2, bIsLandscape, false);
                mCurrentVideoResolution = 1;
            }
        } else if (scene == 3) {
            if (mLivePusher != null) {
                mLivePusher.setVideoQuality(3, bIsLandscape, false);
                mCurrentVideoResolution = 2;
            }
        } else if (scene == 4) {
            if (mLivePusher != null) {
                mLivePusher.setVideoQuality(4, bIsLandscape, false);
                mCurrentVideoResolution = 1;
            }
        } else if (scene == 5) {
            if (mLivePusher != null) {
                mLivePusher.setVideoQuality(5, bIsLandscape, false);
                mCurrentVideoResolution = 6;
            }
        } else if (scene == 6) {
            if (mLivePusher != null) {
                mLivePusher.setVideoQuality(6, bIsLandscape, false);
                mCurrentVideoResolution = 0;
            }
        }
        // Reloads the config from the pusher so mLivePushConfig reflects the preset, then enables
        // hardware acceleration and applies it again.
        mLivePushConfig = mLivePusher.getConfig();
        mLivePushConfig.setHardwareAcceleration(1);
        mLivePusher.setConfig(mLivePushConfig);
    }


    /**
     * Network status callbacks are received but not used.
     */
    @Override
    public void onNetStatus(Bundle bundle) {

    }

    private void initListener() {

        // Listens for call state only; the listener keeps just a weak reference to the pusher.
        mPhoneListener = new TXPhoneStateListener(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        //重力感应的监听
        //注册ContentObserver来监听
        mActivityRotationObserver = new ActivityRotationObserver(new Handler(Looper.getMainLooper()));
        mActivityRotationObserver.startObserver();
    }

    /**
     * Undoes initListener: LISTEN_NONE stops the call-state callbacks and the observer is
     * unregistered from the content resolver.
     */
    private void unInitPhoneListener() {
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mActivityRotationObserver.stopObserver();
    }

    /**
     * Static, with a weak reference, so the registered listener holds neither the activity nor a
     * strong link to the pusher.
     */
    private static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXLivePusher> mPusher;

        public TXPhoneStateListener(TXLivePusher pusher) {
            mPusher = new WeakReference<>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            // Idle resumes the push; off-hook and ringing pause it; if the pusher has been
            // collected, nothing happens.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //空闲状态
                    if (pusher != null)
                        pusher.resumePusher();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: //摘机状态
                case TelephonyManager.CALL_STATE_RINGING: //来电状态
                    if (pusher != null)
                        pusher.pausePusher();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * ButterKnife routes clicks on these six views here; each case handles one view.
     */
    @OnClick({R.id.record, R.id.room_gz, R.id.tuihui, R.id.fenxiang, R.id.sxt, R.id.linear_group_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record:
                // lubo starts true and is cleared on the first tap, so the confirmation appears
                // only once per activity and later taps return at once.
                if (lubo) {
                    lubo = false;
                } else {
                    return;
                }
                new MessageDialog.Builder(this)
                        .setTitle("")
                        .setMessage("是否开始录播")
                        .setCancel("否")
                        .setConfirm("是")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Posts the Constant.lubo request; on success
                                // onPublicInterfaceSuccess swaps the record icon.
                                presenetr.getPostRequest(CameraPusherActivity.this, ServerUrl.lubo, Constant.lubo);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.id.room_gz:
                ToastUtils.show("不能关注自己哦!");
                break;
            case R.id.tuihui:
                // Shows the same leave dialog as the back key; confirming runs logout.
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否离开房间")
                        .setConfirm("退出")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                logout();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
                break;
            case R.id.sxt:
                mLivePusher.switchCamera();
                break;
            case R.id.fenxiang:
                if (shopFengXiangDialogFragment == null) {
                    shopFengXiangDialogFragment = new ShopFengXiangDialogFragment(this);
                }
                shopFengXiangDialogFragment.show(getSupportFragmentManager(), "shopZhiBoDialogFragment");
                break;
            case R.id.linear_group_chat:
                // Opens the member menu over the current userProfiles; choosing an entry records
                // its identifier as name and chooses type "1" when its JinYan flag is false and
                // "2" when true, then posts the request.
                new ZBMenuDialog.Builder(this)
                        .setGravity(Gravity.CENTER)
                        .setCancel(null)
                        .setJinYan(true)
                        .setList(userProfiles)
                        .setListener(new ZBMenuDialog.OnMenuListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, UserProfile userProfile) {
                                name = userProfile.getIdentifier();
                                if (!userProfile.isJinYan()) {
                                    type = "1";
                                } else {
                                    type = "2";
                                }
                                presenetr.getPostRequest(CameraPusherActivity.this, ServerUrl.jinyan, Constant.jinyan);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Sends a version 206 custom message, deletes the group, then posts the exit request with the
     * same DomainName, AppName and StreamName keys the lubo request uses, finishing the activity
     * at the end.
     */
    private void logout() {
        TIMMessage msg = new TIMMessage();
        ChatCustomMsg customMsg = new ChatCustomMsg();
        customMsg.setVersion(206);
        String data = new Gson().toJson(customMsg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        // A nonzero result from addElement means the element was not added; the method then
        // returns and the activity stays open.
        if (msg.addElement(elem) != 0) {
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                // A failed group deletion is shown and logged, and the activity finishes without
                // notifying the server.
                TIMGroupManager.getInstance().deleteGroup(groupId, new TIMCallBack() {//删除群
                    @Override
                    public void onError(int i, String s) {//失败
                        toast("删除群失败 =" + s);
                        Log.e("123", "删除群失败 =" + s);
                        finish();
                    }

                    @Override
                    public void onSuccess() {//成功 解散群
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("userid", UserBean().getAppUser().getUserid() + "");
                        params.put("DomainName", "livepush.example");
                        params.put("AppName", "live");
                        params.put("StreamName", UserBean().getAppUser().getUserid() + "");
                        CreateRequestEntity.getWebService().zhiboExit(params).enqueue(new Callback<BaseResult<String>>() {
                            @Override
                            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                                // Only a successful server response finishes here; an unsuccessful
                                // response leaves the activity open, while a network failure shows
                                // a toast and finishes.
                                if (ResultVerifier.isSucceed(response)) {
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                                toast("zhiboExit onError int = " + call.toString());
                                finish();
                            }
                        });
                    }
                });
            }

            // Even when the 206 message cannot be sent, the error is shown and the same group
            // deletion and exit steps follow.
            @Override
            public void onError(int i, String s) {
                toast("删除群失败 =" + s);
                TIMGroupManager.getInstance().deleteGroup(groupId, new TIMCallBack() {//删除群
                    @Override
                    public void onError(int i, String s) {//失败
                        toast("删除群失败 =" + s);
                        Log.e("123", "删除群失败 =" + s);
                        finish();
                    }

                    @Override
                    public void onSuccess() {//成功 解散群
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("userid", UserBean().getAppUser().getUserid() + "");
                        params.put("DomainName", "livepush.example");
                        params.put("AppName", "live");
                        params.put("StreamName", UserBean().getAppUser().getUserid() + "");
                        CreateRequestEntity.getWebService().zhiboExit(params).enqueue(new Callback<BaseResult<String>>() {
                            @Override
                            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                                if (ResultVerifier.isSucceed(response)) {
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                                toast("zhiboExit onError int = " + call.toString());
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts danmu playback each time the screen comes back.
        mDanmuView.startPlay(false);
        if (mPusherView != null) {
            mPusherView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPusherView != null) {
            mPusherView.onPause();
        }
        // Background music is paused only while a push is marked as running.
        if (mIsPushing && mLivePusher != null) {
            mLivePusher.pauseBGM();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the push before the view is destroyed, then unregisters the phone listener, the
        // rotation observer and the IM listener so no callback reaches a destroyed activity.
        stopRTMPPush();
        if (mPusherView != null) {
            mPusherView.onDestroy();
        }
        unInitPhoneListener();
        TIMManager.getInstance().removeMessageListener(messageListener);
    }

    //检测系统是否开启了旋转屏幕功能
    public boolean isActivityCanRotation(Context ctx) {
        //1:开启自动旋转；0:关闭自动旋转
        int flag = Settings.System.getInt(ctx.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // The setting is read with a default of 0 when absent, and any nonzero value counts as
        // auto-rotate on.
        if (flag == 0) {
            //未开启自动旋转，不支持activity旋转
            return false;
        } else {
            //开启自动旋转，支持acitivity旋转
            return true;
        }
    }

    /**
     * Non-static because onChange calls the activity's rotation methods and reads its pusher
     * fields.
     */
    private class ActivityRotationObserver extends ContentObserver {

        ContentResolver mResolver;

        public ActivityRotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        //当监听到系统的Settings发生改变时，就会触发该方法
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // With auto-rotate on, the orientation follows the display; with it off, the home
            // orientation is fixed at 1 and render rotation at 0, applied at once only while
            // pushing.
            if (isActivityCanRotation(CameraPusherActivity.this)) {
                setRotationForActivity();
            } else {
                mLivePushConfig.setHomeOrientation(1);
                mLivePusher.setRenderRotation(0);
                if (mLivePusher.isPushing()) {
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        }

        public void startObserver() {
            // Watches only the auto-rotate setting URI itself, not URIs below it.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        // Opening the raw resource fills value with the density of the resource's folder;
        // inTargetDensity then matches it, so the bitmap is decoded without density scaling.
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    private void saveAndSharePic(final Bitmap bmp) {
        // Writing runs on the AsyncTask executor; the toast and the share chooser are posted back
        // to the UI thread.
        AsyncTask.execute(new Runnable() {
            @SuppressWarnings("ResultOfMethodCallIgnored")
            @Override
            public void run() {
                // A random UUID name makes each saved picture a new file.
                String name = UUID.randomUUID().toString();
                final File file = new File("/sdcard/test/pusher/" + name + ".png");
                FileOutputStream fos = null;
                try {
                    file.getParentFile().mkdirs();
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 does not change the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is flushed and closed whether or not the write threw.
                    try {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Success is judged by the file existing with a nonzero length, not by whether an
                // exception was thrown.
                if (file.exists() && file.length() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraPusherActivity.this, "截图成功", Toast.LENGTH_SHORT).show();

                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("image/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                            shareIntent = Intent.createChooser(shareIntent, "图片分享");
                            startActivity(shareIntent);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraPusherActivity.this, "截图失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 处理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back press is consumed on ACTION_DOWN and replaced with the leave dialog, so leaving
        // only happens through logout; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否离开房间")
                        .setConfirm("退出")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                logout();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public int getSceenHeight(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public int getSceenWidth(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * These views are reassigned each time an order form is inflated in upImageFile; imageUrl
     * holds the last uploaded snapshot URL.
     */
    NiceImageView shop_img;
    EditText shop_title, shop_money, shop_number;
    TextView cancel, confirm;
    String imageUrl;

    private void upImageFile(File files) {
        // Uploads the snapshot as the multipart field "file", tagged with this activity; both
        // result callbacks call showComplete first to dismiss the loading view.
        OkHttpUtils.post()
                .url(ServerUrl.upload)
                .tag(this)
                .addFile("file", files.getName(), files)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        showComplete();
                        toast(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showComplete();
                        // A code of 200 means the upload succeeded and the data field holds the
                        // image URL; any other code shows the server's message and no form.
                        if (GetJsonDate.getJsonCode(response) == 200) {
                            imageUrl = GetJsonDate.getJsonData(response);
                            // The form is inflated against the video view's parent for its layout
                            // params but not attached, since the dialog hosts it.
                            View form = getLayoutInflater().inflate(R.layout.dialog_shop_order, (ViewGroup) (pusherTxCloudView.getParent()), false);
                            shop_img = form.findViewById(R.id.shop_img);
                            shop_title = form.findViewById(R.id.shop_title);
                            shop_money = form.findViewById(R.id.shop_money);
                            shop_number = form.findViewById(R.id.shop_number);
                            cancel = form.findViewById(R.id.cancel);
                            confirm = form.findViewById(R.id.confirm);
                            ImageLoader.with(CameraPusherActivity.this).
                                    load(imageUrl)
                                    .into(shop_img);
                            BaseDialog dialog = new BaseDialog.Builder<BaseDialog.Builder>(CameraPusherActivity.this)
                                    .setContentView(form)
                                    .create();
                            // The dialog was just created, so it is not showing yet and show
                            // always runs here.
                            if (dialog.isShowing()) {
                                return;
                            } else {
                                dialog.show();
                            }
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The form is dismissed before the checks, so an empty title,
                                    // price or quantity closes it without sending anything.
                                    dialog.dismiss();
                                    if (TextUtils.isEmpty(shop_title.getText())) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(shop_money.getText())) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(shop_number.getText())) {
                                        return;
                                    }
                                    // Builds a version 204 custom message for the tapped user
                                    // carrying the host id, image URL, title, price and quantity,
                                    // and sends it to the group; only a toast reports the outcome.
                                    TIMMessage msg = new TIMMessage();
                                    ChatCustomMsg customMsg = new ChatCustomMsg();
                                    customMsg.setToID(clickUserId);
                                    customMsg.setMyId(UserBean().getAppUser().getUserid());
                                    customMsg.setImageUrl(imageUrl);
                                    customMsg.setTitle(shop_title.getText().toString());
                                    customMsg.setPrice(shop_money.getText().toString());
                                    customMsg.setNum(shop_number.getText().toString());
                                    customMsg.setVersion(204);
                                    String data = new Gson().toJson(customMsg);
                                    TIMCustomElem elem = new TIMCustomElem();
                                    elem.setData(data.getBytes());         //自定义 byte[] 数据
                                    if (msg.addElement(elem) != 0) {
                                        return;
                                    }
                                    conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                                        @Override
                                        public void onError(int i, String s) {
                                            toast("发送失败");
                                        }

                                        @Override
                                        public void onSuccess(TIMMessage timMessage) {
                                            toast("发送成功");
                                        }
                                    });
                                }
                            });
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

    boolean lubo = true;

    @Override
    public Map<String, Object> setPublicInterfaceData(int id) {
        Map<String, Object> params = new HashMap<String, Object>();
        switch (id) {
            case Constant.getjinyanList:
                params.put("groupId", groupId);
                return params;
            case Constant.jinyan:
                params.put("groupId", groupId);
                params.put("name", name);
                params.put("type", type);
                return params;
            case Constant.lubo:
                params.put("DomainName", "livepush.example");
                params.put("AppName", "live");
                // Unlike the exit request in logout, StreamName here is the raw user id value, not
                // a string.
                params.put("StreamName", UserBean().getAppUser().getUserid());
                return params;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String response, int id) {
        switch (id) {
            case Constant.lubo:
                record.setImageResource(R.mipmap.recording);
                break;
            case Constant.getjinyanList:
                jinyanList.clear();
                // Replaces the stored list, then marks each profile whose identifier equals a
                // Member_Account as flagged; flags are only set here, and getGroupImfo is what
                // clears them.
                jinyanList = GsonUtils.getPersons(response, JinyanBean.class);
                for (int i = 0; i < userProfiles.size(); i++) {
                    for (int j = 0; j < jinyanList.size(); j++) {
                        if (userProfiles.get(i).getIdentifier().equals(jinyanList.get(j).getMember_Account())) {
                            userProfiles.get(i).setJinYan(true);
                        }
                    }
                }
                break;
            case Constant.jinyan:
                // After a change request, the member list and flags are rebuilt from scratch
                // through getGroupImfo.
                getGroupImfo();
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String response, int id) {
        switch (id) {
            // A failed change request also refreshes the members, so the menu shows the server's
            // current state either way.
            case Constant.jinyan:
                getGroupImfo();
                break;
        }
    }

    /**
     * Last list returned by the Constant.getjinyanList request; its Member_Account values are
     * matched against member identifiers.
     */
    List<JinyanBean> jinyanList = new ArrayList<>();
}
