/*
 * Lists the signed-in user's goods ten rows a page, with pull-to-refresh and load-more, and lets
 * the user check rows and delete them. Each request through the presenter carries a Constant flag:
 * setPublicInterfaceData builds its parameters, and the success and error callbacks switch on the
 * same flag. The right title text and the button text double as mode state. "管理" and "发布宝贝" mean
 * browsing, while "删除" and "删除宝贝" mean choosing rows. listBeans is the list behind the adapter, so
 * positions from adapter callbacks index it.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.GoodsDetailBean;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.MyGoodsAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description :商品列表页面
 */
public final class GoodsListActivity extends MyActivity implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener, MyGoodsAdapter.onCheckedChangeListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.button)
    Button button;
    private MyGoodsAdapter adapter;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Mutated in place and handed to the adapter with replaceData after each change; each item's
     * del flag records whether it is checked for deletion.
     */
    private List<GoodsDetailBean> listBeans = new ArrayList<>();
    /**
     * True means the next list result replaces the rows; false means it is appended.
     */
    private boolean isRefresh = true;
    /**
     * 1-based page sent with the list request; onRefresh resets it and onLoadMore advances it
     * before calling initData.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initView() {
        setTitle("添加商品");
        setRightTitle("管理");

        smartRefresh.setOnRefreshListener(this);//刷新监听
        smartRefresh.setOnLoadMoreListener(this);//加载监听
        presenetr = new PublicInterfaceePresenetr(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGoodsAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped item's detail page, passing its shop id as the extra "id".
                startActivity(new Intent(GoodsListActivity.this, DetailPageActivity.class).putExtra("id", listBeans.get(position).getShopid()));
            }
        });
    }

    @Override
    protected void initData() {
        showLoading();
        // Sends whatever page the caller last set; with the initial values this loads page 1 and
        // replaces the list.
        presenetr.getPostRequest(this, ServerUrl.selectShopListByUserid, Constant.selectShopListByUserid);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The current right title decides the mode. Both branches clear all checks first, and any
        // other title is ignored.
        switch (((TextView) view).getText().toString()) {
            case "管理":
                setRightTitle("删除");
                refreshData(false);
                button.setText("删除宝贝");
                adapter.isShow(true);
                break;
            case "删除":
                setRightTitle("管理");
                refreshData(false);
                button.setText("发布宝贝");
                adapter.isShow(false);
                break;
        }
    }

    private void refreshData(boolean b) {
        for (int i = 0; i < listBeans.size(); i++) {
            listBeans.get(i).setDel(b);
        }
        // Pushes the updated flags so the adapter shows them.
        adapter.replaceData(listBeans);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int flagCode) {
        Map<String, Object> map = new HashMap<>();
        switch (flagCode) {
            case Constant.selectShopListByUserid://列表
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("page", page);
                // Fixed page size of 10, which the page arithmetic in onPublicInterfaceError also
                // assumes.
                map.put("rows", 10);
                break;
            case Constant.delShop:
                List<Integer> shopIds = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isDel()) {
                        // Shop ids are sent as integers; a shopid that is not a decimal number
                        // makes Integer.valueOf throw NumberFormatException.
                        shopIds.add(Integer.valueOf(listBeans.get(i).getShopid()));
                    }
                }
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("data", shopIds);
                break;
            default:
                // Flags this screen does not send get no parameters.
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String interfaceResult, int flagCode) {
        // Both the refresh indicator and loading are closed first, whichever request finished.
        smartRefresh.closeHeaderOrFooter();
        showComplete();
        switch (flagCode) {
            case Constant.selectShopListByUserid://列表
                if (isRefresh) {
                    listBeans.clear();
                }
                // For example, a load-more of page 2 with 10 rows shown and 10 returned leaves 20
                // rows, while a refresh leaves only the returned rows.
                listBeans.addAll(GsonUtils.getPersons(interfaceResult, GoodsDetailBean.class));
                adapter.replaceData(listBeans);
                break;
            case Constant.delShop://删除
                // After a delete, the list is loaded again from page 1 through the 1018 request.
                onRefresh(smartRefresh);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int flagCode) {
        smartRefresh.closeHeaderOrFooter();
        showComplete();
        if (flagCode == Constant.selectShopListByUserid) {
            // A failed load-more asks for the same page again. After a failed refresh the rows
            // shown stay, so the next load-more asks for the page after them (10 rows a page).
            page = isRefresh ? (listBeans.size() + 9) / 10 : page - 1;
        }
    }


    @OnClick(R.id.button)
    public void onViewClicked() {
        switch (button.getText().toString()) {
            case "发布宝贝":
                // Whatever result PublishGoodsActivity returns, the list is reloaded from page 1.
                startActivityForResult(PublishGoodsActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        onRefresh(smartRefresh);
                    }
                });
                break;
            case "删除宝贝":
                // Sends one delete request if at least one row is checked, then breaks; the
                // request itself gathers every checked id in setPublicInterfaceData. With nothing
                // checked, no request is sent.
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isDel()) {
                        presenetr.getPostTokenRequest(this, ServerUrl.delShop, Constant.delShop);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page++;
        initData();
    }

    @Override
    public void checkedChange(int position, boolean b) {
        // The adapter's position is used as an index into listBeans, whose order the adapter shows
        // after each replaceData.
        listBeans.get(position).setDel(b);
    }


}
