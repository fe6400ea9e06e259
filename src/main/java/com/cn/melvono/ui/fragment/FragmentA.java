/*
 * Shows the home screen: it asks the server for the home data through the presenter, then fills a
 * banner carousel, two grids of live rooms and a grid of short videos from the parsed result. The
 * presenter first pulls request parameters from setPublicInterfaceData, then reports back through
 * onPublicInterfaceSuccess or onPublicInterfaceError; pull-to-refresh and load-more send the same
 * request again. The last result is kept in homeBean, and grid clicks, like clicks and banner
 * clicks all look items up in it by position, so they depend on a successful load. A paid live
 * room can lead to a payment flow, and after payment tobuySP updates the stored user authority.
 */
package com.cn.melvono.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.HomeBean;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.bean.WXReturnInfo;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.HomeSearchActivity;
import com.cn.melvono.ui.activity.InformActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.MyEvaluationActivity;
import com.cn.melvono.ui.activity.WebActivity;
import com.cn.melvono.ui.activity.XSPLivePlayerActivity;
import com.cn.melvono.ui.activity.ZBLivePlayerActivity;
import com.cn.melvono.ui.adapter.GridViewshopAdapter;
import com.cn.melvono.ui.adapter.GridViewsiftshopAdapter;
import com.cn.melvono.ui.adapter.ZhiBoAdapter;
import com.cn.melvono.utils.AlipayUtils;
import com.cn.melvono.utils.L;
import com.cn.melvono.utils.SPUtils;
import com.cn.melvono.utils.WXPayUtils;
import com.cn.melvono.widget.MyGridView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.dialog.MenuDialog;
import com.hjq.dialog.MessageDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.elnerix.dzmc.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */
public final class FragmentA extends MyLazyFragment<HomeActivity> implements PublicInterfaceView,
        GridViewsiftshopAdapter.OnliearDianZan, AdapterView.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.menu_5)
    TextView menu5;
    @BindView(R.id.menu_6)
    TextView menu6;
    @BindView(R.id.menu_7)
    TextView menu7;
    @BindView(R.id.im_search)
    ImageView imSearch;//搜索
    @BindView(R.id.im_message)
    ImageView imMessage;//消息
    @BindView(R.id.im_edit)
    ImageView imEdit;//编辑
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.xbanner)
    XBanner mXBanner;//轮播图
    @BindView(R.id.shangpingridview)
    MyGridView shangpingridview;
    @BindView(R.id.zhibogridview)
    MyGridView gridviewZB;//直播列表
    @BindView(R.id.siftgridview)
    MyGridView siftgridview;//小视频列表
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_qiehuan)
    ImageView imgQH;
    /**
     * Toggle state for img_qiehuan: true means shangpingridview is shown and gridviewZB is hidden,
     * false means the reverse.
     */
    private boolean isClick;//是否点击

    GridViewshopAdapter shopadapter;
    GridViewsiftshopAdapter siftshopadapter;
    private HomeActivity activity;
    /**
     * Created in initView with this fragment as its view, so initView must run before initData or
     * any refresh uses it.
     */
    private PublicInterfaceePresenetr presenetr;
    private int loadType;
    /**
     * Last parsed home response, null until the first success; adapter positions index into its
     * lists.
     */
    private HomeBean homeBean;
    /**
     * pages and size are sent with every home request; nothing here changes them, so refresh and
     * load-more both ask for page 1 with size 10000.
     */
    private int pages = 1;
    private int size = 10000;
    ZhiBoAdapter zbAdapter;
    @BindView(R.id.msg)
    TextView msg;

    public static FragmentA newInstance() {
        return new FragmentA();
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(getAttachActivity(), title);
        // The host is cast to HomeActivity so the menu buttons can call changeFragment on it.
        activity = (HomeActivity) getActivity();
        presenetr = new PublicInterfaceePresenetr(this);
        shangpingridview.setNumColumns(2);
        siftgridview.setNumColumns(2);
        // All three grids share one item listener; onItemClick tells them apart by the parent
        // view.
        shangpingridview.setOnItemClickListener(this);
        siftgridview.setOnItemClickListener(this);
        gridviewZB.setOnItemClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        presenetr.getPostRequest(getActivity(), ServerUrl.selectAllHome, Constant.selectAllHome);
        // The live-room adapter is given the user bean as it is stored at this moment.
        zbAdapter = new ZhiBoAdapter(getActivity(), UserBean());
        shopadapter = new GridViewshopAdapter(getActivity());
        siftshopadapter = new GridViewsiftshopAdapter(getActivity());
        gridviewZB.setAdapter(zbAdapter);
        shangpingridview.setAdapter(shopadapter);
        siftgridview.setAdapter(siftshopadapter);
        // Sets the message badge from the stored flag as soon as the screen is built.
        getMsg();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    /**
     * The badge flag can change while the fragment is hidden, so it is read again each time the
     * fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            getMsg();
        }
    }

    /**
     * Reads the "isRed" preference: 1 shows the badge and 2 hides it. If the key is missing or
     * holds any other value, the badge keeps its current visibility; the default of 2 is never
     * used because the key is checked first.
     */
    public void getMsg() {
        if (SPUtils.contains("isRed")) {
            int isRed = SPUtils.getInt("isRed", 2);
            switch (isRed) {
                case 1:
                    msg.setVisibility(View.VISIBLE);//有
                    break;
                case 2:
                    msg.setVisibility(View.GONE);//没有
                    break;
            }
        }
    }

    /**
     * menu_5, menu_6 and menu_7 switch the host to fragment indices 4, 5 and 6. Search and message
     * open their screen only for a logged-in user and otherwise open login. Edit opens its screen
     * with no login check.
     */
    @OnClick({R.id.im_search, R.id.im_message, R.id.im_edit, R.id.menu_5, R.id.menu_6, R.id.menu_7, R.id.img_qiehuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_5:
                activity.changeFragment(4);
                break;
            case R.id.menu_6:
                activity.changeFragment(5);
                break;
            case R.id.menu_7:
                activity.changeFragment(6);
                break;
            case R.id.im_search:
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.im_message:
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), InformActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.im_edit:
                startActivity(MyEvaluationActivity.class);
                break;
            case R.id.img_qiehuan:
                // Example: on the first click isClick is false, so the else branch shows
                // shangpingridview, hides gridviewZB, sets the big icon and makes isClick true;
                // the next click reverses all of this.
                if (isClick) {
                    imgQH.setBackgroundResource(R.mipmap.qihuansmall);
                    gridviewZB.setVisibility(View.VISIBLE);
                    shangpingridview.setVisibility(View.GONE);
                    isClick = false;
                } else {
                    imgQH.setBackgroundResource(R.mipmap.qihuanbig);
                    gridviewZB.setVisibility(View.GONE);
                    shangpingridview.setVisibility(View.VISIBLE);
                    isClick = true;
                }
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int resultCode) {
        Map<String, Object> params = new HashMap<>();
        switch (resultCode) {
            case Constant.selectAllHome:
                params.put("pages", pages);
                params.put("size", size);
                if (isUserLogin()) {
                    params.put("userid", UserBean().getAppUser().getUserid());
                }
                return params;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int resultCode) {
        switch (resultCode) {
            case Constant.selectAllHome:
                // Ends whichever indicator is running, refresh or load-more, because both lead
                // back to this callback.
                smartRefreshLayout.closeHeaderOrFooter();
                homeBean = GsonUtils.getPerson(result, HomeBean.class);
                // Both live-room grids get the same zhibo list, so a position from either grid
                // indexes homeBean.getZhibo(), which toZhiBo relies on.
                shopadapter.setData(homeBean.getZhibo());
                zbAdapter.setData(homeBean.getZhibo());
                siftshopadapter.setData(homeBean.getSmallVidoe());
                siftshopadapter.setOnliearDianZan(this);
                // The loader reads the image URL from homeBean for each banner position and draws
                // it with rounded corners of 30.
                mXBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        String url = homeBean.getShuffling().get(position).getImg();
                        ImageLoader.with(getActivity()).load(url).circle(30).into((ImageView) view);
                    }
                });
                mXBanner.setBannerData(homeBean.getShuffling());
                mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // A banner opens a web page only when its detail string is not empty;
                        // other banners do nothing when tapped.
                        if (!homeBean.getShuffling().get(position).getDetials().equals("")) {
                            WebActivity.start(getActivity(), "data", homeBean.getShuffling().get(position).getDetials());
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String result, int resultCode) {
        // Closes the indicator here as well, so a failed refresh doesn't leave the spinner
        // running; the message from the presenter is then shown.
        smartRefreshLayout.closeHeaderOrFooter();
        toast(result);
    }

    /**
     * 点赞监听
     */
    @Override
    public void onDianZanClickListener(int position, int isdianzan) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserBean().getAppUser().getUserid() + "");
        map.put("videoid", homeBean.getSmallVidoe().get(position).getSmall_video_id() + "");
        if (isdianzan == 2) {
            map.put("status", "1");
        } else {
            map.put("status", "0");
        }
        CreateRequestEntity.getWebService().addPraise(userToken(), map).enqueue(new Callback<BaseResult<Integer>>() {
            @Override
            public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    ToastUtils.show(response.body().msg);
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

            }
        });
    }

    /**
     * 条目监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both live grids go to toZhiBo because they hold the same list. A short video opens the
        // player with its small_video_id taken from the same position in homeBean.
        if (parent == shangpingridview) {//商品item
            toZhiBo(position);
        } else if (parent == gridviewZB) {//直播列表
            toZhiBo(position);
        } else if (parent == siftgridview) {//小视频图
            startActivity(new Intent(getActivity(), XSPLivePlayerActivity.class).putExtra("small_video_id", homeBean.getSmallVidoe().get(position).getSmall_video_id()));
        }
    }

    /**
     * 直播间
     */
    private void toZhiBo(int position) {
        // Only the paid branch checks login and authority; any other judge value joins the room's
        // group directly, with no login check here.
        if (homeBean.getZhibo().get(position).getJudge() == 4) {//收费直播
            if (isUserLogin()) {
                // Example: authority "2" joins the group and opens the room, "1" only shows a
                // notice, "0" offers payment; any other value does nothing.
                switch (UserBean().getAppUser().getAuthority()) {
                    case "0"://免费用户
                        new MessageDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("此直播为收费直播,需支付999元,方可观看")
                                .setConfirm("支付")
                                .setCancel("沟通客服")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        // The order of this list must match the switch below:
                                        // index 0 calls pay_ZFB and index 1 calls pay_WX.
                                        List<String> listPay = new ArrayList<>();
                                        listPay.add("支付宝");
                                        listPay.add("微信");
                                        new MenuDialog.Builder(getActivity())
                                                .setList(listPay)
                                                .setListener(new MenuDialog.OnListener() {
                                                    @Override
                                                    public void onSelected(Dialog dialog, int position, String string) {
                                                        switch (position) {
                                                            case 0:
                                                                pay_ZFB();
                                                                break;
                                                            case 1:
                                                                pay_WX();
                                                                break;
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel(Dialog dialog) {

                                                    }
                                                })
                                                .show();
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        Toast.makeText(getActivity(), "后台开发中", Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .show();
                        break;
                    case "1"://申请用户
                        ToastUtils.show("申请中");
                        break;
                    case "2"://会员
                        //加群组
                        TIMGroupManager.getInstance().applyJoinGroup(homeBean.getZhibo().get(position).getGroupId(), "", new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                //接口返回了错误码 code和错误描述 desc，可用于定位请求失败原因
                                //错误码 code 含义请参见错误码表
                                switch (i) {
                                    case 10013://已在群
                                        toZBActivity(position);
                                        break;
                                    case 6014://未登录
                                        toast("请登录");
                                        break;
                                    default:
                                        toast(s);
                                        break;
                                }

                            }

                            @Override
                            public void onSuccess() {
                                //申请加群请求已成功发出
                                toZBActivity(position);
                            }
                        });
                        break;
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else {//普通直播
            //加群组
            TIMGroupManager.getInstance().applyJoinGroup(homeBean.getZhibo().get(position).getGroupId(), "", new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    //接口返回了错误码 code和错误描述 desc，可用于定位请求失败原因
                    //错误码 code 含义请参见错误码表
                    switch (i) {
                        case 10013://已在群
                            toZBActivity(position);
                            break;
                        case 6014://未登录
                            toast("请登录");
                            break;
                        default:
                            toast(s);
                            break;
                    }

                }

                @Override
                public void onSuccess() {
                    //申请加群请求已成功发出
                    toZBActivity(position);
                }
            });
        }
    }

    /**
     * 跳入直播间
     */
    private void toZBActivity(int position) {
        // The host id and the judge value go to the player, so it knows which room to open and
        // whether it is paid.
        startActivity(new Intent(getActivity(), ZBLivePlayerActivity.class)
                .putExtra("home_id", homeBean.getZhibo().get(position).getUser_home_id())
                .putExtra("judge", homeBean.getZhibo().get(position).getJudge()));
    }

    /**
     * 支付宝
     */
    private void pay_ZFB() {
        // Asks the server for an Alipay order with status "1" and type "3", then starts payment
        // with the returned data string. Upgrading the authority happens only in onComplete,
        // before the success toast. Server-side errors are shown as a toast; network failures go
        // to systerErrers.
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserBean().getAppUser().getUserid() + "");
        map.put("status", "1");
        map.put("type", "3");
        CreateRequestEntity.getWebService().infopay(userToken(), map).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    AlipayUtils alipayUtils = new AlipayUtils(getActivity(), response.body().data);
                    alipayUtils.setAlipayUtilsCallback(new AlipayUtils.AlipayUtilsCallback() {
                        @Override
                        public void onComplete() {
                            tobuySP();
                            ToastUtils.show("支付成功");
                        }
                    });
                    alipayUtils.pay();
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
            }
        });
    }

    /**
     * 微信
     */
    private void pay_WX() {
        // Same request as pay_ZFB but with status "2"; the returned data is JSON parsed into
        // WXReturnInfo and used to start WeChat Pay.
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserBean().getAppUser().getUserid() + "");
        map.put("status", "2");
        map.put("type", "3");
        CreateRequestEntity.getWebService().infopay(userToken(), map).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    L.e("weixin", new Gson().toJson(response.body().data));
                    WXPayUtils.wechatPay(new Gson().fromJson(response.body().data, WXReturnInfo.class));
                    // The result comes back through this static field, which is set right after
                    // payment starts. Because it is static, it is shared by the whole app, and the
                    // screen that assigned it last receives the result.
                    WXPayEntryActivity.wxCallback = new WXPayEntryActivity.WxCallback() {
                        @Override
                        public void onSucceed() {
                            tobuySP();
                            ToastUtils.show("支付成功");
                        }

                        @Override
                        public void onancel(int meg) {
                            ToastUtils.show(meg + "");
                        }
                    };
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
            }
        });
    }

    /**
     * 支付成功
     */
    private void tobuySP() {
        // Asks the server to update this user's authority after payment. The server message is
        // shown whenever there is a body, even on failure. On success the returned integer becomes
        // the stored authority string and is saved. Example: data 2 becomes "2", so the next
        // toZhiBo takes the member branch.
        CreateRequestEntity.getWebService().updateAuthority(UserBean().getAppUser().getUserid()).enqueue(new Callback<BaseResult<Integer>>() {
            @Override
            public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {

                if (response.body() != null) {
                    ToastUtils.show(response.body().msg);
                }
                if (ResultVerifier.isSucceed(response)) {
                    UserBean userBean = UserBean();
                    userBean.getAppUser().setAuthority(response.body().data + "");
                    SaveUserBean(userBean);
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the same home request as refresh, with the same parameters.
        presenetr.getPostRequest(getActivity(), ServerUrl.selectAllHome, Constant.selectAllHome);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadType = 0;
        presenetr.getPostRequest(getActivity(), ServerUrl.selectAllHome, Constant.selectAllHome);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_a;
    }
}
