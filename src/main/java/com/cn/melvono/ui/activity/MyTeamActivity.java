/*
 * Shows the signed-in user's team members as a paged list with pull-to-refresh and load-more.
 * onResume, onRefresh and onLoadMore set loadType and pagerIndex and then call inData. The
 * asynchronous callback of inData reads those two fields to replace or extend infos, or to undo a
 * failed load-more. infos starts as null, and the callback must handle that before it can append.
 */
package com.cn.melvono.ui.activity;

import android.widget.ListView;

import androidx.annotation.NonNull;

import com.cn.melvono.R;
import com.cn.melvono.bean.InfoListBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.adapter.MyTeamAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 我的团队
public class MyTeamActivity extends MyActivity implements OnRefreshListener,OnLoadMoreListener {

    private ListView mlistview;
    private MyTeamAdapter mAdapter;
    /**
     * Null until the first successful response; the callback checks this before calling addAll.
     */
    private List<InfoListBean.Info> infos;
    /**
     * Page number sent to the server as text, starting at 1.
     */
    private int pagerIndex = 1;
    /**
     * 0 for pull-to-refresh, 1 for load-more; read in the callback to pick the recovery path.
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

    private void initViews(){
        setTitle("我的团队");
        mlistview = (ListView)findViewById(R.id.mlist);
        mAdapter = new MyTeamAdapter(this);
        mlistview.setAdapter(mAdapter);
    }

    /**
     * Reloads on every return to this screen, from page 1.
     */
    protected void onResume() {
        super.onResume();

        // Runs before the first successful load too, so infos is still null when the first
        // response arrives.
        onRefresh(smartRefreshLayout);
    }
    private void setListeners() {
        smartRefreshLayout=(SmartRefreshLayout)findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }
    private void inData(){
        // The loading view is shown for every request, including pull-to-refresh and load-more.
        showLoading();
        final String user_id = "" + UserBean().getAppUser().getUserid();
        CreateRequestEntity
                .getWebService()
                .selectMyTeam(user_id,""+pagerIndex)
                .enqueue(new Callback<BaseResult<List<InfoListBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResult<List<InfoListBean>>> call, Response<BaseResult<List<InfoListBean>>> response) {
                        // Ends the refresh header or load-more footer before the result is
                        // checked, so both outcomes stop the indicator.
                        smartRefreshLayout.closeHeaderOrFooter();
                        showComplete();
                        if (ResultVerifier.isSucceed(response)) {
                            // Page 1 replaces the adapter content; later pages are appended (a
                            // page after a failed first load replaces it).
                            if (pagerIndex == 1 || infos == null) {
                                infos=response.body().data.get(0).getList();
                            } else {
                                infos.addAll(response.body().data.get(0).getList());
                            }
                            mAdapter.setData(infos);

                        }else{
                            // For example, a failed load of page 3 steps pagerIndex back to 2, so
                            // the next pull up asks for 3 again.
                            if (loadType==0){
                                smartRefreshLayout.finishRefresh(false);
                            }else{
                                if (loadType==1){
                                    pagerIndex--;
                                }
                                smartRefreshLayout.closeHeaderOrFooter();
                            }
                            // Shows the server-side error message built from the response.
                            ToastUtils.show(ResultVerifier.serceErrers(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult<List<InfoListBean>>> call, Throwable t) {
                        showComplete();
                        smartRefreshLayout.closeHeaderOrFooter();
                        if (loadType==1){
                            // Rolls back the increment from onLoadMore, as an unsuccessful
                            // response does.
                            pagerIndex--;
                        }
                        ResultVerifier.systerErrers(t);
                    }
                });
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        loadType=0;
        // A refresh restarts from page 1, so the response replaces infos.
        pagerIndex=1;
        inData();
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
        loadType=1;
        // Incremented before the request and stepped back by either failure path.
        pagerIndex=pagerIndex+1;
        inData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

}
