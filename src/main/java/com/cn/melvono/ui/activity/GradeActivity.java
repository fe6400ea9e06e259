/*
 * Shows a shop's reviews as a paged list with pull-to-refresh and load-more. The shop id comes
 * from the launching intent. Every resume and every pull resets to page 1, while load-more raises
 * the page number, and both paths go through inData, which sends the request with the current id
 * and page. A page-1 reply replaces the list and later pages are appended. A failed load-more
 * rolls the page number back so the same page is requested again.
 */
package com.cn.melvono.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cn.melvono.R;
import com.cn.melvono.bean.GradeInfo;
import com.cn.melvono.common.BaseActivty;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.adapter.GradeAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GradeActivity extends BaseActivty implements OnRefreshListener,OnLoadMoreListener {

    /**
     * Rows shown by the adapter: replaced by the reply's list on page 1 and appended to on later
     * pages.
     */
    private List<GradeInfo.ListBean> infos = new ArrayList<>();
    /**
     * 1-based page number sent with each request; onRefresh resets it and onLoadMore raises it.
     */
    private int pagerIndex=1;
    private RecyclerView mlistview;
    private GradeAdapter mAdapter;
    /**
     * 0 for a refresh and 1 for load-more; onFailure reads it to decide whether to undo the page
     * bump.
     */
    private int loadType=0;
    private SmartRefreshLayout smartRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        ButterKnife.bind(this);
        initView();
        setListeners();
    }

    private void initView() {
        setTitle("全部评价");
        // Falls back to -1 when the intent carries no id, and that value is still sent as the shop
        // id.
        id=getIntent().getIntExtra("id",-1);
        mlistview=(RecyclerView) findViewById(R.id.mlist);
        mlistview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GradeAdapter(this);
        mlistview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onRefresh never reads its argument, so the null this field holds on the first resume
        // does not matter.
        onRefresh(smartRefreshLayout);
    }

    private int id;

    private void inData() {
        // The refresh layout is looked up and its listeners reattached on every request, so the
        // field is set before either callback calls closeHeaderOrFooter on it.
        smartRefreshLayout=findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Id and page are sent as strings; for example, shop 7 on page 2 goes out as "7" and "2".
        CreateRequestEntity.getWebService().selectEvaluateByShopid(id+"",pagerIndex+"").enqueue(new Callback<BaseResult<GradeInfo>>() {
            @Override
            public void onResponse(Call<BaseResult<GradeInfo>> call, Response<BaseResult<GradeInfo>> response) {
                dismissProgressDialog();
                smartRefreshLayout.closeHeaderOrFooter();
                if (ResultVerifier.isSucceed(response)) {
                    if (response.body().data!=null) {
                        // A successful reply with null data leaves the list unchanged.
                        if (pagerIndex==1){
                            infos.clear();
                            infos=response.body().data.getList();
                            mAdapter.setNewData(infos);
                        }else {
                            infos.addAll(response.body().data.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<GradeInfo>> call, Throwable t) {
                dismissProgressDialog();
                smartRefreshLayout.closeHeaderOrFooter();
                // Example: on page 1 a load-more raises the index to 2. If that request fails it
                // drops back to 1, so the next load-more asks for page 2 again. A failed refresh
                // needs no rollback because the index is already 1.
                if (loadType==1){
                    pagerIndex--;
                }
                ResultVerifier.systerErrers(t);
            }
        });
    }

    private void setListeners() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType=0;
        pagerIndex=1;
        inData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType=1;
        pagerIndex++;
        inData();
    }
}
