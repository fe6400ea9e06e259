/*
 * Shows one shop's items in a two-column grid, with a follow toggle in the title bar's right
 * action. The shop id comes from intent extra "id". Page loads go through initData: onRefresh
 * resets it to page 1 and replace mode, onLoadMore moves to the next page and appends. Each load
 * also sets the follow state and title. On back, the latest follow state and the caller's
 * "position" extra go back as the result. The caller can then update its own row.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.DetailsShopsBeean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.adapter.DetailsShopsAdapter;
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

public class ShopsDetailsActivity extends MyActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Shop id from the intent. It is sent as "attentionVideoid" when loading and as
     * "attentionUserid" when following.
     */
    String shopBeanId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    List<DetailsShopsBeean.ListBean> dataList = new ArrayList<>();
    DetailsShopsAdapter adapter;
    private int pagerIndex = 1;
    private int follow = 1;
    /**
     * Caller's row index, 4 if not given, sent back unchanged on back.
     */
    private int position = 0;
    /**
     * 0 replaces the list on the next success, and 1 appends to it.
     */
    private int loadType = 0;
    /**
     * Latest follow state from the server. Only 1 is shown as followed, and it is returned to the
     * caller on back.
     */
    private int Is_follow = 0;
    DetailsShopsBeean beean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_shops;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        shopBeanId = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position",4);
        initViews();
        // Loads the first page right away, using pagerIndex 1 and replace mode.
        initData();
    }

    private void initViews() {
        setTitle("商铺详情");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        adapter = new DetailsShopsAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads dataList, which after a refresh is the same list the adapter holds, so
                // positions line up.
                startActivity(new Intent(ShopsDetailsActivity.this, DetailPageActivity.class).putExtra("id", dataList.get(position).getShopid()));
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

        // Logged-out users are sent to login, and no request is made.
        if (isUserLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("userid", "" + UserBean().getAppUser().getUserid());
            // State 2 sends status "0", and every other state, including 1, sends "1".
            if (Is_follow == 2) {
                map.put("status", "0");
            } else {
                map.put("status", "1");
            }
            map.put("attentionUserid", shopBeanId);
            CreateRequestEntity.getWebService().updateAttention(map).enqueue(new Callback<BaseResult<Integer>>() {
                @Override
                public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                    if (ResultVerifier.isSucceed(response)) {
                        // The server's returned value becomes the new state. A 1 shows "已关注" with
                        // a toast, and any other value shows "未关注".
                        Is_follow = response.body().data;
                        if (Is_follow == 1) {
                            setRightTitle("已关注");
                            ToastUtils.show("已关注");
                        } else {
                            setRightTitle("未关注");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

                }
            });
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns the follow state and the caller's row position so the caller can update that
        // row.
        intent.putExtra("Is_follow",Is_follow);
        intent.putExtra("position",position);
        // The result is set before finish so it is delivered with the closing activity.
        setResult(RESULT_OK,intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", "" + UserBean().getAppUser().getUserid());
        map.put("attentionVideoid", "" + shopBeanId);
        // Page number is sent under "pages" as a string.
        map.put("pages", "" + pagerIndex);
        CreateRequestEntity.getWebService().userShop(userToken(), map).enqueue(new Callback<BaseResult<DetailsShopsBeean>>() {
            @Override
            public void onResponse(Call<BaseResult<DetailsShopsBeean>> call, Response<BaseResult<DetailsShopsBeean>> response) {
                if (ResultVerifier.isSucceed(response)) {
                    smartRefreshLayout.closeHeaderOrFooter();
                    if (response.body().data != null) {
                        if (ResultVerifier.isSucceed(response)) {
                            beean = response.body().data;
                            Is_follow = beean.getIs_follow();
                            if (beean.getIs_follow()==1){
                                setRightTitle("已关注");
                            }else {
                                setRightTitle("未关注");
                            }
                            if (loadType == 0) {//刷新
                                // Clears the list the adapter showed before, then takes the
                                // server's list. setNewData gives that same object to the adapter,
                                // so later appends change what it shows.
                                dataList.clear();
                                dataList = beean.getList();
                                adapter.setNewData(dataList);
                            } else {
                                // Appends to the list the adapter already holds, so
                                // notifyDataSetChanged is enough to show the new page.
                                dataList.addAll(beean.getList());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            toast("用户数据为空,请重新登录");
                        }
                    } else {
                        toast("用户数据为空,请重新登录");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult<DetailsShopsBeean>> call, Throwable t) {
                smartRefreshLayout.closeHeaderOrFooter();
                // A failed load-more takes its page back, so the next one asks for it again.
                if (loadType == 1) {
                    pagerIndex--;
                }
                // Reports the network error to the user.
                ResultVerifier.systerErrers(t);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1 in replace mode, so the follow state and the list are both reloaded.
        loadType = 0;
        pagerIndex = 1;
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType = 1;
        // Next page in append mode. A failure takes the page back in onFailure.
        pagerIndex++;
        initData();
    }
}
