/*
 * Search screen that lists live streams and short videos in a two-column grid, paged through a
 * pull-to-refresh layout. Each request to selectZhiboAndVideo sends the search text, the selected
 * tab position as status, the optional type_id from the intent, and the page held in pagerIndex.
 * Page 1 replaces listData and later pages append to it. onRefresh and onLoadMore set pagerIndex
 * and loadType before each request, and onFailure reads loadType to step back a failed page.
 * Tapping a stream item first joins its chat group through the Tencent IM SDK before opening the
 * player, while a video item opens its player directly.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cn.melvono.R;
import com.cn.melvono.bean.CommodityBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.adapter.HotAdapter;
import com.cn.melvono.ui.adapter.SearchAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeSearchActivity extends MyActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SearchAdapter.OnSearchClickListener{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    /**
     * Tab positions 0, 1 and 2 are sent as status, so the tab order set in initViews is also the
     * value the server receives.
     */
    TabLayout mytab;
    private EditText search;
    private List<CommodityBean.ListBean> listData = new ArrayList<>();
    private GridView mgridview;
    private HotAdapter hotAdapter;
    private SearchAdapter siftshopadapter;
    /**
     * pagerIndex is 1-based; loadType is 0 for a refresh and 1 for a load-more, and only 1 lets
     * onFailure roll the page back.
     */
    private int pagerIndex = 1;
    private int status = 0;
    private final int rows = 10;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * -1 means no category was passed in; the request then sends an empty typeid.
     */
    private int type_id=-1;
    private int loadType = 0;
    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        type_id =getIntent().getIntExtra("type_id",-1);
        findViewById(R.id.navigationLayout).setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        initViews();
        setListeners();
        // With a category from the intent, results load at once using the current, possibly empty,
        // search text. Otherwise the grid stays empty until the user searches, switches tab or
        // pulls to refresh.
        if(type_id!=-1){
            getshopData(search.getText().toString());
        }
    }
    private void getshopData(String searcn){
        Map<String, String> param = new HashMap<>();

        // Every parameter is a string, so numbers are joined to an empty string.
        param.put("userid",""+UserBean().getAppUser().getUserid());
        param.put("status",""+status);
        if(type_id!=-1){
            param.put("typeid", ""+type_id);
        }else{
            param.put("typeid", "");
        }
        param.put("name",searcn);
        param.put("pages", ""+pagerIndex);
        CreateRequestEntity.getWebService().selectZhiboAndVideo(param).enqueue(new Callback<BaseResult<CommodityBean>>() {
            @Override
            public void onResponse(Call<BaseResult<CommodityBean>> call, Response<BaseResult<CommodityBean>> res) {
                // The header or footer closes before the result is checked, so the refresh spinner
                // stops even when the call reports an error.
                smartRefreshLayout.closeHeaderOrFooter();
                if (ResultVerifier.isSucceed(res)) {
                    // A null data body leaves listData and the grid as they were and only shows a
                    // toast.
                    if(res.body().data == null){
                        Toast.makeText(HomeSearchActivity.this, "暂无更多商品", Toast.LENGTH_LONG).show();
                    }else {
                        // On page 1, listData becomes the server's own list object; the next
                        // page's addAll then appends to that same list.
                        if (pagerIndex == 1) {
                            listData = res.body().data.getList();
                            siftshopadapter.setData(listData);
                        } else {
                            listData.addAll(res.body().data.getList());
                            siftshopadapter.setData(listData);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResult<CommodityBean>> call, Throwable t) {
                smartRefreshLayout.closeHeaderOrFooter();
                // A failed load-more takes its page back, so the next pull asks for it again.
                if (loadType == 1) {
                    pagerIndex--;
                }
                ResultVerifier.systerErrers(t);
            }
        });
    }
    private void setListeners() {
        mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                String jsr = "";
                // A judge of 1 or 3 opens ZBLivePlayerActivity after joining the item's group, and
                // 2 opens XSPLivePlayerActivity. Any other value does nothing.
                if(listData.get(position).getJudge()==1||listData.get(position).getJudge()==3){
                    TIMGroupManager.getInstance().applyJoinGroup(listData.get(position).getGroupId(), jsr, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            //接口返回了错误码 code 和错误描述 desc，可用于捕获在异步中的异常
                            switch (code){
                                // Error code 10013 opens the player just as success does; 6014
                                // prompts the user to log in; any other code shows the SDK's
                                // description.
                                case 10013:
                                    toZBActivity(position);
                                    break;
                                case 6014:
                                    toast("请登录");
                                    break;
                                default:
                                    toast(desc);
                                    break;
                            }
                        }
                        @Override
                        public void onSuccess() {
                            toZBActivity(position);
                        }
                    });
                }else if(listData.get(position).getJudge()==2){
                    // user_home_id travels as small_video_id here, while toZBActivity sends the
                    // same field as home_id.
                    startActivity(new Intent(HomeSearchActivity.this, XSPLivePlayerActivity.class).putExtra("small_video_id", listData.get(position).getUser_home_id()).putExtra("judge", listData.get(position).getJudge()));
                }

            }
        });

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btnSearch).setOnClickListener(this);

        mytab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The grid is emptied first so results from the old tab do not stay visible while
                // the new request runs from page 1.
                status = tab.getPosition();
                listData.clear();
                siftshopadapter.setData(listData);
                onRefresh(smartRefreshLayout);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Opens the stream player with the item's user_home_id and judge, read from listData at the
     * moment the join callback runs.
     */
    private void toZBActivity(int position) {
        startActivity(new Intent(HomeSearchActivity.this, ZBLivePlayerActivity.class)
                .putExtra("home_id",listData.get(position).getUser_home_id()).putExtra("judge", listData.get(position).getJudge()));
    }

    private void initViews() {
        mytab = (TabLayout) findViewById(R.id.mytab);
        mytab.addTab(mytab.newTab().setText("全部"));
        mytab.addTab(mytab.newTab().setText("直播"));
        mytab.addTab(mytab.newTab().setText("小视频"));
        search = (EditText) findViewById(R.id.search);
        mgridview = (GridView) findViewById(R.id.mgridview);
        hotAdapter = new HotAdapter(HomeSearchActivity.this);
        siftshopadapter = new SearchAdapter(HomeSearchActivity.this);
        mgridview.setAdapter(siftshopadapter);
        siftshopadapter.setOnSearchClickListener(this);
        // Two columns; the grid item layout comes from SearchAdapter.
        mgridview.setNumColumns(2);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;

            case R.id.btnSearch:
                // The direct call below uses whatever pagerIndex is current. autoRefresh(1000)
                // then starts a refresh after a one-second delay, which runs onRefresh and
                // requests page 1 again.
                String searcn = search.getText().toString();
                getshopData(searcn);
                smartRefreshLayout.autoRefresh(1000);
                break;
        }
    }

    @Override
    public void zhiboClickListener(int position) {

    }

    /**
     * Sends the praise state, then reloads from page 1 whatever the reply, so the item's praise
     * state comes from the server.
     */
    @Override
    public void shipinClickListener(int position,int praise) {
        Map<String, String> param = new HashMap<>();

        param.put("userid",""+UserBean().getAppUser().getUserid());
        // The item's user_home_id is sent as the video id, and the praise value from the adapter
        // is sent as status.
        param.put("videoid",""+ listData.get(position).getUser_home_id());
        param.put("status",""+praise);
        ToastUtils.show("Is_praise = "+listData.get(position).getIs_praise()+"     dianZan = "+praise);
        CreateRequestEntity.getWebService().addPraise(userToken(),param).enqueue(new Callback<BaseResult<Integer>>() {
            @Override
            public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> res) {
                onRefresh(smartRefreshLayout);
            }

            @Override
            public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting loadType to 0 keeps a failed refresh from decrementing pagerIndex below 1.
        loadType = 0;
        pagerIndex = 1;
        getshopData(search.getText().toString());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType = 1;
        // The page is advanced before the request; if the request fails, onFailure steps it back.
        // Example: a failed request for page 3 leaves pagerIndex at 2.
        pagerIndex++;
        getshopData(search.getText().toString());
    }
}
