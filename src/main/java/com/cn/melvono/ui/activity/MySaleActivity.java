/*
 * Shows the signed-in user's sale listings as a paged list with pull-to-refresh and load-more.
 * onResume, onRefresh and onLoadMore set loadType and pagerIndex and then call inData. The
 * asynchronous callback of inData reads those two fields to decide whether to replace or extend
 * infos, or how to undo a failed request. Tapping a row opens DetailPageActivity for that row's
 * shop id, read from the same infos list the adapter shows.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.cn.melvono.R;
import com.cn.melvono.bean.InfoListBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.adapter.MySaleAdapter;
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

// 我的出售
public class MySaleActivity extends MyActivity implements OnRefreshListener,OnLoadMoreListener {

    /**
     * The adapter is handed the whole list on each load: page 1 replaces it, later pages are
     * appended to it first.
     */
    private ListView mlistview;
    private MySaleAdapter mAdapter;
    private List<InfoListBean.Info> infos=new ArrayList<>();
    /**
     * Page number sent to the server as text. It starts at 1, and onLoadMore increments it before
     * the request is sent.
     */
    private int pagerIndex = 1;
    /**
     * 0 marks a pull-to-refresh and 1 marks a load-more; the failure paths in inData use it to
     * choose how to recover.
     */
    private int loadType = 0;
    private SmartRefreshLayout smartRefreshLayout;


    @Override
    protected void initView() {
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {

    }

    private void initViews() {
        setTitle("我出售的");
        mlistview = (ListView)findViewById(R.id.mlist);
        mAdapter = new MySaleAdapter(this);
        mlistview.setAdapter(mAdapter);

        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i indexes infos, which is the same list last handed to the adapter,
                // so the row and its shop id line up.
                startActivityForResult(new Intent(MySaleActivity.this, DetailPageActivity.class).
                                putExtra("id",infos.get(i).getShopid()),
                        1);
            }
        });
    }

    /**
     * Runs on every return to this screen, including back from the detail page, and reloads from
     * page 1.
     */
    protected void onResume() {
        super.onResume();
        showLoading();
        // onRefresh ignores its argument; the callbacks use the smartRefreshLayout field, assigned
        // in setListeners.
        onRefresh(smartRefreshLayout);
    }
    private void setListeners() {
        smartRefreshLayout=(SmartRefreshLayout)findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }
    private void inData(){
        // The user id is turned into text by concatenating it to an empty string, as the request
        // takes strings.
        final String user_id = "" + UserBean().getAppUser().getUserid();
        CreateRequestEntity
                .getWebService()
                .selectMySale(user_id,""+pagerIndex)
                .enqueue(new Callback<BaseResult<List<InfoListBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResult<List<InfoListBean>>> call, Response<BaseResult<List<InfoListBean>>> response) {
                        showComplete();
                        if (ResultVerifier.isSucceed(response)) {
                            // Ends whichever indicator is showing, the refresh header or the
                            // load-more footer.
                            smartRefreshLayout.closeHeaderOrFooter();
                            // Only the first element of data is read; page 1 replaces infos and
                            // later pages are appended.
                            if (pagerIndex == 1) {
                                infos=response.body().data.get(0).getList();
                            } else {
                                infos.addAll(response.body().data.get(0).getList());
                            }
                            mAdapter.setData(infos);
                            if(infos.size()==0){
                                showEmpty();
                            }else{
                                showComplete();
                            }
                        }else{
                            // On a failed load-more, the page is stepped back so the next
                            // load-more asks for it again. For example, a failed page 3 leaves
                            // pagerIndex at 2, and the next pull up requests 3 again.
                            if (loadType==0){
                                smartRefreshLayout.finishRefresh(false);
                            }else if (loadType==1){
                                pagerIndex--;
                                smartRefreshLayout.closeHeaderOrFooter();
                            }
                            if(infos.size()==0){
                                showEmpty();
                            }else{
                                showComplete();
                            }
                            // Shows the server-side error message built from the response.
                            ToastUtils.show(ResultVerifier.serceErrers(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult<List<InfoListBean>>> call, Throwable t) {
                        showComplete();
                        // Same recovery as an unsuccessful response, but the empty or complete
                        // state is not re-evaluated here.
                        if (loadType==0){
                            smartRefreshLayout.finishRefresh(false);
                        }else if (loadType==1){
                            pagerIndex--;
                            smartRefreshLayout.closeHeaderOrFooter();
                        }
                        ResultVerifier.systerErrers(t);
                    }
                });
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        loadType=0;
        // A refresh always restarts from page 1, so the response replaces infos instead of
        // appending to it.
        pagerIndex=1;
        inData();
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
        loadType=1;
        // Incremented before the request; the failure paths in inData undo this.
        pagerIndex=pagerIndex+1;
        inData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mysale;
    }

}
