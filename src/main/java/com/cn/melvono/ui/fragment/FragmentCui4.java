/*
 * Shows the rows returned by the selectActivityList request in a paged list, 10 rows a page, with
 * pull-to-refresh and load-more; rows have no tap handling here. The presenter reads the
 * parameters from setPublicInterfaceData and answers through the success or error callback. The
 * page and isRefresh fields, set before each request, tell the reply whether to replace or append
 * the rows. Only one request is ever sent, so the reply callbacks do not look at the flag.
 */
package com.cn.melvono.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.bean.selectActivityListBean;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.adapter.Cui4Adapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCui4 extends MyLazyFragment<HomeActivity> implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cui;
    }

    public static FragmentCui4 newInstance() {
        return new FragmentCui4();
    }


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Bound to this view in initView, so replies come back to the callbacks below.
     */
    private PublicInterfaceePresenetr presenetr;
    private Cui4Adapter adapter;

    private List<selectActivityListBean> list = new ArrayList<>();
    /**
     * True when the next reply replaces the rows, false when it appends them.
     */
    private boolean isRefresh = true;
    /**
     * Page number sent with each request, starting at 1.
     */
    private int page = 1;

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        adapter = new Cui4Adapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);}

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectActivityList, Constant.selectActivityList);
    }

    @Override
    public boolean isStatusBarEnabled() {
        //使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        getData();
    }

    /**
     * Asks for the next page and marks the reply to be appended; onPublicInterfaceError rolls page
     * back if it fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page++;
        getData();
    }

    /**
     * Only page and rows are sent; ids other than selectActivityList get null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int id) {
        Map<String, Object> params = new HashMap<>();
        switch (id) {
            case Constant.selectActivityList:
                params.put("page", page);
                params.put("rows", "10");
                break;
            default:
                return null;
        }

        return params;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int flag) {
        showComplete();
        smartRefreshLayout.closeHeaderOrFooter();

        // Only a refresh clears the rows, so 10 rows followed by a 3-row page gives 13.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(GsonUtils.getPersons(data, selectActivityListBean.class));

        // The empty view shows only when no rows remain at all, so an empty load-more page keeps
        // the rows already shown.
        if (list.size() == 0) {
            showEmpty();
        } else {
            showComplete();
        }

        adapter.replaceData(list);

    }

    @Override
    public void onPublicInterfaceError(String data, int flag) {
        // Closes the spinner and the loading state and shows the server's message.
        smartRefreshLayout.closeHeaderOrFooter();
        showComplete();
        // A failed load-more asks for the same page again. After a failed refresh the rows shown
        // stay, so the next load-more asks for the page after them (10 rows a page).
        page = isRefresh ? (list.size() + 9) / 10 : page - 1;
        toast(data);
    }
}
