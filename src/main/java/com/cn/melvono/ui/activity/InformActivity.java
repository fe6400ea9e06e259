/*
 * Shows the current user's announcements in a pull-to-refresh, paged list. initView sets up the
 * adapter and the refresh layout. onResume and a pull-down go through onRefresh, which resets to
 * page 1. A pull-up goes through onLoadMore, which advances the page. Both call inData, which
 * posts the user id and page number and then either replaces or appends to listBean before handing
 * it to the adapter. The fields pagerIndex, loadType and totalPage tie each request to how its
 * reply is merged, and a failed load-more rolls pagerIndex back so the same page is requested next
 * time.
 */
package com.cn.melvono.ui.activity;

import android.widget.ListView;

import androidx.annotation.NonNull;

import com.cn.melvono.R;
import com.cn.melvono.bean.InformBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.adapter.NoticeAdapter;
import com.hjq.toast.ToastUtils;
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

public class InformActivity extends MyActivity  implements OnRefreshListener, OnLoadMoreListener {

    private ListView mlistview;
    private NoticeAdapter mAdapter;
    private List<InformBean.ListBean> listBean=new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * 1-based page number sent as "pages"; set to 1 by onRefresh, incremented by onLoadMore and
     * decremented again if that load fails.
     */
    private int pagerIndex=1;
    /**
     * 0 means the reply replaces the list (refresh), 1 means it is appended (load more); it is
     * read when the reply arrives, not when the request is sent.
     */
    private int loadType=0;
    /**
     * Page count from the last refresh reply; only the refresh branch updates it, and onLoadMore
     * compares pagerIndex against it.
     */
    private int totalPage=0;
    private InformBean infos;//JSON解析

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inform;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
      initViews();
      setListeners();
    }

    private void initViews() {
        setTitle("系统消息");
        mlistview=findViewById(R.id.mlist);
        mAdapter=new NoticeAdapter(this);
        mlistview.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, replacing the list.
        onRefresh(smartRefreshLayout);
    }

    private void setListeners() {
        smartRefreshLayout=findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    private void inData() {
        showLoading();
        Map map = new HashMap<>();
        // All values are sent as strings; the user id comes from the stored login returned by
        // UserBean().
        map.put("userid", UserBean().getAppUser().getUserid() + "");
        map.put("pages",pagerIndex+"");
        CreateRequestEntity.getWebService().announcement(map).enqueue(new Callback<BaseResult<InformBean>>() {
            @Override
            public void onResponse(Call<BaseResult<InformBean>> call, Response<BaseResult<InformBean>> response) {
                showComplete();
                // Ends whichever header or footer animation started this call, for both successful
                // and unsuccessful replies.
                smartRefreshLayout.closeHeaderOrFooter();
                if (ResultVerifier.isSucceed(response)) {
                    // Refresh: takes totalPage from this reply and replaces the accumulated list
                    // with page 1.
                    if (loadType==0){
                        infos=response.body().data;
                        totalPage=infos.getTotalPage();
                        listBean.clear();
                        listBean.addAll(infos.getList());
                        mAdapter.setData(listBean);
                    }else{
                        // Load more: appends the next page; totalPage keeps the value from the
                        // last refresh.
                        infos=response.body().data;
                        listBean.addAll(infos.getList());
                        mAdapter.setData(listBean);

                    }
                    // The empty view appears only when nothing has accumulated, for example a
                    // refresh that returns an empty list.
                    if (listBean.size() == 0) {
                        showEmpty();
                    } else {
                        showComplete();
                    }
                } else {
                    // Undoes the increment so that retrying load more asks for the same page
                    // again.
                    if (loadType==1){
                        pagerIndex=pagerIndex-1;
                    }
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<InformBean>> call, Throwable t) {
                showComplete();
                smartRefreshLayout.closeHeaderOrFooter();
                if (loadType==1){
                    // Undoes the increment from onLoadMore, as an unsuccessful response does.
                    pagerIndex=pagerIndex-1;
                }
                ResultVerifier.systerErrers(t);
            }
        });

    }

    /**
     * The refreshLayout argument is not used, which is why onResume can pass the field directly.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType=0;
        pagerIndex=1;
        inData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType=1;
        // With totalPage 3, successive pulls fetch pages 2 and 3; at pagerIndex 3 a toast is shown
        // and the footer is closed instead of requesting page 4.
        if (totalPage==pagerIndex){
            ToastUtils.show("没有啦");
            smartRefreshLayout.closeHeaderOrFooter();
        }else{
            pagerIndex++;
            inData();
        }
    }

}
