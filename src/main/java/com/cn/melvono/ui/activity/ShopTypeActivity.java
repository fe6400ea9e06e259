/*
 * Lists items of one type, whose id comes from the intent under "type_id", in a two-column grid
 * with two tabs. Fetches go through the presenter: getshopData posts, the presenter asks
 * setPublicInterfaceData for the body, and then calls onPublicInterfaceSuccess or
 * onPublicInterfaceError. pagerIndex, loadType, status and list are shared by all of these. Set
 * them before each fetch: refresh and tab changes reset to page 1 and replace the list, and
 * load-more goes to the next page and appends. A praise tap on a child view sends its own request
 * and then reloads from page 1.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.ShopTypeBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.ShopTypeAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShopTypeActivity extends MyActivity implements OnRefreshListener, PublicInterfaceView, OnLoadMoreListener {

    @BindView(R.id.mytab)
    TabLayout mytab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ShopTypeAdapter adapter;
    @BindView(R.id.sousuo)
    FrameLayout sousuo;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Page number sent as "page", starting at 1.
     */
    private int pagerIndex = 1;
    /**
     * Stays -1 when the intent has no "type_id", and then no fetch is started when the screen
     * opens.
     */
    private int type_id = -1;
    /**
     * Backing list for the adapter. Item clicks index into it by adapter position, so it must
     * match what the adapter shows.
     */
    private List<ShopTypeBean> list = new ArrayList<>();
    /**
     * 0 makes the next success replace the list, and 1 makes it append.
     */
    private int loadType = 0;
    /**
     * Selected tab as position + 1: 1 for the first tab, 2 for the second. It is sent as "type"
     * and decides where an item click goes.
     */
    private int status = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        type_id =getIntent().getIntExtra("type_id",-1);
        initViews();
        setListeners();
        // Tab changes and pull-to-refresh still fetch with typeid -1 in that case.
        if (type_id != -1) {
            getshopData();
        }
    }

    private void getshopData() {
        // Sends no parameters itself. The presenter gets the request body by calling
        // setPublicInterfaceData with Constant.selectShopVideoByTypeid.
        presenetr.getPostRequest(this, ServerUrl.selectShopVideoByTypeid, Constant.selectShopVideoByTypeid);
    }

    private void setListeners() {
        mytab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中的回调
                status = tab.getPosition() + 1;
                adapter.setType(status);
                // The list is emptied before the refresh so items from the other tab are not shown
                // or clicked while the new page loads.
                list.clear();
                adapter.replaceData(list);
                onRefresh(smartRefreshLayout);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次选中的回调
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中的回调

            }

        });

    }

    private void initViews() {
        // The tabs are added before setListeners registers the tab listener, so selecting the
        // first tab automatically does not trigger a refresh, and status keeps its starting value
        // 1.
        mytab.addTab(mytab.newTab().setText("商品"));
        mytab.addTab(mytab.newTab().setText("小视频"));
        adapter = new ShopTypeAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Status 1 opens the item's detail page by shop id, status 2 opens the video
                // player by small video id, and any other value does nothing.
                switch (status) {
                    case 1:
                        startActivity(new Intent(ShopTypeActivity.this, DetailPageActivity.class).putExtra("id", list.get(position).getShopid()));
                        break;
                    case 2:
                        startActivity(new Intent(ShopTypeActivity.this, XSPLivePlayerActivity.class).putExtra("small_video_id",list.get(position).getSmall_video_id()));
                        break;
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> map = new HashMap<>();
                // This local status is the item's praise flag, 1 if getIs_praise() is 1 and 0
                // otherwise. It hides the tab field of the same name inside this method.
                int status = list.get(position).getIs_praise() == 1 ? 1 : 0;
                map.put("userid", "" + UserBean().getAppUser().getUserid());
                map.put("videoid", "" + list.get(position).getSmall_video_id());
                map.put("status", "" + status);
                CreateRequestEntity.getWebService().addPraise(userToken(), map).enqueue(new Callback<BaseResult<Integer>>() {
                    @Override
                    public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                        // Any response, without checking its result, reloads page 1 and replaces
                        // the list, so the praise state is shown again from the server. A failure
                        // changes nothing.
                        loadType = 0;
                        pagerIndex = 1;
                        getshopData();
                    }

                    @Override
                    public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

                    }
                });

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadType = 0;
        pagerIndex = 1;
        getshopData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page, e.g. from 2 to 3, and marks the result to be appended.
        loadType = 1;
        pagerIndex++;
        getshopData();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int postType) {
        Map<String, Object> map = new HashMap<>();
        switch (postType) {
            case Constant.selectShopVideoByTypeid:
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("typeid", type_id);
                map.put("page", pagerIndex);
                // Page size is 10 rows.
                map.put("rows", 10);
                map.put("type", status);
                return map;
        }
        // Post types other than this one get no body.
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String success, int postType) {
        // Closes whichever refresh or load-more indicator is showing, before the result is
        // handled.
        smartRefreshLayout.closeHeaderOrFooter();
        switch (postType) {
            case Constant.selectShopVideoByTypeid:
                // After load-more on page 2 with 10 rows per page, the 10 new items are appended
                // to the first 10 and the adapter gets all 20.
                if (loadType == 0) {
                    list.clear();
                }
                list.addAll(GsonUtils.getPersons(success, ShopTypeBean.class));
                adapter.replaceData(list);
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int postType) {
        // Only the indicator is closed, and the page counter stays as onLoadMore set it.
        smartRefreshLayout.closeHeaderOrFooter();
    }
}
