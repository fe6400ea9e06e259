/*
 * Shows the user's history under two tabs, live rooms and short videos, paged with pull-to-refresh
 * and load-more. A right-title action clears the history on the server. One RecyclerView serves
 * both tabs. The tab index, isType, is sent as "status", and it picks which bean is parsed and
 * which adapter is attached. Selecting a tab resets to page 1, empties both lists and reloads.
 * Tapping a live room first joins its Tencent IM group, then opens the player. Clearing goes
 * straight through the Retrofit service rather than the presenter. On success it empties only the
 * current tab's list and sets the stored footprint count to 0.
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
import com.cn.melvono.bean.LiveBean;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.bean.VideoBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.LiveListAdapter;
import com.cn.melvono.ui.adapter.VideoListAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 我的足迹
 */
public final class MyFootActivity extends MyActivity implements PublicInterfaceView,
        OnRefreshListener, OnLoadMoreListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.mytab)
    TabLayout mytab;
    /**
     * Both adapters are kept alive for the whole screen, and whichever matches the loaded tab is
     * attached to the RecyclerView.
     */
    private LiveListAdapter liveAdapter;
    private VideoListAdapter videoAdapter;
    PublicInterfaceePresenetr presenetr;
    private LiveBean liveBean = new LiveBean();
    private List<LiveBean.ListBean> showLiveList = new ArrayList<>();//直播
    private VideoBean videoBean = new VideoBean();
    private List<VideoBean.ListBean> showVideoList = new ArrayList<>();//视频

    /**
     * The selected tab's position: 0 for live rooms and 1 for short videos. It is sent as "status"
     * and chooses the parse branch.
     */
    private int isType = 0;
    private boolean isRefresh = true;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foot;
    }

    @Override
    protected void initView() {
        setTitle("我的足迹");
        setLeftTitle("返回");
        setRightTitle("清空");
        titleBar.setRightColor(getResources().getColor(R.color.mainColor));
        presenetr = new PublicInterfaceePresenetr(this);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        liveAdapter = new LiveListAdapter(this);
        videoAdapter = new VideoListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registered before any tab exists, so the tabs added in initData report their selection
        // here.
        mytab.addOnTabSelectedListener(this);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Joins the room's IM group with an empty reason. The player opens on success, and
                // also on error code 10013. Code 6014 asks the user to log in, and any other code
                // shows the SDK's message.
                TIMGroupManager.getInstance().applyJoinGroup(showLiveList.get(position).getGroupId(), "", new TIMCallBack() {
                    @Override
                    public void onError(int code, String msg) {
                        switch (code) {
                            case 6014:
                                toast("请登录");
                                break;
                            case 10013:
                                toZBActivity(position);
                                break;
                            default:
                                toast(msg);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        toZBActivity(position);
                    }
                });
                // The footprint list is reloaded from page 1 on every tap, alongside the join
                // request.
                onRefresh(smartRefresh);
            }

            private void toZBActivity(int position) {
                // Reads the row again when the callback runs, and passes its home_id and judge to
                // the player.
                startActivity(new Intent(getActivity(), ZBLivePlayerActivity.class).putExtra("home_id", showLiveList.get(position).getUser_home_id())
                        .putExtra("judge", showLiveList.get(position).getJudge()));
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Map map = new HashMap();
        map.put("userid", "" + UserBean().getAppUser().getUserid());
        CreateRequestEntity.getWebService()
                .delMyFootprint(UserBean().getAppUser().getToken(), map)
                .enqueue(new Callback<BaseResult<String>>() {
                    @Override
                    public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                        if (ResultVerifier.isSucceed(response)) {
                            // Only the list of the tab on screen is emptied; the other tab's list
                            // stays until that tab is selected again.
                            if (isType == 0) {
                                showLiveList.clear();
                                liveAdapter.replaceData(showLiveList);
                            } else {
                                showVideoList.clear();
                                videoAdapter.replaceData(showVideoList);
                            }
                            // The cached user's footprint count is set to 0 and handed to
                            // SaveUserBean, so other screens reading it see an empty history.
                            UserBean bean = UserBean();
                            bean.setFootprintnum(0);
                            SaveUserBean(bean);
                        } else {
                            // When the server refuses, its message is read from the response body;
                            // an HTTP error status, which has no body, shows its code.
                            ToastUtil.toastShortMessage(ResultVerifier.serceErrers(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult<String>> call, Throwable t) {

                    }
                });
    }

    private void getZBData() {
        showLoading();
        // Uses the token-bearing call. The body comes from setPublicInterfaceData and reads isType
        // and page at that moment.
        presenetr.getPostTokenRequest(this, ServerUrl.MyFootprint, Constant.MyFootprint);
    }

    @Override
    protected void initData() {
        // TabLayout selects the first tab added, and onTabSelected then starts the first load.
        mytab.addTab(mytab.newTab().setText("直播"));
        mytab.addTab(mytab.newTab().setText("小视频"));
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int webUrlType) {
        Map<String, Object> map = new HashMap<>();
        switch (webUrlType) {
            case Constant.MyFootprint:
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("status", isType);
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
            case Constant.MyFootprint:
                // A refresh empties both lists, but only the current tab's list is refilled below.
                if (isRefresh) {
                    showLiveList.clear();
                    showVideoList.clear();
                }
                switch (isType) {
                    case 0:
                        liveBean = GsonUtils.getPerson(result, LiveBean.class);
                        // The adapter is attached only here, on each successful load. The
                        // RecyclerView therefore shows the tab whose data just arrived.
                        recyclerView.setAdapter(liveAdapter);
                        showLiveList.addAll(liveBean.getList());
                        liveAdapter.replaceData(showLiveList);
                        // The empty state depends on the accumulated rows, so an empty later page
                        // keeps earlier rows visible.
                        if (showLiveList.size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        break;
                    case 1:
                        videoBean = GsonUtils.getPerson(result, VideoBean.class);
                        recyclerView.setAdapter(videoAdapter);
                        showVideoList.addAll(videoBean.getList());
                        videoAdapter.replaceData(showVideoList);
                        if (showVideoList.size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        break;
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
        // Page 1 is requested again; the rows are cleared only when that result arrives.
        page = 1;
        getZBData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The increment happens before the request, so the body carries the new page number.
        page++;
        getZBData();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        isType = tab.getPosition();
        page = 1;
        showLiveList.clear();
        liveAdapter.replaceData(showLiveList);
        showVideoList.clear();
        videoAdapter.replaceData(showVideoList);
        getZBData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
