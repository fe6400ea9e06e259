/*
 * Shows the signed-in user's evaluations as a paged list with pull-to-refresh and load-more, and
 * lets the user send one evaluation off through a second request. Both requests go through the
 * presenter. The presenter asks setPublicInterfaceData for each request body, then reports back
 * through onPublicInterfaceSuccess or onPublicInterfaceError. The request-type constant routes
 * every one of these steps. The fields page and isRefresh are shared by the refresh and load-more
 * handlers and the result handlers. evaid carries the tapped evaluation's id from the click to the
 * body builder.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.CuiPicBean;
import com.cn.melvono.bean.EvaluateListBean;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.helper.OnItemChildClick;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.MyEvaluationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyEvaluationActivity extends MyActivity implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener, OnItemChildClick, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyEvaluationAdapter adapter;
    /**
     * Holds every row loaded so far across pages. It is handed whole to the adapter after each
     * load, so a row's position here matches its adapter position.
     */
    private List<EvaluateListBean> list = new ArrayList<>();
    private PublicInterfaceePresenetr presenetr;
    /**
     * True when the pending list request starts over from page 1. A successful result then drops
     * the old rows before adding the new ones.
     */
    private boolean isRefresh = true;
    /**
     * The 1-based page number sent to the server. Each page holds 10 rows, matching the "rows"
     * value in the request body.
     */
    private int page = 1;
    /**
     * Set when a row's to_cui button is tapped, and read back when the presenter asks for that
     * request's body.
     */
    private String evaid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluation;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        adapter = new MyEvaluationAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Two click routes: setChildClick delivers taps on a row's media items to clickChildItem,
        // and the item-child listener delivers taps on buttons such as to_cui.
        adapter.setChildClick(this);
        adapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Each request shows the loading state. Both result handlers end it with showComplete.
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectAllEvaluateByUserid, Constant.selectAllEvaluateByUserid);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.to_cui) {
            showLoading();
            evaid = list.get(position).getEvaluate_id();
            presenetr.getPostTokenRequest(getActivity(), ServerUrl.addBaskSingleUserid, Constant.addBaskSingleUserid);
        }
    }

    @Override
    public void clickChildItem(List<CuiPicBean> showList, int position) {
        if (showList.get(position).isVideo()) {
            PlayVideoActivity.start(getActivity(), showList.get(position).getShowData());
        } else {
            // Example: showList = [video, img, img] and position 2. pic then holds 2 images, the
            // offset is 3 - 2 = 1, and the viewer opens at index 1.
            ArrayList<String> pic = new ArrayList<>();
            for (int i = 0; i < showList.size(); i++) {
                if (!showList.get(i).isVideo()) {
                    pic.add(showList.get(i).getShowImg());
                }
            }
            // The video, if any, comes first, so the tapped picture moves up by one.
            ImageActivity.start(getActivity(), pic, position - (showList.size() - pic.size()));
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int webUrlType) {
        Map<String, Object> map = new HashMap<>();
        switch (webUrlType) {
            case Constant.selectAllEvaluateByUserid:
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("page", page);
                map.put("rows", "10");
                return map;
            case Constant.addBaskSingleUserid:
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("evaid", evaid);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int webUrlType) {
        showComplete();
        // Stops whichever indicator is running, the refresh header or the load-more footer.
        smartRefreshLayout.closeHeaderOrFooter();
        switch (webUrlType) {
            case Constant.selectAllEvaluateByUserid:
                if (isRefresh) {
                    list.clear();
                }
                // On load-more the parsed page is appended to the rows already shown.
                list.addAll(GsonUtils.getPersons(result, EvaluateListBean.class));
                adapter.replaceData(list);
                // The empty state depends on the accumulated rows. An empty later page keeps the
                // earlier rows on screen.
                if (list.size() == 0) {
                    showEmpty();
                } else {
                    showComplete();
                }
                break;
            case Constant.addBaskSingleUserid:
                // A successful send only shows a notice; the list is not reloaded.
                toast("晒单成功,请等待审核");
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int webUrlType) {
        smartRefreshLayout.closeHeaderOrFooter();
        showComplete();
        // Example: after a failed refresh with 23 rows shown, page becomes (23 + 9) / 10 = 3, so
        // load-more then sends 4. With no rows, page becomes 0 and load-more sends 1.
        if (webUrlType == Constant.selectAllEvaluateByUserid) {
            // A failed load-more asks for the same page again. After a failed refresh the rows
            // shown stay, so the next load-more asks for the page after them (10 rows a page).
            page = isRefresh ? (list.size() + 9) / 10 : page - 1;
        }
        // The server's text is shown for a failure of either request type.
        toast(result);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The increment happens before the request, so the body builder reads the new page number.
        page++;
        getData();
    }
}
