/*
 * Bottom sheet for buying one product: it shows the product from a BuyShopBean, lets the user set
 * a quantity, pick an address and a coupon, choose one of two payment routes, and place the order.
 * viewCreated binds the views and calls initData, which fills in the product fields and fetches
 * the default address. The buttons then change sumShops, payType, addressId and couponListBean,
 * and pay_WX and pay_ZFB read these to build the same order request. When a TIMConversation has
 * been set, a custom chat message goes out before payment starts and another after payment
 * completes, and only that second send's success closes the sheet.
 */
package com.cn.melvono.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.melvono.R;
import com.cn.melvono.bean.BuyShopBean;
import com.cn.melvono.bean.ChatCustomMsg;
import com.cn.melvono.bean.CouponListBean;
import com.cn.melvono.bean.OrderAddressBean;
import com.cn.melvono.bean.WXReturnInfo;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.GetJsonDate;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.ui.activity.CouponListActivity;
import com.cn.melvono.ui.activity.IndentAddressActivity;
import com.cn.melvono.utils.AlipayUtils;
import com.cn.melvono.utils.GlobalConstant;
import com.cn.melvono.utils.L;
import com.cn.melvono.utils.SPUtils;
import com.cn.melvono.utils.WXPayUtils;
import com.google.gson.Gson;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.elnerix.dzmc.wxapi.WXPayEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import retrofit2.Callback;
import retrofit2.Response;

public class ShopBuyDialogFragment extends BaseFromBottomToShowDialogFragment implements View.OnClickListener {
    TextView btnJs;
    TextView btnZj;
    TextView etGmCount, dizhiRen, dizhiAddress, zhifubao, weixin, shopTotalSum, pay, tv_youhui_money;
    /**
     * Quantity being bought. The minus button keeps it at 1 or above, and initData seeds it from
     * the bean's shop_number when that is not 0.
     */
    int sumShops = 1;
    int payType = 1;  //0zhifubao;1weixin  默认微信
    /**
     * Address id sent with the order as addressid. It stays 0 until getAddressData finds a default
     * address or setAddress is called.
     */
    int addressId = 0;
    RelativeLayout Rl_youhuijaun;
    LinearLayout linaerAddress;
    /**
     * Last total computed by the quantity buttons, as quantity times unit price before any coupon
     * discount.
     */
    double TotalSum = 0;
    ImageView shopImg;
    /**
     * Product being bought; it must be set before viewCreated runs, because initData reads it
     * straight away.
     */
    BuyShopBean bean;
    /**
     * Used for image loading, drawables and the address request tag; it is replaced by
     * getActivity() when the state is restored.
     */
    Activity context;

    /**
     * The system makes the sheet again with this after a rotation or a process restore;
     * viewCreated then takes the product back from the saved state.
     */
    public ShopBuyDialogFragment() {
    }

    public ShopBuyDialogFragment(Activity context, BuyShopBean bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The product is stored as Gson JSON under the key "bean", which is the same key
        // viewCreated reads back.
        outState.putString("bean", new Gson().toJson(bean));
    }


    /**
     * Replaces the product but refreshes no views, so it only takes effect if called before
     * viewCreated runs initData.
     */
    public void setData(BuyShopBean bean) {
        this.bean = bean;
    }

    TextView shopName, shopPrice;


    /**
     * 外部链接收件人方法
     */
    public void setAddress(String name, String phone, String address, int addressId) {
        // Needs the views bound in viewCreated. It sets the id that both payment requests send as
        // addressid and rewrites the recipient and address lines.
        this.addressId = addressId;
        dizhiRen.setText("收件人：" + name + "  " + phone);
        dizhiAddress.setText(address);
    }


    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_buy_dialog_layout, container, false);
    }

    @Override
    protected void viewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        shopImg = view.findViewById(R.id.shop_img);
        shopName = view.findViewById(R.id.shop_name);
        shopPrice = view.findViewById(R.id.shop_price);
        btnJs = view.findViewById(R.id.btn_js);
        etGmCount = view.findViewById(R.id.et_gm_count);
        btnZj = view.findViewById(R.id.btn_zj);
        dizhiRen = view.findViewById(R.id.dizhi_ren);
        dizhiAddress = view.findViewById(R.id.dizhi_address);
        linaerAddress = view.findViewById(R.id.linaer_address);
        zhifubao = view.findViewById(R.id.zhifubao);
        weixin = view.findViewById(R.id.weixin);
        shopTotalSum = view.findViewById(R.id.shop_total_sum);
        Rl_youhuijaun = view.findViewById(R.id.Rl_youhuijaun);
        tv_youhui_money = view.findViewById(R.id.tv_youhui_money);
        pay = view.findViewById(R.id.pay);
        btnJs.setOnClickListener(this);
        btnZj.setOnClickListener(this);
        zhifubao.setOnClickListener(this);
        weixin.setOnClickListener(this);
        pay.setOnClickListener(this);
        Rl_youhuijaun.setOnClickListener(this);
        linaerAddress.setOnClickListener(this);
        // A non-null savedInstanceState means the fragment was recreated, so the product is
        // rebuilt from the saved JSON and the host activity takes the place of the constructor's
        // context.
        if (savedInstanceState != null) {
            bean = new Gson().fromJson(savedInstanceState.getString("bean"), BuyShopBean.class);
            context = getActivity();
        }
        // Must come after the view lookups and the restore above, since initData writes into these
        // views and reads bean.
        initData();
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void initData() {
        // The coupon row is hidden for shop categories 3 and 4. The type check at the end of this
        // method can still hide it for other categories.
        if (bean.getShop_category() == 3 || bean.getShop_category() == 4) {
            Rl_youhuijaun.setVisibility(View.GONE);
        } else {
            Rl_youhuijaun.setVisibility(View.VISIBLE);
        }
        ImageLoader.with(context).load(bean.getShop_img()).circle(10).into(shopImg);
        shopName.setText(bean.getShop_name());
        shopPrice.setText("¥" + bean.getShop_price());
        // A shop_number of 0 means no preset quantity, so buying starts at 1.
        if (bean.getShop_number() != 0) {
            sumShops = bean.getShop_number();
            etGmCount.setText(bean.getShop_number() + "");
        } else {
            sumShops = 1;
        }
        // The first total is unit price times quantity, appended as a plain double: price "9.9"
        // and quantity 1 show "¥9.9".
        shopTotalSum.setText("¥" + (Double.parseDouble(bean.getShop_price()) * sumShops));
        // The address is fetched asynchronously; the code below does not wait for it.
        getAddressData();
        // Runs after the category check, so types 2 and 4 hide the row even when their category
        // made it visible.
        if (bean.getType() == 2 || bean.getType() == 4) {
            //这两种类型不显示优惠券
            Rl_youhuijaun.setVisibility(View.GONE);
        }
    }


    /**
     * 获取默认地址
     */
    private void getAddressData() {
        // Posts only the user id, as a string, to the default-address endpoint.
        Map map = new HashMap<>();
        map.put("userid", UserBean().getAppUser().getUserid() + "");
        OkHttpUtils.post().url(ServerUrl.selectAddressByuseridAndIsdefault).params(map).tag(context).build().execute(new StringCallback() {
            // A failed request leaves addressId and the address lines as they were.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The body is unwrapped by GetJsonDate and mapped to OrderAddressBean; a null
                // mapping leaves the current address untouched.
                String json = GetJsonDate.getJsonData(response);
                OrderAddressBean addressBean = GsonUtils.getPerson(json, OrderAddressBean.class);
                if (addressBean == null) return;
                addressId = addressBean.getAddressid();
                dizhiRen.setText("收件人：" + addressBean.getUsername() + "  " + addressBean.getUserphone());
                // Province, city, area and detail are joined with no separator into one line.
                dizhiAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddressDetail());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 购买界面 减
             */
            case R.id.btn_js:
                // Type 3 locks the quantity: both quantity buttons return before changing
                // anything.
                if (bean.getType() == 3) return;
                // The quantity never drops below 1. At 1 the button only shows a toast, and the
                // total is redrawn unchanged.
                if (sumShops == 1) {
                    Toast.makeText(mContext, "数量不能小于1", Toast.LENGTH_SHORT).show();
                } else {
                    sumShops -= 1;
                }
                etGmCount.setText(sumShops + "");
                // The total is quantity times unit price, formatted to two decimals without the
                // currency sign: price "12.5" and quantity 3 give "37.50".
                TotalSum = sumShops * Double.parseDouble(bean.getShop_price());
                DecimalFormat totalsums = new DecimalFormat("0.00");
                shopTotalSum.setText("" + totalsums.format(TotalSum));
                break;
            /**
             * 购买界面 加
             */
            case R.id.btn_zj:
                if (bean.getType() == 3) return;
                // No upper limit is applied. Each tap adds one and redraws the total the same way
                // as the minus button.
                sumShops += 1;
                etGmCount.setText(sumShops + "");
                TotalSum = sumShops * Double.parseDouble(bean.getShop_price());
                DecimalFormat totalsums2 = new DecimalFormat("0.00");
                shopTotalSum.setText("" + totalsums2.format(TotalSum));
                break;
            case R.id.Rl_youhuijaun: {
                Intent intent = new Intent();
                intent.setClass(getContext(), CouponListActivity.class);
                // Passes the amount (quantity times unit price) under "not_use". Request code 200 is
                // the only one onActivityResult handles.
                intent.putExtra("not_use", sumShops * Double.parseDouble(bean.getShop_price()) + "");
                // Started from the fragment rather than the activity, so the chosen coupon comes
                // back to this fragment's onActivityResult.
                startActivityForResult(intent, 200);
            }
            break;
            /**
             * 支付宝
             */
            case R.id.zhifubao:
                // The chosen route's button gets get_auth_code_shape and the other gets
                // get_black_code_shape; payType decides which request the pay button sends.
                payType = 0;
                zhifubao.setBackground(context.getResources().getDrawable(R.drawable.get_auth_code_shape));
                weixin.setBackground(context.getResources().getDrawable(R.drawable.get_black_code_shape));
                break;
            case R.id.weixin:
                payType = 1;
                zhifubao.setBackground(context.getResources().getDrawable(R.drawable.get_black_code_shape));
                weixin.setBackground(context.getResources().getDrawable(R.drawable.get_auth_code_shape));
                break;

            /**
             * 地址条目
             */
            case R.id.linaer_address:
                Intent addressIntent = new Intent(context, IndentAddressActivity.class);
                // Started from the host activity, so the chosen address goes to the activity's
                // onActivityResult with GlobalConstant.REQUEST_CODE_ADDRESS. setAddress is the
                // method that puts an address into this sheet.
                getActivity().startActivityForResult(addressIntent, GlobalConstant.REQUEST_CODE_ADDRESS);
                break;
            /**
             *  支付
             */
            case R.id.pay:
                // With a conversation set, a custom message with version 202, carrying the user's
                // avatar and nickname, is sent before payment starts. Its send result is not
                // awaited.
                if (conversation != null) {
                    TIMMessage msg = new TIMMessage();
                    ChatCustomMsg chatCustomMsg = new ChatCustomMsg();
                    chatCustomMsg.setAvatarUrl(UserBean().getAppUser().getHeadImg());
                    chatCustomMsg.setNickName(UserBean().getAppUser().getNickname());
                    chatCustomMsg.setVersion(202);
                    Gson gson = new Gson();
                    String data = gson.toJson(chatCustomMsg);
                    TIMCustomElem timCustomElem = new TIMCustomElem();

                    timCustomElem.setData(data.getBytes());
                    // A non-zero result from addElement returns from onClick, so no payment
                    // request is made either.
                    if (msg.addElement(timCustomElem) != 0) {
                        return;
                    }
                    conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {

                        }
                    });
                }
                // payType 0 runs pay_ZFB and 1 runs pay_WX; any other value starts no payment.
                switch (payType) {
                    //zhifubao
                    case 0:
                        pay_ZFB();
                        break;
                    //微信
                    case 1:
                        pay_WX();
                        break;
                }
                break;
        }
    }

    /**
     * Chat conversation for the order messages. While it is null, payment runs without sending any
     * message, and the sheet is not dismissed after success.
     */
    private TIMConversation conversation = null;

    public void setTIMConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }


    //微信支付
    private void pay_WX() {
        // Order request for this route: status is 2 here, while pay_ZFB sends 1 with otherwise the
        // same keys.
        Map map = new HashMap<>();
        map.put("userid", UserBean().getAppUser().getUserid() + "");
        map.put("shopid", bean.getShopid() + "");
        map.put("number", "" + sumShops);
        map.put("addressid", addressId + "");
        map.put("status", 2 + "");
        // With no coupon picked, conpousid is sent as an empty string.
        if (couponListBean != null) {
            map.put("conpousid", couponListBean.getCouponsid());
        } else {
            map.put("conpousid", "");
        }
        // order_info_id is added only for a non-zero id; otherwise the key is left out.
        if (bean.getOrder_info_id() != 0) {
            map.put("order_info_id", bean.getOrder_info_id() + "");
        }
        //商品类型转换为下单类型
        switch (bean.getType()) {
            // Product types 1, 2 and 3 map to order types 1, 4 and 5; any other type sends no type
            // key.
            case 1:
                map.put("type", "1");
                break;
            case 2:
                map.put("type", "4");
                break;
            case 3:
                map.put("type", "5");
                break;
        }
        L.e("123", "wx map=" + new Gson().toJson(map));
        // The authorization string saved in SPUtils is passed with the request; if none is stored,
        // an empty string is sent.
        CreateRequestEntity.getWebService().infopay(SPUtils.getString("authorization", ""), map).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                // On success, data holds a JSON string that is parsed into WXReturnInfo and handed
                // to WXPayUtils.wechatPay.
                if (ResultVerifier.isSucceed(response)) {
                    L.e("123", new Gson().toJson(response.body().data));
                    WXPayUtils.wechatPay(new Gson().fromJson(response.body().data, WXReturnInfo.class));
                    // The payment outcome comes back through the static
                    // WXPayEntryActivity.wxCallback, which each order replaces and which is
                    // assigned after wechatPay is called.
                    WXPayEntryActivity.wxCallback = new WXPayEntryActivity.WxCallback() {
                        @Override
                        public void onSucceed() {
                            // After payment succeeds, a version 203 message is sent, and only its
                            // successful send dismisses the sheet. The toast below shows unless
                            // addElement fails.
                            if (conversation != null) {
                                TIMMessage msg = new TIMMessage();
                                ChatCustomMsg chatCustomMsg = new ChatCustomMsg();
                                chatCustomMsg.setAvatarUrl(UserBean().getAppUser().getHeadImg());
                                chatCustomMsg.setNickName(UserBean().getAppUser().getNickname());
                                chatCustomMsg.setVersion(1 + 202);
                                Gson gson = new Gson();
                                String data = gson.toJson(chatCustomMsg);
                                TIMCustomElem timCustomElem = new TIMCustomElem();

                                timCustomElem.setData(data.getBytes());
                                if (msg.addElement(timCustomElem) != 0) {
                                    return;
                                }
                                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                                    @Override
                                    public void onError(int i, String s) {

                                    }

                                    @Override
                                    public void onSuccess(TIMMessage timMessage) {
                                        dismiss();
                                    }
                                });
                            }
                            ToastUtils.show("购买成功");
                        }

                        @Override
                        public void onancel(int errCode) {
                            // Only error code -2 produces a toast; other codes pass silently.
                            if (errCode == -2) {
                                ToastUtils.show("用户已取消");
                            }
                        }
                    };
                } else {
                    // Server-side rejections show the text from ResultVerifier.serceErrers;
                    // transport failures go to systerErrers in onFailure.
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
            }
        });
    }

    //支付宝
    private void pay_ZFB() {
        // Builds the same request as pay_WX except that status is 1.
        Map map = new HashMap<>();
        map.put("userid", UserBean().getAppUser().getUserid() + "");
        map.put("shopid", bean.getShopid() + "");
        map.put("number", "" + sumShops);
        map.put("addressid", "" + addressId);
        map.put("status", "" + 1);
        if (couponListBean != null) {
            map.put("conpousid", couponListBean.getCouponsid());
        } else {
            map.put("conpousid", "");
        }
        if (bean.getOrder_info_id() != 0) {
            map.put("order_info_id", bean.getOrder_info_id() + "");
        }
        //商品类型转换为下单类型
        switch (bean.getType()) {
            case 1:
                map.put("type", "1");
                break;
            case 2:
                map.put("type", "4");
                break;
            case 3:
                map.put("type", "5");
                break;
        }
        CreateRequestEntity.getWebService().infopay(SPUtils.getString("authorization", ""), map).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    // The returned data string is passed, with the host activity, to AlipayUtils,
                    // and its callback is registered before pay() is called.
                    AlipayUtils alipayUtils = new AlipayUtils(getActivity(), response.body().data);
                    alipayUtils.setAlipayUtilsCallback(new AlipayUtils.AlipayUtilsCallback() {
                        @Override
                        public void onComplete() {
                            // Same follow-up as the pay_WX success path: send a version 203
                            // message, dismiss on a successful send, then show a toast.
                            if (conversation != null) {
                                TIMMessage msg = new TIMMessage();
                                ChatCustomMsg chatCustomMsg = new ChatCustomMsg();
                                chatCustomMsg.setAvatarUrl(UserBean().getAppUser().getHeadImg());
                                chatCustomMsg.setNickName(UserBean().getAppUser().getNickname());
                                chatCustomMsg.setVersion(1 + 202);
                                Gson gson = new Gson();
                                String data = gson.toJson(chatCustomMsg);
                                TIMCustomElem timCustomElem = new TIMCustomElem();

                                timCustomElem.setData(data.getBytes());
                                if (msg.addElement(timCustomElem) != 0) {
                                    return;
                                }
                                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                                    @Override
                                    public void onError(int i, String s) {

                                    }

                                    @Override
                                    public void onSuccess(TIMMessage timMessage) {
                                        dismiss();
                                    }
                                });
                            }
                            ToastUtils.show("支付成功");
                        }
                    });
                    alipayUtils.pay();
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
            }
        });
    }

    private QuitDialogListener listener;

    /**
     * Returns this so the listener can be set in the same expression that creates the sheet.
     */
    public ShopBuyDialogFragment setQuitDialogListener(QuitDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface QuitDialogListener {
        void onQuitDialogListener(int position);
    }

    /**
     * Coupon picked in CouponListActivity. It stays null until a request 200 result arrives, and
     * is then sent as conpousid by both payment requests.
     */
    CouponListBean couponListBean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 200 with data; the coupon parcel is read from the "couponListBean"
        // extra, and its money string is parsed as the discount.
        if (requestCode == 200 && data != null) {
            couponListBean = data.getParcelableExtra("couponListBean");
            tv_youhui_money.setText("优惠¥" + couponListBean.getMoney() + "元");
            double youhuiMoney = Double.parseDouble(couponListBean.getMoney());

            double money = sumShops * Double.parseDouble(bean.getShop_price());
            DecimalFormat totalsums2 = new DecimalFormat("0.00");
            // The discount is subtracted from quantity times unit price: price "30", quantity 2
            // and coupon "5" show "¥55.00".
            shopTotalSum.setText("¥" + totalsums2.format(money - youhuiMoney));
        }
    }
}
