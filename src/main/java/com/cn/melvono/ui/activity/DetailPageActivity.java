/*
 * Shows one product's detail page: carousel, name, price, stock, seller, first review and a list
 * of detail images, plus actions for parameters, buying, chatting with customer service, following
 * the seller and viewing more reviews. initView reads the product id and a toid mode from the
 * intent, then changeMajor fetches a ShopDetailsBean over Retrofit; its callback stores it in
 * infos and calls setData to fill the views. Most click cases read infos or LunBo, which stay null
 * until that reply arrives. The buy dialog is shown under a tag so onActivityResult can find it
 * when an address comes back.
 */
package com.cn.melvono.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.BuyShopBean;
import com.cn.melvono.bean.ShopDetailsBean;
import com.cn.melvono.bean.XSPBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.adapter.ImgAdapter;
import com.cn.melvono.ui.adapter.PicAdapter;
import com.cn.melvono.ui.dialog.ShopBuyDialogFragment;
import com.cn.melvono.ui.dialog.ShopCanShuDialogFragment;
import com.cn.melvono.utils.DetailGlideImageLoader;
import com.cn.melvono.utils.GlobalConstant;
import com.cn.melvono.utils.L;
import com.cn.melvono.utils.SPUtils;
import com.cn.melvono.utils.ScreenUtils;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailPageActivity extends MyActivity {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.shop_image)
    ImageView shopImage;
    @BindView(R.id.dian_pu)
    TextView dianPu;
    @BindView(R.id.jia_guan_zhu)
    TextView jiaGuanZhu;
    @BindView(R.id.shop_details)
    LinearLayout shopDetails;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_content)
    TextView shopContent;
    @BindView(R.id.shop_number)
    TextView shopNumber;
    @BindView(R.id.shop_money)
    TextView shopMoney;
    @BindView(R.id.inar_ping_lin)
    LinearLayout inarPingLin;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.scro)
    NestedScrollView scro;
    @BindView(R.id.pingjia_image)
    ImageView pingjiaImage;
    @BindView(R.id.ping_lun_name)
    TextView pingLunName;
    @BindView(R.id.ping_lun_time)
    TextView pingLunTime;
    @BindView(R.id.ping_lun_content)
    TextView pingLunContent;
    @BindView(R.id.pinglun_recyclerView)
    RecyclerView pinglunRecyclerView;
    @BindView(R.id.datail_recyclerView)
    RecyclerView datailRecyclerView;
    @BindView(R.id.cha_kan_geng_duo)
    TextView chaKanGengDuo;

    /**
     * Product id from the intent extra "id", 0 when absent; it is sent to the server as a string.
     */
    private int shopId;
    private ShopDetailsBean infos;
    /**
     * Seller's user id as text, set from the details reply; empty until then and passed as "id" to
     * ShopsDetailsActivity.
     */
    private String shopBeanId = "";
    private ShopBuyDialogFragment shoppingDialogFragment;
    private PicAdapter adapter;
    /**
     * Follow state from the server: 1 shows 已关注; gunazhu sends status 0 only when it is 2 and 1
     * otherwise.
     */
    private int is_follow = 0;//是否关注
    private ImgAdapter imgAdapter;
    private List<String> imgList = new ArrayList<>();
    @BindView(R.id.ke_fu)
    TextView keFu;
    /**
     * Carousel image URLs split from shuffling_imgs; the first entry also serves as the product
     * picture in the buy dialog and the chat card.
     */
    List<String> LunBo;
    /**
     * Mode from the intent: 0 shows the buy button, 1 hides it, and other values leave the
     * layout's own visibility.
     */
    private int toid = 0;
    @BindView(R.id.guan_zhu)
    TextView guanZhu;
    @BindView(R.id.linear_can_shu)
    RelativeLayout linearCanShu;
    @BindView(R.id.linear_ping_lun_null)
    LinearLayout linearPingLunNull;

    private ShopCanShuDialogFragment canShuDialogFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_datail_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Both extras fall back to 0 when the intent lacks them.
        shopId = getIntent().getIntExtra("id", 0);
        toid = getIntent().getIntExtra("toid", 0);

        initViews();
        setListeners();
        // initData is empty here; the network load is started by changeMajor inside initViews.
        initData();
    }

    private void initViews() {
        switch (toid) {
            case 0:
                buy.setVisibility(View.VISIBLE);
                break;
            case 1:
                buy.setVisibility(View.GONE);
                break;
        }
        imgAdapter = new ImgAdapter(this);
        datailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        datailRecyclerView.setAdapter(imgAdapter);
        changeMajor();
        // Switches the title bar by scroll state: while the previous stored scroll position is
        // under one screen width the bar is transparent with no title, otherwise white with the
        // title 商品详情.
        scro.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {


            // Threshold is the screen width in pixels, measured once when the listener is created.
            int h = ScreenUtils.getScreenWidth(getActivity());
            int lastScrollY = 0;
            int color = ContextCompat.getColor(getActivity(), R.color.white_fd) & 0x00FDFDFD;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 滚动未超过一屏宽度时标题栏透明
                if (lastScrollY < h) {
                    // The stored value is capped at h while below it and decides the next event.
                    // With h 1080 and a jump from 500 to 1500, this event stays transparent and
                    // stores 1080; the next event sees 1080 not below 1080 and turns the bar
                    // white.
                    scrollY = Math.min(h, scrollY);
                    titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    setTitle("");
                }else{
                    titleBar.setBackgroundColor(getResources().getColor(R.color.white));
                    setTitle("商品详情");
                }
                lastScrollY = scrollY;
            }
        });
    }

    private void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void changeMajor() {
        showLoading();
        // Sends the product id and the current user's id as strings; on success the follow label
        // and seller id are set before setData, which relies on infos being filled.
        CreateRequestEntity.getWebService().selectShopDetailsByShopid(shopId + "", UserBean().getAppUser().getUserid() + "").enqueue(new Callback<BaseResult<ShopDetailsBean>>() {
            @Override
            public void onResponse(Call<BaseResult<ShopDetailsBean>> call, Response<BaseResult<ShopDetailsBean>> response) {
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    infos = response.body().data;
                    is_follow = infos.getShop().getIs_follow();
                    if (is_follow == 1) {
                        jiaGuanZhu.setText("已关注");
                    } else {
                        jiaGuanZhu.setText("未关注");
                    }
                    shopBeanId = infos.getShop().getUserid() + "";
                    setData();
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<ShopDetailsBean>> call, Throwable t) {
                showComplete();
                // On failure only the loading state ends; infos stays null, so later taps that
                // read it have nothing to use.
                ResultVerifier.systerErrers(t);
            }
        });
    }

    private void setData() {

        // Carousel images arrive as one comma-separated string; split keeps their order, so
        // "a.jpg,b.jpg" gives two entries.
        LunBo = Arrays.asList(infos.getShop().getShuffling_imgs().split(","));
        for (int i = 0; i < LunBo.size(); i++) {
            L.e("TAG", LunBo.get(i));
        }
        //设置内置样式
        banner.setBannerStyle(2);
        //设置图片加载器
        banner.setImageLoader(new DetailGlideImageLoader());
        //设置图片集合
        banner.setImages(LunBo);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        shopName.setText(infos.getShop().getShop_name());
        shopContent.setText(infos.getShop().getShop_describe());
        shopMoney.setText("¥" + infos.getShop().getShop_price());
        shopNumber.setText(infos.getShop().getShop_stock() + "件");
        ImageLoader.with(this).load(infos.getShop().getHead_img()).into(shopImage);
        dianPu.setText(infos.getShop().getNickname());
        guanZhu.setText(infos.getShop().getAttention_num() + "人关注");
        // A nonzero getNum shows the review block, filled from getEvaluate with its images in a
        // three-column grid; zero shows the no-review placeholder instead.
        if (infos.getNum() != 0) {
            linearPingLunNull.setVisibility(View.GONE);
            inarPingLin.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(infos.getEvaluate().getHead_img()).circle().into(pingjiaImage);
            pingLunName.setText(infos.getEvaluate().getNickname());
            pingLunTime.setText(infos.getEvaluate().getCtime());
            pingLunContent.setText(infos.getEvaluate().getText());
            pinglunRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // Review images are split from one comma-separated string, the same way as the
            // carousel.
            List<String> list = Arrays.asList(infos.getEvaluate().getEvaluate_img().split(","));
            adapter = new PicAdapter(this, list);
            pinglunRecyclerView.setAdapter(adapter);
        } else {
            linearPingLunNull.setVisibility(View.VISIBLE);
            inarPingLin.setVisibility(View.GONE);
        }

        // Detail images, also comma-separated, replace the contents of the vertical list below the
        // reviews.
        imgList = Arrays.asList(infos.getShop().getShop_details_img().split(","));
        if (imgList.size() != 0) {
            imgAdapter.replaceData(imgList);
        }
    }

    @OnClick({R.id.linear_can_shu, R.id.shop_details, R.id.buy, R.id.ke_fu, R.id.jia_guan_zhu, R.id.cha_kan_geng_duo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_can_shu:
                // The parameter dialog is built once, from the two type names and the size, and
                // reused on later taps, so it keeps the values from the first tap.
                if (canShuDialogFragment == null) {
                    List<String> stringList = new ArrayList<>();
                    stringList.add(infos.getShop().getType_name());
                    stringList.add(infos.getShop().getType_name1());
                    stringList.add(infos.getShop().getSize());
                    canShuDialogFragment = new ShopCanShuDialogFragment(this, stringList);
                }
                canShuDialogFragment.show(getSupportFragmentManager(), "canShuDialogFragment");
                break;
            case R.id.shop_details:
                // Opens the seller's shop page keyed by the seller's user id, not by the product
                // id.
                startActivity(new Intent(this, ShopsDetailsActivity.class).putExtra("id", shopBeanId));
                break;
            case R.id.buy:
                if (isUserLogin()) {
                    // The buy dialog is created once, with the first carousel image, name, price,
                    // product id and type 1. It is shown under the tag shoppingDialogFragment,
                    // which onActivityResult uses to find it.
                    if (shoppingDialogFragment == null) {
                        BuyShopBean buyShopBean = new BuyShopBean();
                        buyShopBean.setShop_img(LunBo.get(0));
                        buyShopBean.setShop_name(infos.getShop().getShop_name());
                        buyShopBean.setShop_price(infos.getShop().getShop_price() + "");
                        buyShopBean.setShopid(infos.getShop().getShopid());
                        buyShopBean.setType(1);
                        shoppingDialogFragment = new ShopBuyDialogFragment(this, buyShopBean);
                    }
                    shoppingDialogFragment.show(getSupportFragmentManager(), "shoppingDialogFragment");
                } else {
                    startActivity(new Intent(DetailPageActivity.this, LoginActivity.class));
                }
                break;
            case R.id.ke_fu:
                // Login here is judged by the saved UserBean entry rather than isUserLogin; the
                // chat also needs the IM SDK initialised, otherwise only a toast appears.
                if (SPUtils.contains("UserBean")) {
                    if (TIMManager.getInstance().isInited()) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        XSPBean xspBean = new XSPBean();
                        xspBean.setShop_img(LunBo.get(0));
                        xspBean.setMiaoshu(infos.getShop().getShop_name());
                        xspBean.setShop_price(infos.getShop().getShop_price() + "");
                        xspBean.setShopid(infos.getShop().getShopid() + "");
                        // The chat partner is the zi_userid from the details reply, shown with the
                        // name 客服.
                        chatInfo.setId(infos.getZi_userid());
                        chatInfo.setChatName("客服");
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        // The product card goes along as JSON in the XSPBean extra with version
                        // 90; ChatActivity forwards all extras to its fragment.
                        xspBean.version = 90;
                        intent.putExtra("XSPBean", new Gson().toJson(xspBean));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShortMessage("TIMManager没有初始化");
                    }
                } else {
                    startActivity(new Intent(DetailPageActivity.this, LoginActivity.class));
                }
                break;
            case R.id.jia_guan_zhu:
                if (isUserLogin()) {
                    gunazhu();
                } else {
                    startActivity(new Intent(DetailPageActivity.this, LoginActivity.class));
                }
                break;
            case R.id.cha_kan_geng_duo:
                // Passes the product id as an int extra, whereas ShopsDetailsActivity receives a
                // string id.
                startActivity(new Intent(DetailPageActivity.this, GradeActivity.class).putExtra("id", infos.getShop().getShopid()));
                break;
        }
    }

    @OnClick
    public void onViewClicked() {

    }

    /**
     * Sends a follow change for the seller, with status 0 when is_follow is 2 and 1 otherwise;
     * with is_follow 1, for example, status "1" is sent. The new state comes from the reply's
     * data, where 1 means followed.
     */
    private void gunazhu() {
        Map map = new HashMap<>();
        map.put("userid", UserBean().getAppUser().getUserid() + "");
        map.put("attentionUserid", infos.getShop().getUserid() + "");
        if (is_follow == 2) {
            map.put("status", "0");
        } else {
            map.put("status", "1");
        }
        CreateRequestEntity.getWebService().updateAttention(map).enqueue(new Callback<BaseResult<Integer>>() {
            @Override
            public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    // The returned integer replaces is_follow, so the next tap's status is based
                    // on the server's answer; a failed call leaves label and state unchanged.
                    is_follow = response.body().data;
                    if (response.body().data == 1) {
                        jiaGuanZhu.setText("已关注");
                        ToastUtils.show("已关注");
                    } else {
                        jiaGuanZhu.setText("未关注");
                    }
                } else {
                    toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code and then on the request code; results other than
        // RESULT_OK are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Request 1086 carries an address chosen for the buy dialog, which a buy tap
                // showed; it is found by its tag, so one remade after a rotation gets it too.
                if (requestCode == GlobalConstant.REQUEST_CODE_ADDRESS) {
                    ((ShopBuyDialogFragment) getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment")).setAddress(data.getStringExtra("name"), data.getStringExtra("phone"), data.getStringExtra("address"), data.getIntExtra("id", 0));
                }
                break;
        }
    }


}
