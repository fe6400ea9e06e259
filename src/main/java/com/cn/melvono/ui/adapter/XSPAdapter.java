/*
 * Binds each short-video product row for the player activity: cover, like state, shop avatar,
 * name, description and price, plus click handlers for back, customer chat, like, share, product
 * details and buy. Chat, like and buy first check for a saved "UserBean" entry and otherwise open
 * LoginActivity. The like handler changes the icon at once, then posts addPraise and lets the
 * server's reply set both the icon and the item's is_praise. The share and buy dialogs are created
 * on the first tap and reused for every row after that, and the buy dialog keeps a reference to
 * the shared buy bean.
 */
package com.cn.melvono.ui.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.BuyShopBean;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.bean.XSPBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.activity.ChatActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.ShopsDetailsActivity;
import com.cn.melvono.ui.activity.XSPLivePlayerActivity;
import com.cn.melvono.ui.dialog.ShopBuyDialogFragment;
import com.cn.melvono.ui.dialog.ShopFengXiangDialogFragment;
import com.cn.melvono.utils.SPUtils;
import com.google.gson.Gson;
import com.hjq.image.ImageLoader;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XSPAdapter extends BaseQuickAdapter<XSPBean, BaseViewHolder> {
    /**
     * Filled with the tapped row's product on each buy tap, and handed to the buy dialog.
     */
    BuyShopBean buy = new BuyShopBean();
    /**
     * Player activity that hosts the list; used to finish it, start other activities and reach its
     * fragment manager for the dialogs.
     */
    private XSPLivePlayerActivity context;
    /**
     * Null until the first buy tap by a logged-in user, so getShoppingDialogFragment returns null
     * before that.
     */
    private ShopBuyDialogFragment shoppingDialogFragment;
    private ShopFengXiangDialogFragment shopFengXiangDialogFragment;
    /**
     * Supplies the userid and token for like requests; read only inside the like handler, after
     * the saved-login check.
     */
    private UserBean userBean;

    public ShopBuyDialogFragment getShoppingDialogFragment() {
        return this.shoppingDialogFragment;
    }

    public XSPAdapter(XSPLivePlayerActivity context, UserBean userBean) {
        super(R.layout.xsp_list_item);
        this.context = context;
        this.userBean = userBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, final XSPBean item) {
        final ImageView iv_DZ = (ImageView) holder.getView(R.id.dianzan);
        ImageView ivGuanzhu = (ImageView) holder.getView(R.id.guanzhu);
        ImageLoader.with(this.context).load(item.getShop_img()).into((ImageView) holder.getView(R.id.img_thumb));
        // Only 1 (liked icon dianzan_yes) and 2 (dianzan) set the like icon here; any other value
        // loads nothing into it.
        int is_praise = item.getIs_praise();
        if (is_praise != 1) {
            if (is_praise == 2) {
                ImageLoader.with(this.context).load(R.mipmap.dianzan).into(iv_DZ);
            }
        } else {
            ImageLoader.with(this.context).load(R.mipmap.dianzan_yes).into(iv_DZ);
        }
        // The back button closes the hosting activity.
        holder.getView(R.id.shipin_tuihui).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                XSPAdapter.this.context.finish();
            }
        });
        holder.getView(R.id.lxkf).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (SPUtils.contains("UserBean")) {
                    // Chat needs the IM SDK to be initialised; otherwise a short toast is shown
                    // and nothing opens.
                    if (TIMManager.getInstance().isInited()) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        // Opens a one-to-one conversation with the row's zi_userid, titled with
                        // zi_nickname.
                        chatInfo.setId(item.getZi_userid());
                        chatInfo.setChatName(item.getZi_nickname());
                        Intent intent = new Intent(XSPAdapter.this.context, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        // version is set to 99 on the item itself before it is serialised, so
                        // ChatActivity receives it in the JSON extra and the bound item keeps the
                        // new value.
                        item.version = 99;
                        intent.putExtra("XSPBean", new Gson().toJson(item));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        XSPAdapter.this.context.startActivity(intent);
                        return;
                    }
                    ToastUtil.toastShortMessage("TIMManager没有初始化");
                    return;
                }
                XSPAdapter.this.context.startActivity(new Intent(XSPAdapter.this.mContext, LoginActivity.class));
            }
        });
        holder.getView(R.id.dianzan).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (SPUtils.contains("UserBean")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userid", XSPAdapter.this.userBean.getAppUser().getUserid() + "");
                    map.put("videoid", item.getSmall_video_id() + "");
                    // The icon flips before the request: an item at 2 sends status "0" and shows
                    // dianzan_yes, and any other value sends "1" and shows dianzan.
                    if (item.getIs_praise() == 2) {
                        map.put("status", "0");
                        ImageLoader.with(XSPAdapter.this.context).load(R.mipmap.dianzan_yes).into(iv_DZ);
                    } else {
                        ImageLoader.with(XSPAdapter.this.context).load(R.mipmap.dianzan).into(iv_DZ);
                        map.put("status", "1");
                    }
                    // Example: with is_praise 2, the tap shows the liked icon and sends status 0;
                    // a reply of 1 keeps that icon and stores is_praise 1, and a reply of 2
                    // reverts to dianzan and stores 2.
                    CreateRequestEntity.getWebService().addPraise(XSPAdapter.this.userBean.getAppUser().getToken(), map).enqueue(new Callback<BaseResult<Integer>>() {

                        public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                            if (ResultVerifier.isSucceed(response)) {
                                int intValue = response.body().data.intValue();
                                // Reply values other than 1 and 2 leave both the icon and
                                // is_praise as they were after the tap.
                                if (intValue != 1) {
                                    if (intValue == 2) {
                                        ImageLoader.with(XSPAdapter.this.context).load(R.mipmap.dianzan).into(iv_DZ);
                                        item.setIs_praise(2);
                                    }
                                } else {
                                    ImageLoader.with(XSPAdapter.this.context).load(R.mipmap.dianzan_yes).into(iv_DZ);
                                    item.setIs_praise(1);
                                }
                            } else {
                                // An unsuccessful reply only shows the response message; the icon
                                // keeps the state set on tap while is_praise keeps its old value.
                                ToastUtil.toastShortMessage(response.message());
                            }
                        }

                        // Transport failures leave the tapped icon and the unchanged is_praise as
                        // they are.
                        public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {
                        }
                    });
                    return;
                }
                XSPAdapter.this.context.startActivity(new Intent(XSPAdapter.this.mContext, LoginActivity.class));
            }
        });
        holder.getView(R.id.fenxiang).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // One share dialog serves every row; it is built from the activity alone and
                // carries no row data.
                if (XSPAdapter.this.shopFengXiangDialogFragment == null) {
                    XSPAdapter.this.shopFengXiangDialogFragment = new ShopFengXiangDialogFragment(XSPAdapter.this.context);
                }
                XSPAdapter.this.shopFengXiangDialogFragment.show(XSPAdapter.this.context.getSupportFragmentManager(), "shopZhiBoDialogFragment");
            }
        });
        // Captured when the row is bound and passed to the details screen, which is launched for a
        // result with request code 1087 that arrives in the player activity.
        final int position = holder.getLayoutPosition();
        holder.getView(R.id.shop_details).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The id extra is the row's userid as a string.
                XSPAdapter.this.context.startActivityForResult(new Intent(XSPAdapter.this.context, ShopsDetailsActivity.class).putExtra("id", item.getUserid() + "").putExtra("position", position), 1087);
            }
        });
        ImageView ivShopImage = (ImageView) holder.getView(R.id.shop_image);
        // Logs the avatar URL at error level on every bind.
        Log.e("TAG", "getHead_img = " + item.getHead_img());
        ImageLoader.with(this.context).load(item.getHead_img()).circle().into(ivShopImage);
        holder.setText(R.id.shop_name, item.getNickname());
        holder.setText(R.id.shipin_name, item.getShop_describe());
        // The price is prefixed with ¥, so 12.5 shows as ¥12.5.
        holder.setText(R.id.shipin_money, "¥" + item.getShop_price());
        holder.getView(R.id.shipin_buy).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (SPUtils.contains("UserBean")) {
                    // The dialog is built once and reused; the bean is filled with this row's
                    // product on every tap.
                    XSPAdapter.this.buy.setShop_img(item.getImg());
                    XSPAdapter.this.buy.setShop_name(item.getMiaoshu());
                    XSPAdapter.this.buy.setShop_price(item.getShop_price() + "");
                    XSPAdapter.this.buy.setShopid(Integer.valueOf(item.getShopid()));
                    XSPAdapter.this.buy.setType(1);
                    if (XSPAdapter.this.shoppingDialogFragment == null) {
                        XSPAdapter.this.shoppingDialogFragment = new ShopBuyDialogFragment(XSPAdapter.this.context, XSPAdapter.this.buy);
                    }
                    // Shown under the tag shoppingDialogFragment; the activity can reach the same
                    // instance through getShoppingDialogFragment.
                    XSPAdapter.this.shoppingDialogFragment.show(XSPAdapter.this.context.getSupportFragmentManager(), "shoppingDialogFragment");
                    return;
                }
                XSPAdapter.this.context.startActivity(new Intent(XSPAdapter.this.mContext, LoginActivity.class));
            }
        });
    }
}
