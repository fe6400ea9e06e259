/*
 * Shows the user's liked videos as a list with pull-to-refresh and load-more. getData asks the
 * presenter to post to the selectMyPraise endpoint. The presenter pulls the parameters from
 * setPublicInterfaceData and answers through onPublicInterfaceSuccess or onPublicInterfaceError.
 * The refresh and load-more handlers set page and isRefresh before each call. Those two fields
 * decide which page is fetched and whether the old rows are dropped.
 */
package com.cn.melvono.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.bean.VideoBean;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.VideoListAdapter;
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
 * 我的点赞
 */
public final class AppreciateActivity extends MyActivity implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Created in initView with this screen as its callback target.
     */
    PublicInterfaceePresenetr presenetr ;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private VideoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    protected int getTitleId() {
        return R.id.title_bar;
    }

    @Override
    protected void initData() {
    }

    /**
     * Holds the last parsed page, while showList holds every row loaded so far and is what the
     * adapter shows.
     */
    private VideoBean bean = new VideoBean();

    private List<VideoBean.ListBean> showList = new ArrayList<>();
    @Override
    protected void initView() {
        setTitle("我的点赞");
        setLeftTitle("返回");
        presenetr = new PublicInterfaceePresenetr(this);

        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        adapter = new VideoListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getData();
    }

    /**
     * True for the first load or a pull-to-refresh and false for load-more; page counts from 1.
     */
    private boolean isRefresh = true;
    private int page = 1;
    private void getData() {
        showLoading();
        presenetr.getPostTokenRequest(this, ServerUrl.selectMyPraise,Constant.selectMyPraise);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case Constant.selectMyPraise:
                // Sent as "pages"; for example, the second load-more after a refresh sends 3.
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("pages", page);
                break;

            default:
                // Request codes other than selectMyPraise get null instead of a map.
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceError(String result, int requestCode) {
        showComplete();
        // Stops whichever spinner is running, header or footer.
        smartRefresh.closeHeaderOrFooter();
        if (!isRefresh) {
            // Undoes the increment from onLoadMore, so the same page is asked for again.
            page--;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        showComplete();
        smartRefresh.closeHeaderOrFooter();
        switch (requestCode) {
            case Constant.selectMyPraise:
                if(isRefresh){
                    // Rows are cleared before parsing, so a refresh with a blank reply still
                    // empties the list.
                    showList.clear();
                    adapter.replaceData(showList);
                }
                // A blank or literal "null" body skips parsing and leaves the rows as they are.
                if (result != null && !result.equals("null") && !result.equals("")) {
                    bean = GsonUtils.getPerson(result, VideoBean.class);
                    showList.addAll(bean.getList());
                    adapter.replaceData(showList);
                    // The empty view appears only when no rows remain in total, not when just a
                    // later page comes back empty.
                    if (showList.size()==0){
                        showEmpty();
                    }else {
                        showComplete();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 and flagging a refresh makes the reply replace the list instead of
        // being appended to it.
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page++;
        getData();
    }
}
