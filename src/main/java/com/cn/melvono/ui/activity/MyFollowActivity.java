/*
 * Lists the accounts the signed-in user follows, page by page, with pull-to-refresh and load-more.
 * Tapping an entry whose stream is live opens the live player. Requests go through the presenter,
 * which takes the request body from setPublicInterfaceData and reports back through the success or
 * error handler. page and isRefresh tie the swipe handlers to those results. Unlike the evaluation
 * list, this request sends its page number under the key "pages" and uses the token-bearing call.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.FollowBean;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.GZAdapter;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注
 */
public final class MyFollowActivity extends MyActivity implements PublicInterfaceView,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private GZAdapter adapter;
    PublicInterfaceePresenetr presenetr;
    /**
     * Holds the most recently parsed page. It is replaced on each successful load.
     */
    private FollowBean bean = new FollowBean();
    /**
     * Accumulates every followed entry loaded so far. Tap positions index into it.
     */
    private List<FollowBean.ListBean> showList = new ArrayList<>();

    private boolean isRefresh = true;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    protected void initView() {
        setTitle("我的关注");
        setLeftTitle("返回");
        presenetr = new PublicInterfaceePresenetr(this);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        adapter = new GZAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first page is requested here, once the adapter is attached.
        getData();
    }

    private void getData() {
        showLoading();
        presenetr.getPostTokenRequest(this, ServerUrl.selectAppUserAttentionByUserid, Constant.selectAppUserAttentionByUserid);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An is_streaming value of 1 opens the player with that entry's home_id and judge.
                // Any other value only shows a notice.
                if (showList.get(position).getIs_streaming() == 1) {
                    startActivity(new Intent(MyFollowActivity.this, ZBLivePlayerActivity.class).putExtra("home_id", showList.get(position).getUser_home_id())
                            .putExtra("judge", showList.get(position).getJudge()));
                } else {
                    toast("直播已结束");
                }
            }
        });
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int webUrlType) {
        Map<String, Object> map = new HashMap<>();
        switch (webUrlType) {
            case Constant.selectAppUserAttentionByUserid:
                map.put("userid", UserBean().getAppUser().getUserid());
                // The page number goes under the key "pages" for this request.
                map.put("pages", page);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int webUrlType) {
        showComplete();
        smartRefresh.closeHeaderOrFooter();
        switch (webUrlType) {
            case Constant.selectAppUserAttentionByUserid:
                // A refresh empties the adapter before parsing. A refresh with a blank body
                // therefore leaves the list blank.
                if (isRefresh) {
                    showList.clear();
                    adapter.replaceData(showList);
                }
                // A null, empty or literal "null" body skips parsing and leaves the rows as they
                // are.
                if (result != null && !result.equals("null") && !result.equals("")) {
                    bean = GsonUtils.getPerson(result, FollowBean.class);
                    // A load-more appends the new page to the entries already held.
                    showList.addAll(bean.getList());
                    adapter.replaceData(showList);
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int webUrlType) {
        showComplete();
        smartRefresh.closeHeaderOrFooter();
        if (!isRefresh) {
            // Undoes the increment from onLoadMore, so the same page is asked for again.
            page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Page 1 is requested again; the old rows are cleared only once that result arrives.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The increment happens before the request, so the body carries the new page number.
        page++;
        getData();
    }
}
