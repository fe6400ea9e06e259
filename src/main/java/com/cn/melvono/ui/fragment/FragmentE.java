/*
 * Shows the signed-in user's followed items in four tabs, each with its own adapter and list, and
 * supports pull-to-refresh, paged load-more and unfollow. A tab selection, refresh, load-more or
 * successful unfollow first sets isType, page and isRefresh and then calls getData.
 * setPublicInterfaceData builds the request body from those same fields. The reply arrives in
 * onPublicInterfaceSuccess, which parses it by isType and either replaces or extends the matching
 * list. Item taps and child taps look up the row in the list that belongs to whichever adapter
 * reported them.
 */
package com.cn.melvono.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.Follow1Bean;
import com.cn.melvono.bean.Follow2Bean;
import com.cn.melvono.bean.Follow3Bean;
import com.cn.melvono.bean.Follow4Bean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.activity.DetailPageActivity;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.HomeSearchActivity;
import com.cn.melvono.ui.activity.InformActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.MyEvaluationActivity;
import com.cn.melvono.ui.activity.ShopsDetailsActivity;
import com.cn.melvono.ui.activity.XSPLivePlayerActivity;
import com.cn.melvono.ui.activity.ZBLivePlayerActivity;
import com.cn.melvono.ui.adapter.Follow1Adapter;
import com.cn.melvono.ui.adapter.Follow2Adapter;
import com.cn.melvono.ui.adapter.Follow3Adapter;
import com.cn.melvono.ui.adapter.Follow4Adapter;
import com.cn.melvono.utils.L;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 【关注】
 *
 */

public class FragmentE extends MyLazyFragment<HomeActivity> implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener, TabLayout.OnTabSelectedListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.im_edit)
    ImageView imEdit;
    @BindView(R.id.menu_5)
    TextView menu5;
    @BindView(R.id.menu_6)
    TextView menu6;
    @BindView(R.id.menu_7)
    TextView menu7;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.im_search)
    ImageView imSearch;
    @BindView(R.id.im_message)
    ImageView imMessage;
    private PublicInterfaceePresenetr presenetr;
    private Follow1Adapter follow1Adapter;
    private Follow2Adapter follow2Adapter;
    private Follow3Adapter follow3Adapter;
    private Follow4Adapter follow4Adapter;
    private HomeActivity activity;
    /**
     * Kind of followed item, 1 to 4, equal to the selected tab position plus one; it is sent as
     * "type" and picks which list and adapter a reply fills.
     */
    private int isType = 1;
    /**
     * One list per tab, handed to its adapter; the click handlers index these by adapter position,
     * so each must stay the list last passed to replaceData.
     */
    private List<Follow1Bean> show1List = new ArrayList<>();
    private List<Follow2Bean> show2List = new ArrayList<>();
    private List<Follow3Bean> show3List = new ArrayList<>();
    private List<Follow4Bean> show4List = new ArrayList<>();
    /**
     * True when the next reply is a fresh first page (clear the list, reattach the adapter); false
     * when it is a further page to append.
     */
    private boolean isRefresh = true;
    /**
     * Page number sent as "pages"; it starts at 1, is reset to 1 by refresh, tab change or
     * unfollow, and is raised by one before each load-more.
     */
    private int page = 1;

    public static FragmentE newInstance() {
        return new FragmentE();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_e;
    }

    @Override
    protected void initView() {
        // Pads the title bar so it sits below the status bar.
        ImmersionBar.setTitleBar(getAttachActivity(), title);
        // Kept for selectMenu; the cast throws if the fragment is hosted by any other activity.
        activity = (HomeActivity) getActivity();
        presenetr = new PublicInterfaceePresenetr(this);
        menu5.setSelected(true);
        menu5.setTextSize(20);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        // Must be registered before initData adds the tabs, or the automatic first selection goes
        // unseen and nothing loads.
        tabLayout.addOnTabSelectedListener(this);
        follow1Adapter = new Follow1Adapter(getActivity());
        follow2Adapter = new Follow2Adapter(getActivity());
        follow3Adapter = new Follow3Adapter(getActivity());
        follow4Adapter = new Follow4Adapter(getActivity());
        // All four adapters report to this fragment; the handlers tell them apart by comparing
        // adapter identity.
        follow1Adapter.setOnItemClickListener(this);
        follow2Adapter.setOnItemClickListener(this);
        follow3Adapter.setOnItemClickListener(this);
        follow4Adapter.setOnItemClickListener(this);
        follow1Adapter.setOnItemChildClickListener(this);
        follow2Adapter.setOnItemChildClickListener(this);
        follow3Adapter.setOnItemChildClickListener(this);
        follow4Adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected and
        // loads page 1 of type 1; there is no separate initial load.
        tabLayout.addTab(tabLayout.newTab().setText("直播间"));
        tabLayout.addTab(tabLayout.newTab().setText("商家"));
        tabLayout.addTab(tabLayout.newTab().setText("视频"));
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    private void getData() {
        // The loading state is cleared by showComplete or showEmpty in the success handler, or by
        // showComplete in the error handler.
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectAppUserAttentionByUserid, Constant.selectAppUserAttentionByUserid);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops pending OkHttpUtils requests tagged with the host activity once the fragment
        // stops.
        OkHttpUtils.getInstance().cancelTag(getActivity());
    }

    @OnClick({R.id.im_search, R.id.im_message, R.id.im_edit, R.id.menu_5, R.id.menu_6, R.id.menu_7})
    public void onViewClicked(android.view.View view) {
        // Search, messages and evaluations need a logged-in user and open the login screen
        // otherwise; the three menu entries ask the host activity to switch fragments.
        switch (view.getId()) {
            case R.id.im_search:
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.im_message://消息
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), InformActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.im_edit://评价
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), MyEvaluationActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.menu_5:
                selectMenu(4);
                break;
            case R.id.menu_6:
                selectMenu(5);
                break;
            case R.id.menu_7:
                selectMenu(6);
                break;
        }
    }

    /**
     * Passes 4, 5 or 6 straight to changeFragment; any other value does nothing.
     */
    private void selectMenu(int position) {
        switch (position) {
            case 4:
                activity.changeFragment(4);
                break;
            case 5:
                activity.changeFragment(5);
                break;
            case 6:
                activity.changeFragment(6);
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int resquestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (resquestCode) {
            case Constant.selectAppUserAttentionByUserid:
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("pages", page);
                map.put("type", isType);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int resquestCode) {
        L.e("123", "Follow1Bean data = " + data);
        // Closed before the request code is checked, so the refresh or load-more indicator stops
        // for every successful reply.
        smartRefresh.closeHeaderOrFooter();
        switch (resquestCode) {
            case Constant.selectAppUserAttentionByUserid:
                // All four cases follow one pattern; only type 3 lays its items out as a
                // two-column grid, and the others use a vertical list.
                switch (isType) {
                    case 1:
                        // A fresh page also installs this tab's layout manager and adapter,
                        // because all four tabs share the one RecyclerView.
                        if (isRefresh) {
                            show1List.clear();
                            show1List.addAll(GsonUtils.getPersons(data, Follow1Bean.class));
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(follow1Adapter);
                            follow1Adapter.replaceData(show1List);
                        } else {
                            // A further page is appended, and the whole accumulated list is handed
                            // to the adapter again.
                            show1List.addAll(GsonUtils.getPersons(data, Follow1Bean.class));
                            follow1Adapter.replaceData(show1List);
                        }
                        // Checked after merging, so a load-more that returns nothing still shows
                        // the rows already loaded.
                        if (show1List.size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        break;
                    case 2:
                        if (isRefresh) {
                            show2List.clear();
                            show2List.addAll(GsonUtils.getPersons(data, Follow2Bean.class));
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(follow2Adapter);
                            follow2Adapter.replaceData(show2List);
                        } else {
                            show2List.addAll(GsonUtils.getPersons(data, Follow2Bean.class));
                            follow2Adapter.replaceData(show2List);
                        }
                        if (show2List.size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        break;
                    case 3:
                        if (isRefresh) {
                            show3List.clear();
                            show3List.addAll(GsonUtils.getPersons(data, Follow3Bean.class));
                            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            recyclerView.setAdapter(follow3Adapter);
                            follow3Adapter.replaceData(show3List);
                        } else {
                            show3List.addAll(GsonUtils.getPersons(data, Follow3Bean.class));
                            follow3Adapter.replaceData(show3List);
                        }
                        if (show3List.size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        break;
                    case 4:
                        if (isRefresh) {
                            show4List.clear();
                            show4List.addAll(GsonUtils.getPersons(data, Follow4Bean.class));
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(follow4Adapter);
                            follow4Adapter.replaceData(show4List);
                        } else {
                            show4List.addAll(GsonUtils.getPersons(data, Follow4Bean.class));
                            follow4Adapter.replaceData(show4List);
                        }
                        if (show4List.size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String errer, int resquestCode) {
        // Closes the indicator and clears the loading state. The lists stay as they are, and a
        // failed load-more takes its page back, so the next one asks for it again.
        smartRefresh.closeHeaderOrFooter();
        showComplete();
        if (!isRefresh) {
            page--;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position 0 to 3 maps to isType 1 to 4; for example, the third tab (position 2) gives
        // type 3, which is shown as a grid.
        isType = tab.getPosition() + 1;
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so from page 1 this asks for page 2; the error
        // handler takes it back if that request fails.
        isRefresh = false;
        page++;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is valid only in the list belonging to the reporting adapter, hence the
        // identity check before indexing.
        if (adapter == follow1Adapter) {
            startActivity(new Intent(getActivity(), ZBLivePlayerActivity.class).putExtra("home_id", show1List.get(position).getUser_home_id()).putExtra("judge", show1List.get(position).getJudge()));
        } else if (adapter == follow2Adapter) {
            startActivity(new Intent(getActivity(), ShopsDetailsActivity.class).putExtra("id", show2List.get(position).getUserid()));
        } else if (adapter == follow3Adapter) {
            startActivity(new Intent(getActivity(), XSPLivePlayerActivity.class).putExtra("small_video_id", show3List.get(position).getSmall_video_id()));
        } else if (adapter == follow4Adapter) {
            startActivity(new Intent(getActivity(), DetailPageActivity.class).putExtra("id", show4List.get(position).getShopid()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Unfollowing needs confirmation in a dialog; choosing cancel leaves everything as it was.
        new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否取消关注")
                .setCancel("暂不取消")
                .setConfirm("确定取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Adapter and position are captured at tap time and used only when the
                        // user confirms.
                        if (adapter == follow1Adapter) {
                            canelGZ(show1List.get(position).getUserid());
                        } else if (adapter == follow2Adapter) {
                            canelGZ(show2List.get(position).getUserid());
                        } else if (adapter == follow3Adapter) {
                            canelGZ(show3List.get(position).getUserid());
                        } else if (adapter == follow4Adapter) {
                            canelGZ(show4List.get(position).getUserid());
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Sends userid, attentionUserid and status "1" through the Retrofit service asynchronously;
     * after a verified success it reloads page 1 of the current tab so the removed item
     * disappears.
     */
    public void canelGZ(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("userid", "" + UserBean().getAppUser().getUserid());
        param.put("attentionUserid", id);
        param.put("status", "1");
        CreateRequestEntity.getWebService().updateAttention(param).enqueue(new Callback<BaseResult<Integer>>() {
            @Override
            public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    isRefresh = true;
                    page = 1;
                    getData();
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {
            }
        });
    }
}
