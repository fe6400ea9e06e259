/*
 * Runs a viewer's live room: it plays the room's stream or video into one view, shows the room's
 * group chat, likes, follows and product offers, and relays the user's actions to the server and
 * to the room's IM group. onCreate builds both players, requests the keyword list and starts the
 * room details load. That response fills livePlayerBean, groupId and conversation, starts playback
 * and loads viewer counts. One message listener turns incoming group messages into chat rows,
 * counts, banners and dialogs. Posts through presenetr are matched by request code, so fields such
 * as msg and customMsg must be set before their request is sent.
 */
package com.cn.melvono.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.AudienceBean;
import com.cn.melvono.bean.BuyShopBean;
import com.cn.melvono.bean.ChatBean;
import com.cn.melvono.bean.ChatBuyShopBean;
import com.cn.melvono.bean.ChatCustomMsg;
import com.cn.melvono.bean.LivePlayerBean;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.bean.UserProfile;
import com.cn.melvono.bean.zhiboShopBean;
import com.cn.melvono.common.BaseActivty;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyApplication;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.other.StatusManager;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.ChatListAdapter;
import com.cn.melvono.ui.adapter.UserListAdapter;
import com.cn.melvono.ui.dialog.ShopBuyDialogFragment;
import com.cn.melvono.ui.dialog.ShopFengXiangDialogFragment;
import com.cn.melvono.ui.dialog.ShopZhiBoDialogFragment;
import com.cn.melvono.ui.dialog.TextMsgInputDialog;
import com.cn.melvono.ui.dialog.UserListDialog;
import com.cn.melvono.ui.dialog.ZBMenuDialog;
import com.cn.melvono.utils.GlobalConstant;
import com.cn.melvono.utils.L;
import com.cn.melvono.utils.SPUtils;
import com.cn.melvono.widget.BubbleView;
import com.cn.melvono.widget.DanmuView;
import com.google.gson.Gson;
import com.hjq.dialog.MessageDialog;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.shehuan.niv.NiceImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PublicInterfaceView so presenetr posts can get their bodies and results from this
 * activity, and ShopCarDialogListener so the cart dialog can report which product row was picked.
 */
public class ZBLivePlayerActivity extends BaseActivty implements PublicInterfaceView, ShopZhiBoDialogFragment.ShopCarDialogListener {

    @BindView(R.id.fenxiang)
    ImageView fenxiang;
    @BindView(R.id.dianzan)
    ImageView dianzan;
    @BindView(R.id.gwc)
    ImageView gwc;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.room_id)
    TextView roomId;
    @BindView(R.id.group_chat_population)
    TextView groupChatPopulation;
    @BindView(R.id.room_gz)
    TextView roomGz;
    @BindView(R.id.linear_group_chat)
    LinearLayout linearGroupChat;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.user_list)
    ImageView userList;
    @BindView(R.id.user_recyclerView)
    RecyclerView userRecyclerView;
    @BindView(R.id.showlayout)
    LinearLayout showlayout;
    @BindView(R.id.room_num)
    TextView roomNum;
    @BindView(R.id.dian_zan_num)
    TextView dianZanNum;
    @BindView(R.id.tuihui)
    ImageView tuihui;
    @BindView(R.id.video_view)
    TXCloudVideoView mPlayerView;//直播主界面
    @BindView(R.id.danmuView)
    DanmuView mDanmuView;//直播弹幕
    @BindView(R.id.praise_anim)
    BubbleView bubbleView;//点赞动画

    private int home_id;//房间id
    private int judge;//直播方式

    @BindView(R.id.lxkf)
    ImageView lxkf;
    @BindView(R.id.mimport)
    TextView mimport;
    @BindView(R.id.yellowSpeaker)
    ImageView yellowSpeaker;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.wei_zhi_bo)
    ImageView weiZhiBo;
    @BindView(R.id.linear_zhibo_title)
    LinearLayout linearZhiboTitle;
    @BindView(R.id.notice)
    TextView notice;
    /**
     * Follow state as sent by the server. 2 is shown as 未关注 and any other value as 已关注. The follow
     * button sends status 0 when it is 2 and 1 otherwise.
     */
    private int is_follow = 0;//是否关注
    /**
     * Set from the room details response; getUserNumber, sendMessage and outZB all read it.
     */
    private String groupId = "";//群ID
    /**
     * Cached by each UserBean() call that finds a saved user; zhiboData reads this field directly,
     * after its own UserBean() call has filled it.
     */
    private UserBean userBean;
    private String chatUserId = "";//聊天对方的id

    private TextMsgInputDialog mTextMsgInputDialog;// 文字输入框
    private PublicInterfaceePresenetr presenetr;
    /**
     * Holds the last chat text from a customer or recommended user, so setPublicInterfaceData can
     * send it as the question of the botAnswer request.
     */
    private String msg = "";
    /**
     * Every chat row shown so far; each addChatData call appends one and hands the whole list to
     * the adapter.
     */
    private List<ChatBean> beans = new ArrayList<>();
    /**
     * Passed as the list of ZBMenuDialog when the group chat bar is tapped.
     */
    private List<UserProfile> userProfiles = new ArrayList<>();
    /**
     * Drives the loading overlay shown while an order request runs.
     */
    private StatusManager mStatusManager = new StatusManager();

    public void showLoading(CharSequence text) {
        mStatusManager.showLoading(this, text);
    }

    public void showComplete() {
        mStatusManager.showComplete();
    }

    private ChatListAdapter adapter;
    private UserListAdapter userListAdapter;
    private ShopFengXiangDialogFragment shopFengXiangDialogFragment;

    /**
     * Makes the room-closed dialog open only once, whether the close arrives as a custom version
     * 206 message or as a group-deleted system message.
     */
    private boolean isShow = true;

    /**
     * Room details from zhiboData; null until that response succeeds, and read by most click
     * handlers and request bodies.
     */
    private LivePlayerBean livePlayerBean;

    /**
     * The product offer last shown by showBuyShop; setPublicInterfaceData reads it to build the
     * order request body.
     */
    private ChatCustomMsg customMsg;

    private ShopZhiBoDialogFragment shopZhiBoDialogFragment;//视频购物车弹框

    private ShopBuyDialogFragment shoppingDialogFragment;//购买弹框

    /**
     * Group conversation for groupId. It is fetched after the room details load and again on each
     * sendMessage, and the follow, order and like relays send through it.
     */
    private TIMConversation conversation;// 群聊会话

    /**
     * Viewer list from the last member-list response; the field is replaced by the response list
     * rather than refilled.
     */
    private List<AudienceBean> audienceList = new ArrayList<>();

    /**
     * Views of the product offer dialog, bound again on every showBuyShop call.
     */
    NiceImageView shop_img;
    TextView shop_title, shop_num, shop_money, but_buy;

    /**
     * Formats prices with two decimals for the order request, e.g. 12.5 becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Both players render into mPlayerView; which one starts depends on the judge value in the
     * room details.
     */
    private TXLivePlayer mLivePlayer;
    private TXVodPlayer mVodPlayer;

    /**
     * The window flags are added before super.onCreate and setContentView run.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //设置常亮
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_bo_room);
        ButterKnife.bind(this);
        hideActionBar();
        // initView creates both players; initTIMListener, called at the end, attaches listeners to
        // them and needs them to exist.
        initView();
        presenetr = new PublicInterfaceePresenetr(this);
        // Loads the word list used by checkwjc; until its reply arrives wjcList is empty, so
        // checkwjc blocks nothing.
        presenetr.getPostRequest(this, ServerUrl.selectKeywordsInfo, Constant.selectKeywordsInfo);
        bubbleView.setDefaultDrawableList();

        adapter = new ChatListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Missing extras default to -1, and that value is still sent as home_id and judge in the
        // details request.
        home_id = getIntent().getIntExtra("home_id", -1);
        judge = getIntent().getIntExtra("judge", -1);

        // Starts the asynchronous room details load; the rest of onCreate runs before its reply
        // arrives.
        zhiboData();
        /**
         * 评论输入框
         */
        mTextMsgInputDialog = new TextMsgInputDialog(this, R.style.InputDialog);
        // Only the text is used; the tanmuOpen flag does not change what is sent.
        mTextMsgInputDialog.setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean tanmuOpen) {
                sendMessage(msg);
            }
        });

        // Horizontal strip of viewer avatars, filled by getUserNumber.
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userListAdapter = new UserListAdapter(this);
        userRecyclerView.setAdapter(userListAdapter);

        initTIMListener();
    }

    /**
     * The checks run in order: a digit run rejected by checkNickName blocks the text, then any
     * banned word does, and only then is the text posted to the group. Users flagged as customer
     * or recommended also trigger a botAnswer request with the same text. The chat row is added
     * only after the IM send succeeds, so a failed send adds no row.
     */
    private void sendMessage(String text) {
        if (!checkNickName(text)) {
            Toast.makeText(this, "不能发送电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkwjc(text)) {
            Toast.makeText(this, "包含违禁词不能发送", Toast.LENGTH_SHORT).show();
            return;
        }
        // msg must hold the text before the post, because setPublicInterfaceData reads it when
        // building the botAnswer body.
        if (UserBean().getAppUser().getIs_customer() == 1 || UserBean().getAppUser().getIs_tuijian() == 1) {
            msg = "";
            msg = text;
            presenetr.getPostRequest(this, ServerUrl.botAnswer, Constant.botAnswer);
        }
        // The conversation is looked up again by groupId on each send, replacing the field.
        conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group,    //会话类型：群聊
                groupId);//群组Id

        TIMMessage msg = new TIMMessage();

        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        // 将 elem 添加到消息
        msg.addElement(elem);
        // Error 6014 leaves the room and closes the activity, 10017 shows 禁言中, and any other code
        // is dropped without notice.
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {
                switch (code) {
                    case 6014:
                        outZB();
                        finish();
                        break;
                    case 10017:
                        Toast.makeText(ZBLivePlayerActivity.this, "禁言中", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                // Own messages are added with the local user's id and nickname.
                addChatData(UserBean().getAppUser().getUserid() + "", UserBean().getAppUser().getNickname(), text);
            }
        });
    }


    /**
     * Substring test that returns true if any word from wjcList appears anywhere in the text; e.g.
     * an entry "abc" blocks "xabcx". An empty list always returns false.
     */
    private boolean checkwjc(String attack) {
        for (int j = 0; j < wjcList.size(); j++) {
            if (attack.indexOf(wjcList.get(j)) != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaced by the keyword reply split on single spaces.
     */
    private List<String> wjcList = new ArrayList<>();
    /**
     * Kept so onDestroy can remove this same listener instance.
     */
    private TIMMessageListener messageListener;
    /**
     * 监听
     */
    private void initTIMListener() {
        // Both players turn showlayout black when playback begins, so the effect is the same
        // whichever player judge selected. The message listener is registered only once, here.
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//视频开始播放
                    showlayout.setBackgroundResource(R.color.black);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        //点播播放监听
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                if (event == 2003) {//视频开始播放
                    showlayout.setBackgroundResource(R.color.black);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });

        // Each new message is handled on its own. Group messages are read element by element, and
        // from system messages only a group deletion is acted on.
        TIMManager.getInstance().addMessageListener(messageListener = new TIMMessageListener() {//消息监听器
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {//收到新消息
                if (msgs != null && msgs.size() > 0) {
                    for (TIMMessage msg : msgs) {
                        TIMConversation timConversation = msg.getConversation();//消息所属的会话
                        TIMConversationType timConversationType = timConversation.getType();//获取会话类型，为 C2C，Group 或 System

                        if (timConversationType == TIMConversationType.Group) {
                            //群消息
                            int elementCount = msg.getElementCount();
                            for (int i = 0; i < elementCount; i++) {
                                TIMElem timElem = msg.getElement(i);
                                if (timElem == null) continue;
                                if (timElem.getType() == TIMElemType.Text) {
                                    TIMTextElem timTextElem = (TIMTextElem) timElem;
                                    // Any exception while reading the sender or the text is
                                    // swallowed, so that element adds no row and the rest of the
                                    // message is still processed.
                                    try {
                                        addChatData(msg.getSenderGroupMemberProfile().getUser(), msg.getSenderNickname(), timTextElem.getText());
                                    } catch (Exception e) {
                                    }
                                } else if (timElem.getType() == TIMElemType.GroupTips) {//群 Tips 消息
                                    TIMGroupTipsElem timGroupTipsElem = (TIMGroupTipsElem) timElem;
                                    // Tips are matched by the enum constant's name. A Join adds a
                                    // version 1 row that uses the joiner's nickname as both name
                                    // and text, and both Join and Quit refresh the viewer counts.
                                    switch (timGroupTipsElem.getTipsType().name()) {
                                        case "Join":
                                            addChatData(1, timGroupTipsElem.getOpUser(), timGroupTipsElem.getOpUserInfo().getNickName(), timGroupTipsElem.getOpUserInfo().getNickName());
                                            getUserNumber();
                                            break;
                                        case "Quit"://有人退群
                                            getUserNumber();
                                            break;
                                        case "ModifyGroupInfo"://修改群信息
                                            // Only the last entry of the changed-info list is
                                            // read. Its content "0" hides the notice and "1" shows
                                            // it, the same convention zhiboData applies to the
                                            // group notification; other contents leave the notice
                                            // as it is.
                                            switch (timGroupTipsElem.getGroupInfoList().get(timGroupTipsElem.getGroupInfoList().size() - 1).getContent()) {
                                                case "0":
                                                    notice.setVisibility(View.GONE);
                                                    break;
                                                case "1":
                                                    notice.setVisibility(View.VISIBLE);
                                                    break;

                                            }
                                            break;
                                    }
                                } else if (timElem.getType() == TIMElemType.Custom) {//自定义消息
                                    TIMCustomElem timCustomElem = (TIMCustomElem) timElem;
                                    // The payload bytes are decoded with the platform default
                                    // charset and parsed as ChatCustomMsg JSON again at each use;
                                    // the version picks the handling.
                                    String text = new String(timCustomElem.getData());
                                    switch (GsonUtils.getPerson(text, ChatCustomMsg.class).getVersion()) {
                                        case 200:  //关注主播
                                            addChatData(200,
                                                    GsonUtils.getPerson(text, ChatCustomMsg.class).getToID(),
                                                    GsonUtils.getPerson(text, ChatCustomMsg.class).getNickName(),
                                                    GsonUtils.getPerson(text, ChatCustomMsg.class).getNickName());
                                            break;

                                        case 201:  //购买商品
                                        case 202:
                                        case 203:
                                            // Versions 201 to 203 all go to the danmu view as the
                                            // parsed message.
                                            mDanmuView.add(GsonUtils.getPerson(text, ChatCustomMsg.class));
                                            break;

                                        case 204:   //推送给当前用户的商品
                                            // An offer is shown only when its toID equals the
                                            // current user's id as a string; e.g. user 1024
                                            // matches only toID "1024".
                                            if (GsonUtils.getPerson(text, ChatCustomMsg.class).getToID().equals(UserBean().getAppUser().getUserid() + "")) {
                                                showBuyShop(GsonUtils.getPerson(text, ChatCustomMsg.class));
                                            }
                                            break;

                                        case 205://点赞

                                            try {
                                                // The num field is shown as sent, and any error
                                                // while parsing it is swallowed.
                                                dianZanNum.setText("当前点赞数：" + GsonUtils.getPerson(text, ChatCustomMsg.class).getNum());
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case 206:
                                            if (isShow) {
                                                groupDismiss();
                                                isShow = false;
                                            }
                                            break;
                                    }
                                }
                            }
                        } else if (timConversationType == TIMConversationType.System) {
                            // Only the first element of a system message is inspected.
                            TIMElem timElem = msg.getElement(0);
                            if (timElem.getType() == TIMElemType.GroupSystem) {
                                TIMGroupSystemElem timGroupSystemElem = (TIMGroupSystemElem) timElem;
                                if (timGroupSystemElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
                                    //群解散
                                    if (isShow) {
                                        isShow = false;
                                        groupDismiss();
                                    }

                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Stores the offer in customMsg first, because the buy button's order request reads it through
     * setPublicInterfaceData. A fresh dialog view is built on each call and filled from the
     * message, with 件 appended to the count and ¥ placed before the price. Tapping buy dismisses
     * the dialog, shows the loading overlay and posts the order. onPublicInterfaceSuccess or
     * onPublicInterfaceError later clears the overlay.
     */
    private void showBuyShop(ChatCustomMsg chatCustomMsg) {
        customMsg = chatCustomMsg;
        L.e("123", "showBuyShop customMsg =" + chatCustomMsg.toString());
        @SuppressLint("InflateParams")
        View inflate = getLayoutInflater().inflate(R.layout.dialog_buy_shop, null);
        shop_img = inflate.findViewById(R.id.shop_img);
        shop_title = inflate.findViewById(R.id.shop_title);
        shop_num = inflate.findViewById(R.id.shop_num);
        shop_money = inflate.findViewById(R.id.shop_money);
        but_buy = inflate.findViewById(R.id.buy);
        BaseDialog.Builder builder = new BaseDialog.Builder<>(this)
                .setContentView(inflate);
        ImageLoader.with(MyApplication.getMyContext()).load(chatCustomMsg.getImageUrl()).into(shop_img);
        shop_title.setText(chatCustomMsg.getTitle());
        shop_num.setText(chatCustomMsg.getNum() + "件");
        shop_money.setText("¥" + chatCustomMsg.getPrice());
        builder.setOnClickListener(R.id.buy, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                dialog.dismiss();
                showLoading("请求商品订单中");
                presenetr.getPostRequest(ZBLivePlayerActivity.this, ServerUrl.addZhiBoShopOrder, Constant.addZhiBoShopOrder);
            }
        });
        builder.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        // Skipped while the activity is finishing, so a late message does not show a dialog on a
        // closing window.
        if (!isFinishing()) {
            builder.show();
        }
    }

    /**
     * Plain text rows use version 0.
     */
    private void addChatData(String customid, String nickName, String message) {
        addChatData(0, customid, nickName, message);
    }

    /**
     * Appends at the end, hands the whole list to the adapter and scrolls to the new last row.
     * version_custom is stored in the ChatBean; this class passes 0 for text, 1 for join tips and
     * 200 for follow notices.
     */
    private void addChatData(int version_custom, String customid, String nickName, String message) {
        beans.add(beans.size(), new ChatBean(version_custom, customid, nickName, message));
        adapter.replaceData(beans);
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Modal notice with an empty cancel text. Confirming leaves the IM group, posts the room-leave
     * request and then finishes; callers set isShow so it appears only once.
     */
    private void groupDismiss() {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("主播已离开房间")
                // 取消按钮文本
                .setCancel("")
                // 确定按钮文本
                .setConfirm("退出")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        outZB();
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Danmu restarts on every return to the foreground. Only the video player is paused and
     * resumed; the live player is left running across pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mDanmuView.startPlay(false);
        mVodPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVodPlayer.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stops and releases the live player and the view, and stops the video player. It then removes
     * the message listener so no further messages touch the destroyed views, and leaves the group.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        TIMManager.getInstance().removeMessageListener(messageListener);
        //离开当前群
        outZB();
    }

    /**
     * Sends two independent requests: the viewer count for home_id, shown as N人观看, and up to 30
     * members of groupId for the avatar strip. Because it reads groupId, it is first called from
     * zhiboData after groupId is set, and again on each Join or Quit tip. A failed request leaves
     * the old values on screen.
     */
    private void getUserNumber() {

        Map<String, String> params = new HashMap<>();
        params.put("userid", UserBean().getAppUser().getUserid() + "");
        params.put("homeid", home_id + "");
        CreateRequestEntity.getWebService().num(params).enqueue(new Callback<BaseResult<Integer>>() {
            @Override
            public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    roomNum.setText(String.valueOf(response.body().data) + "人观看");
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

            }
        });

        //获取群成员
        Map<String, String> memberParams = new HashMap<>();
        memberParams.put("groupId", groupId);
        memberParams.put("num", "30");
        CreateRequestEntity.getWebService().getMemberList(memberParams).enqueue(new Callback<BaseResult<List<AudienceBean>>>() {
            @Override
            public void onResponse(Call<BaseResult<List<AudienceBean>>> call, Response<BaseResult<List<AudienceBean>>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    L.e("123",new Gson().toJson(response.body().data));
                    audienceList.clear();
                    // The field now points at the response list, so UserListDialog later shows
                    // exactly this reply.
                    audienceList = response.body().data;
                    userListAdapter.replaceData(audienceList);
                }
            }

            @Override
            public void onFailure(Call<BaseResult<List<AudienceBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * Both players share mPlayerView. They are created here, before initTIMListener attaches their
     * listeners.
     */
    private void initView() {
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mPlayerView);
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(mPlayerView);
    }

    /**
     * 获取详情资料
     */
    private void zhiboData() {
        // On success this fills livePlayerBean, the follow label, like count, avatar, cover,
        // banner and notice. It then sets groupId, loads counts and starts the player that judge
        // selects. A failed request leaves the room unfilled without a message.
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserBean().getAppUser().getUserid() + "");
        params.put("home_id", home_id + "");
        params.put("judge", judge + "");
        CreateRequestEntity.getWebService().selectZhiboByLiveid(params).enqueue(new Callback<BaseResult<LivePlayerBean>>() {
            @Override
            public void onResponse(Call<BaseResult<LivePlayerBean>> call, Response<BaseResult<LivePlayerBean>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    livePlayerBean = response.body().data;
                    //设置是否关注
                    is_follow = livePlayerBean.getIs_follow();
                    // 2 means not followed; any other value is shown as followed.
                    if (livePlayerBean.getIs_follow() == 2) {
                        roomGz.setText("未关注");
                    } else {
                        roomGz.setText("已关注");
                    }
                    dianZanNum.setText("当前点赞数：" + livePlayerBean.getParise_num());
                    //设置房间号
                    roomId.setText("ID:" + livePlayerBean.getUserid());
                    //设置头像
                    ImageLoader.with(ZBLivePlayerActivity.this).load(livePlayerBean.getHead_img()).circle().into(profileImage);
                    ImageLoader.with(ZBLivePlayerActivity.this).load(livePlayerBean.getHome_img()).into(weiZhiBo);

                    // mutate() gives the speaker icon its own drawable state, so the yellow tint
                    // does not spread to other views that use the same resource.
                    Drawable yellowSpeakerDrable = DrawableCompat.wrap(yellowSpeaker.getDrawable().mutate());
                    DrawableCompat.setTint(yellowSpeakerDrable, getResources().getColor(R.color.yellow));

                    marqueeView.setContent(livePlayerBean.getMessage());
                    notice.setText(livePlayerBean.getHome_notice());
                    // 1 hides the cover image over the player and 2 shows it; other values keep
                    // the layout's default.
                    switch (livePlayerBean.getIs_streaming()) {
                        case 1:
                            weiZhiBo.setVisibility(View.GONE);
                            break;

                        case 2:
                            weiZhiBo.setVisibility(View.VISIBLE);
                            break;
                    }
                    //设置房间名称
                    roomName.setText(livePlayerBean.getNickname());
                    //设置房间人数
                    roomNum.setText(livePlayerBean.getAttention_num() + "人观看");
                    //聊天与主播ID
                    groupId = response.body().data.getGroupId();
                    // Must come after the groupId assignment, because the member-list request uses
                    // it.
                    getUserNumber();
                    //获取直播方式
                    switch (response.body().data.getJudge()) {
                        // Uses the judge from the response, not the intent. 1 and 4 play pushUrl
                        // as live RTMP, and 3 plays it as video with a cache folder under external
                        // storage holding at most 10 items. Any other value starts no player.
                        case 1:
                            mLivePlayer.startPlay(response.body().data.getPushUrl(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                            break;
                        case 3:
                            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                            mPlayConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txcache");
                            mPlayConfig.setMaxCacheItems(10);
                            mVodPlayer.setConfig(mPlayConfig);
                            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                            mVodPlayer.startPlay(response.body().data.getPushUrl());
                            break;
                        case 4:
                            mLivePlayer.startPlay(response.body().data.getPushUrl(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                            break;
                    }
                    final List<String> groupList = new ArrayList<>();
                    groupList.add(livePlayerBean.getGroupId());

                    TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(groupId,
                            userBean.getAppUser().getUserid() + "");
                    Log.e("123", "param.getSilence() = " + param.getSilence());

                    TIMGroupManager.getInstance().getGroupInfo(groupList,//用户自定义的群 id 链表
                            new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                                @Override
                                public void onError(int code, String desc) {
                                }

                                @Override
                                public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                                    L.e("123", "timGroupDetailInfoResults =" + new Gson().toJson(timGroupDetailInfoResults));
                                    // Reads the notification of the last result: "0" hides the
                                    // notice, "1" shows it, and anything else leaves it unchanged.
                                    switch (timGroupDetailInfoResults.get(timGroupDetailInfoResults.size() - 1).getGroupNotification()) {
                                        case "0":
                                            notice.setVisibility(View.GONE);
                                            break;
                                        case "1":
                                            notice.setVisibility(View.VISIBLE);
                                            break;

                                    }
                                }
                            });
                    // Caches the group conversation used by the follow, order and like relays.
                    conversation = TIMManager.getInstance().getConversation(
                            TIMConversationType.Group,    //会话类型：群聊
                            groupId);//群组Id

                }
            }

            @Override
            public void onFailure(Call<BaseResult<LivePlayerBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Live playback is stopped before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        stopPlay();
        super.onBackPressed();
    }

    /**
     * Stops recording, clears the listener and stops live playback; the video player is stopped
     * only in onDestroy.
     */
    private void stopPlay() {
        if (mLivePlayer != null) {
            mLivePlayer.stopRecord();
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     * Every button except tuihui requires a saved user; without one it shows 请登录 and returns
     * before the switch.
     */
    @OnClick({R.id.dianzan, R.id.fenxiang, R.id.gwc, R.id.room_gz, R.id.linear_group_chat, R.id.lxkf, R.id.tuihui, R.id.user_list, R.id.mimport, R.id.linear_zhibo_title})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.tuihui && !isUserLogin()) {
            Toast.makeText(ZBLivePlayerActivity.this, "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.dianzan:
                // isdianzan blocks a second like request until the first one answers, while the
                // bubble animation runs on every tap.
                if (isdianzan) {
                    isdianzan = false;
                    presenetr.getPostRequest(ZBLivePlayerActivity.this, ServerUrl.addpariseNum, Constant.addpariseNum);
                }
              bubbleView.startAnimation(bubbleView.getWidth(),bubbleView.getHeight());
                break;
            case R.id.fenxiang:
                // The share dialog is created once and reused.
                if (shopFengXiangDialogFragment == null) {
                    shopFengXiangDialogFragment = new ShopFengXiangDialogFragment(this);
                }
                shopFengXiangDialogFragment.show(getSupportFragmentManager(), "shopZhiBoDialogFragment");
                break;

            case R.id.gwc:
                if (isUserLogin()) {
                    Map<String, String> params = new HashMap<>();
                    // Loads the host's products for the room's type. The reply is kept in
                    // shopBeans, which onShopCarListener indexes by position. The cart dialog is
                    // created on first use and refreshed with setList afterwards.
                    params.put("userid", livePlayerBean.getUserid() + "");
                    params.put("typeid", livePlayerBean.getType_id() + "");
                    CreateRequestEntity.getWebService().selectMyShopByTypeid(params).enqueue(new Callback<BaseResult<List<zhiboShopBean>>>() {
                        @Override
                        public void onResponse(Call<BaseResult<List<zhiboShopBean>>> call, Response<BaseResult<List<zhiboShopBean>>> response) {
                            if (ResultVerifier.isSucceed(response)) {
                                shopBeans = response.body().data;
                                try {
                                    if (shopZhiBoDialogFragment == null) {
                                        shopZhiBoDialogFragment = new ShopZhiBoDialogFragment(ZBLivePlayerActivity.this, shopBeans);
                                        shopZhiBoDialogFragment.show(getSupportFragmentManager(), "shopZhiBoDialogFragment");
                                        shopZhiBoDialogFragment.setShopCarDialogListener(ZBLivePlayerActivity.this);
                                    } else {
                                        shopZhiBoDialogFragment.setList(shopBeans);
                                        shopZhiBoDialogFragment.show(getSupportFragmentManager(), "shopZhiBoDialogFragment");
                                        shopZhiBoDialogFragment.setShopCarDialogListener(ZBLivePlayerActivity.this);
                                    }
                                } catch (Exception e) {
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResult<List<zhiboShopBean>>> call, Throwable t) {

                        }
                    });
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.linear_group_chat:
                new ZBMenuDialog.Builder(this)
                        .setGravity(Gravity.CENTER)
                        .setCancel(null)
                        .setList(userProfiles)
                        .setJinYan(false)
                        .setListener(new ZBMenuDialog.OnMenuListener() {
                            @Override
                            public void onSelected(Dialog dialog, int position, UserProfile data) {
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        }).show();
                break;

            case R.id.linear_zhibo_title://店铺商品详情
                // Opens the shop page for the host's id with request code 1087; onActivityResult
                // reads Is_follow from its result.
                startActivityForResult(new Intent(this, ShopsDetailsActivity.class).putExtra("id", livePlayerBean.getUserid() + ""), 1087);
                break;

            case R.id.lxkf:  //联系客服
                if (isUserLogin()) {
                    if (TIMManager.getInstance().isInited()) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        // Opens a one-to-one chat with the room's zi_userid; the room details go
                        // along as JSON, with version set to 98 before serialising.
                        chatInfo.setId(livePlayerBean.getZi_userid());
                        chatInfo.setChatName(livePlayerBean.getZi_nickname());
                        L.e("123", "livePlayerBean = " + new Gson().toJson(livePlayerBean));
                        Intent intent = new Intent(ZBLivePlayerActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        livePlayerBean.version = 98;
                        intent.putExtra("XSPBean", new Gson().toJson(livePlayerBean));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShortMessage("TIMManager没有初始化");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;

            case R.id.tuihui:
                finish();
                break;

            case R.id.mimport:
                if (!isUserLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showInputMsgDialog();
                }
                break;

            case R.id.user_list:
                new UserListDialog.Builder(this)
                        .setList(audienceList)
                        .show();
                break;

            case R.id.room_gz:
                if (isUserLogin()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("userid", UserBean().getAppUser().getUserid() + "");
                    params.put("attentionUserid", livePlayerBean.getUserid() + "");
                    // status is 0 when is_follow is 2 and 1 otherwise. The reply becomes the new
                    // is_follow: a reply of 1 shows 已关注 and sends a version 200 custom message
                    // carrying the user's nickname, and any other reply shows 未关注.
                    if (is_follow == 2) {
                        params.put("status", "0");
                    } else {
                        params.put("status", "1");
                    }
                    CreateRequestEntity.getWebService().updateAttention(params).enqueue(new Callback<BaseResult<Integer>>() {
                        @Override
                        public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                            if (ResultVerifier.isSucceed(response)) {
                                is_follow = response.body().data;
                                if (response.body().data == 1) {
                                    roomGz.setText("已关注");
                                    ToastUtils.show("已关注");
                                    TIMMessage msg = new TIMMessage();
                                    ChatCustomMsg chatCustomMsg = new ChatCustomMsg();
                                    chatCustomMsg.setNickName(UserBean().getAppUser().getNickname());
                                    chatCustomMsg.setVersion(200);
                                    String text = new Gson().toJson(chatCustomMsg);

                                    TIMCustomElem elem = new TIMCustomElem();
                                    elem.setData(text.getBytes());
                                    // 将 elem 添加到消息
                                    if (msg.addElement(elem) != 0) {
                                        // A non-zero result from addElement stops the relay, so
                                        // nothing is sent.
                                        return;
                                    }
                                    conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
                                        @Override
                                        public void onError(int code, String desc) {
                                        }

                                        @Override
                                        public void onSuccess(TIMMessage msg) {//发送消息成功
                                        }
                                    });

                                } else {
                                    roomGz.setText("未关注");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

                        }
                    });
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Leaves the IM group and posts subnum with home_id, ignoring both results. It is called when
     * the closed-room dialog is confirmed, on send error 6014 and in onDestroy.
     */
    private void outZB() {
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("homeid", home_id + "");
        CreateRequestEntity.getWebService().subnum(params).enqueue(new Callback<BaseResult<Integer>>() {
            @Override
            public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                ResultVerifier.isSucceed(response);
            }

            @Override
            public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

            }
        });
    }

    /**
     * Filled by the cart request; onShopCarListener indexes it with the picked position.
     */
    private List<zhiboShopBean> shopBeans;

    /**
     * Copies the picked product into the shared buy bean with type 1 and shows the buy dialog,
     * which is created once with that bean. The pushed-order path in onPublicInterfaceSuccess sets
     * type 3 instead.
     */
    @Override
    public void onShopCarListener(int position) {
        buy.setShop_img(shopBeans.get(position).getShop_img());
        buy.setShop_name(shopBeans.get(position).getShop_name());
        buy.setShop_price(shopBeans.get(position).getShop_price() + "");
        buy.setShopid(shopBeans.get(position).getShopid());
        buy.setType(1);
        if (shoppingDialogFragment == null) {
            shoppingDialogFragment = new ShopBuyDialogFragment(this, buy);
        }
        shoppingDialogFragment.show(getSupportFragmentManager(), "shoppingDialogFragment");
    }

    /**
     * One bean shared by the cart path and the pushed-order path; each path fills it before
     * showing the buy dialog.
     */
    BuyShopBean buy = new BuyShopBean();

    /**
     * Stretches the input dialog to the full display width and asks for the soft keyboard to show
     * when it opens.
     */
    private void showInputMsgDialog() {
        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = mTextMsgInputDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mTextMsgInputDialog.getWindow().setAttributes(lp);
        mTextMsgInputDialog.setCancelable(true);
        mTextMsgInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mTextMsgInputDialog.show();
    }


    /**
     * A back key press opens a leave dialog and returns true, so the key is handled here.
     * Confirming only finishes the activity; leaving the group happens in onDestroy.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            new MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否离开房间")
                    // 确定按钮文本
                    .setConfirm("退出")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            finish();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case GlobalConstant.REQUEST_CODE_ADDRESS:
                // The open buy dialog, found by its tag so that one remade after a rotation gets it.
                ((ShopBuyDialogFragment) getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment")).setAddress(data.getStringExtra("name"), data.getStringExtra("phone"),
                        data.getStringExtra("address"), data.getIntExtra("id", 0));
                break;

            case 1087:
                // A missing Is_follow extra defaults to 2, which is shown as 未关注.
                if (data.getIntExtra("Is_follow", 2) == 2) {
                    roomGz.setText("未关注");
                } else {
                    roomGz.setText("已关注");
                }
                break;
        }
    }

    /**
     * Parses the saved JSON on every call and caches it in userBean. Without a saved user it
     * returns a new empty UserBean and leaves the field unchanged.
     */
    @Override
    public UserBean UserBean() {
        if (SPUtils.contains("UserBean")) {
            userBean = GsonUtils.getPerson(SPUtils.getString("UserBean", ""), UserBean.class);
            return userBean;
        }
        return new UserBean();
    }

    @Override
    public String userToken() {
        return SPUtils.getString("authorization", "");
    }

    /**
     * Login state means only that the UserBean key exists.
     */
    @Override
    public boolean isUserLogin() {
        return SPUtils.contains("UserBean");
    }

    @Override
    public void SaveUserBean(UserBean userBean) {
        SPUtils.putString("UserBean", new Gson().toJson(userBean));
    }

    /**
     * Builds the body for each request code posted through presenetr, and returns null for any
     * other code. The order body depends on customMsg from showBuyShop, the like and bot bodies on
     * livePlayerBean, and the bot body also on msg from sendMessage.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case Constant.addZhiBoShopOrder:
                map.put("userid", customMsg.getMyId());
                map.put("img_url", customMsg.getImageUrl());
                map.put("shop_name", customMsg.getTitle());
                // The price string is parsed and reformatted, e.g. "9.9" becomes "9.90"; a
                // non-numeric price throws NumberFormatException.
                map.put("money", df.format(Double.parseDouble(customMsg.getPrice())));
                map.put("num", customMsg.getNum());
                return map;

            case Constant.addpariseNum:
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("homeid", livePlayerBean.getUser_home_id());
                return map;

            case Constant.selectKeywordsInfo:
                return map;

            case Constant.botAnswer:
                map.put("question", msg);
                map.put("userHomeId", livePlayerBean.getUser_home_id());
                return map;

            default:
                return null;
        }
    }

    /**
     * True while a like may be sent; it is reset on both success and error of addpariseNum.
     */
    private boolean isdianzan = true;

    /**
     * On order success it clears the overlay and sends a version 201 custom message with the
     * user's avatar and nickname. It then fills buy from the reply with type 3 and shows the buy
     * dialog unless it is already added. On like success it sends a version 205 message carrying
     * the new count and shows that count. The keyword reply replaces wjcList.
     */
    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        switch (requestCode) {
            case Constant.addZhiBoShopOrder:
                showComplete();
                ChatBuyShopBean chatBuyShopBean = GsonUtils.getPerson(data, ChatBuyShopBean.class);
                TIMMessage msg = new TIMMessage();
                ChatCustomMsg chatCustomMsg = new ChatCustomMsg();
                chatCustomMsg.setAvatarUrl(UserBean().getAppUser().getHeadImg());
                chatCustomMsg.setNickName(UserBean().getAppUser().getNickname());
                chatCustomMsg.setVersion(201);
                String text = new Gson().toJson(chatCustomMsg);

                TIMCustomElem elem = new TIMCustomElem();
                elem.setData(text.getBytes());
                // 将 elem 添加到消息
                if (msg.addElement(elem) != 0) {
                    return;
                }
                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {//发送消息成功
                    }
                });
                if (shoppingDialogFragment == null) {
                    shoppingDialogFragment = new ShopBuyDialogFragment(ZBLivePlayerActivity.this, buy);
                }
                buy.setShop_img(chatBuyShopBean.getShop_img());
                buy.setShop_name(chatBuyShopBean.getShop_name());
                buy.setShop_price(chatBuyShopBean.getMoney());
                // The shop id string is parsed to an Integer, so a non-numeric id throws.
                buy.setShopid(Integer.valueOf(chatBuyShopBean.getShopid()));
                buy.setType(3);
                // If the dialog is already added, buy has been updated but the conversation and
                // data are not set on it again.
                if (shoppingDialogFragment.isAdded()) {
                    return;
                }
                shoppingDialogFragment.setTIMConversation(conversation);
                shoppingDialogFragment.setData(buy);
                shoppingDialogFragment.show(getSupportFragmentManager(), "shoppingDialogFragment");
                break;

            case Constant.addpariseNum:
                isdianzan = true;
                TIMMessage praiseMsg = new TIMMessage();
                ChatCustomMsg praiseCustomMsg = new ChatCustomMsg();
                praiseCustomMsg.setNum(data);
                praiseCustomMsg.setVersion(205);
                String praiseText = new Gson().toJson(praiseCustomMsg);

                TIMCustomElem praiseElem = new TIMCustomElem();
                praiseElem.setData(praiseText.getBytes());
                // 将 elem 添加到消息
                if (praiseMsg.addElement(praiseElem) != 0) {
                    return;
                }
                conversation.sendMessage(praiseMsg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {//发送消息成功
                    }
                });
                dianZanNum.setText("当前点赞数：" + data);
                break;

            case Constant.selectKeywordsInfo:
                // Splits on single spaces, e.g. "a b c" gives three words.
                wjcList = Arrays.asList(data.split(" "));
                break;
        }
    }

    /**
     * Order errors show the message and clear the overlay; like errors only allow liking again.
     */
    @Override
    public void onPublicInterfaceError(String msg, int requestCode) {
        switch (requestCode) {
            case Constant.addZhiBoShopOrder:
                Log.e("123", "addZhiBoShopOrder = " + msg);
                ToastUtil.toastLongMessage(msg);
                showComplete();
                break;

            case Constant.addpariseNum:
                isdianzan = true;
                break;
        }
    }

    /**
     * Returns false when the text holds an 11-digit run matching one of the patterns below, and
     * true otherwise. All non-digits are removed first, so digits separated by spaces or letters
     * join up. Each start index with 11 digits left yields one window; e.g. 13 digits give 3
     * windows. Example: "138 1234 5678" becomes "13812345678", which matches the first pattern, so
     * the result is false and sendMessage refuses the text.
     */
    public static boolean checkNickName(String nickName) {
        String str = Pattern.compile("[^0-9]").matcher(nickName.trim()).replaceAll("");
        // With fewer than 11 digits no window exists, so the text passes at once.
        if (str.length() < 11) {
            return true;
        }
        char[] chars = str.toCharArray();//去除非数字字符后以数组方式存储
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < chars.length; i++) {
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < 11; j++) {
                if (i + j < chars.length) {
                    builder.append(chars[i + j]);
                }
            }
            // Windows near the end are shorter than 11 digits and are dropped.
            if (builder.length() == 11) {
                strings.add(builder.toString());
            }
        }
        if (strings.size() == 0) {
            return true;
        } else {
            List<String> regex = new ArrayList<>();
            // Each pattern needs exactly 11 digits beginning with 1, and a window matching any one
            // of them is enough.
            regex.add("^1(3[0-9]|5[0-35-9]|8[025-9])\\d{8}$");
            regex.add("^1(34[0-8]|(3[5-9]|5[017-9]|8[2378])\\d)\\d{7}$");
            regex.add("^1(3[0-2]|5[256]|8[56])\\d{8}$");
            regex.add("^1((33|53|8[019])[0-9]|349)\\d{7}$");
            for (String s : strings) {
                for (String reg : regex) {
                    Pattern p = Pattern.compile(reg);
                    Matcher m = p.matcher(s);
                    if (m.matches()) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
