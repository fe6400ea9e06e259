/*
 * Shows live-stream rooms grouped by category tabs, in two two-column grids that the user can
 * toggle between. initData wires both grids to adapters over the same zhiboList, and getData then
 * loads the categories into the tab bar and selects one. Tab selection, pull-to-refresh and
 * load-more all lead to getRequestData, which pages through the selected category using the shared
 * wordid, page and isRefresh fields. Tapping an item first asks the IM group manager to join that
 * room's group, then opens the player screen. The header icons open search, messages or
 * evaluations for a logged-in user and the login screen otherwise, while the menu labels ask
 * HomeActivity to switch fragments.
 */
package com.cn.melvono.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.ClassifyBean;
import com.cn.melvono.bean.ZhiboBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.HomeSearchActivity;
import com.cn.melvono.ui.activity.InformActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.MyEvaluationActivity;
import com.cn.melvono.ui.activity.ZBLivePlayerActivity;
import com.cn.melvono.ui.adapter.GridViewzhiboAdapter;
import com.cn.melvono.ui.adapter.ZhiBo2Adapter;
import com.cn.melvono.widget.MyGridView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主直播界面
 */
public class FragmentF extends MyLazyFragment<HomeActivity> implements OnRefreshListener, OnLoadMoreListener, TabLayout.OnTabSelectedListener {

    /**
     * The three menu labels forward taps to onViewClicked, which maps them to fragment indices 4,
     * 5 and 6 in HomeActivity.
     */
    @BindView(R.id.menu_5)
    TextView menu5;
    @BindView(R.id.menu_6)
    TextView menu6;
    @BindView(R.id.menu_7)
    TextView menu7;
    @BindView(R.id.im_search)
    ImageView imSearch;
    @BindView(R.id.im_message)
    ImageView imMessage;
    @BindView(R.id.im_edit)
    ImageView imEdit;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.mytab)
    TabLayout mytab;
    /**
     * Two-column grid bound to wordAdapter, shown while isClick is false.
     */
    @BindView(R.id.mylistview)
    MyGridView myListView; //sp
    /**
     * Second two-column grid bound to shopadapter, shown while isClick is true. Both grids read
     * the same zhiboList, so a position from either one indexes the same item.
     */
    @BindView(R.id.zhibogridview)
    MyGridView gridviewZB;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_qiehuan)
    ImageView imgQH;

    public TextView msg;
    /**
     * Set in initView from getActivity(). selectMenu calls through it, so menu taps only work
     * after initView has run.
     */
    private HomeActivity activity;

    private int itemPosition;//位置

    /**
     * Category list from the last successful getData. Tab positions index into it, and tabs are
     * only added after it is assigned.
     */
    private List<ClassifyBean> classifyinfos;
    private ZhiBo2Adapter wordAdapter; //列表
    private GridViewzhiboAdapter shopadapter; //格子
    /**
     * Items of the selected category across all loaded pages. Both adapters are handed this same
     * list object, so clearing or appending here changes what both grids show once setData is
     * called.
     */
    private List<ZhiboBean.ListBean> zhiboList = new ArrayList<>();
    /**
     * Sent as the category filter in getRequestData. It is set from the first category in getData
     * and from the chosen tab in onTabSelected.
     */
    private int wordid; //类型id
    private String wordname;
    private int pagerIndex = 1;
    /**
     * Holds the body of the latest page response; only its list is read.
     */
    private ZhiboBean classifyshopinfo = new ZhiboBean();
    /**
     * Records which layout is showing: false means myListView and true means gridviewZB. It starts
     * false.
     */
    private boolean isClick;

    public static FragmentF newInstance() {
        return new FragmentF();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_f;
    }

    /**
     * Inverts the base class's setting, so this fragment takes the opposite status-bar choice from
     * the MyLazyFragment default.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected void initView() {
        // Lets ImmersionBar offset the title bar so that it is not drawn under the status bar.
        ImmersionBar.setTitleBar(getAttachActivity(), title);
        activity = ((HomeActivity) getActivity());
        // Marks the middle menu as the current one and enlarges its text, since this fragment is
        // the one shown for that menu.
        menu6.setSelected(true);
        menu6.setTextSize(20);
    }

    @Override
    protected void initData() {

        // wordAdapter also receives the user bean, while shopadapter gets only the context. Both
        // start empty and are filled by getRequestData.
        wordAdapter = new ZhiBo2Adapter(getActivity(), UserBean());
        shopadapter = new GridViewzhiboAdapter(getActivity());
        myListView.setNumColumns(2);
        myListView.setAdapter(wordAdapter);
        // This fragment implements both listeners, so pulling down calls onRefresh and pulling up
        // calls onLoadMore.
        smartRefreshLayout.setOnRefreshListener(this);        //刷新监听
        smartRefreshLayout.setOnLoadMoreListener(this);        //加载更多监听

        gridviewZB.setNumColumns(2);
        gridviewZB.setAdapter(shopadapter);

        // Registered before getData runs, so selecting a tab there triggers the first page load.
        mytab.addOnTabSelectedListener(this);


        //平铺条目
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Joins the room's IM group before opening the room. Error 10013 is sent to the
                // player the same way as a success, 6014 shows a login prompt, and any other code
                // shows the SDK's own message.
                TIMGroupManager.getInstance().applyJoinGroup(zhiboList.get(position).getGroupId(), "", new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        switch (i) {
                            case 6014:
                                toast("请登录");
                                break;
                            case 10013:
                                toZBActivity(position);
                                break;
                            default:
                                toast(s);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        toZBActivity(position);
                    }
                });
            }
        });
        //九宫格
        gridviewZB.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Same join-then-open flow as the list, applied to the grid's items.
                TIMGroupManager.getInstance().applyJoinGroup(zhiboList.get(position).getGroupId(), "", new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        switch (i) {
                            case 6014:
                                toast("请登录");
                                break;
                            case 10013:
                                toZBActivity(position);
                                break;
                            default:
                                toast(s);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        toZBActivity(position);
                    }
                });
            }
        });

        // Starts the chain: the categories load, a tab is selected, and the first page of rooms is
        // fetched.
        getData();

    }


    //跳转到直播间
    private void toZBActivity(int position) {
        // Passes the tapped item's home id and judge value to the player screen.
        startActivity(new Intent(getActivity(), ZBLivePlayerActivity.class)
                .putExtra("home_id", zhiboList.get(position).getUser_home_id())
                .putExtra("judge", zhiboList.get(position).getJudge()));

    }


    @OnClick({R.id.im_search, R.id.im_message, R.id.im_edit, R.id.menu_5, R.id.menu_6, R.id.menu_7, R.id.img_qiehuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Swaps which grid is visible and the toggle icon. Both grids already hold the same
            // data, so no reload is needed.
            case R.id.img_qiehuan://改变样式

                if (isClick) {//如果是大的，需要改成小的
                    imgQH.setBackgroundResource(R.mipmap.qihuansmall);//当前如果是图片，点击之后切换小图样式
                    gridviewZB.setVisibility(View.GONE);
                    myListView.setVisibility(View.VISIBLE);
                    isClick = false;
                } else {
                    imgQH.setBackgroundResource(R.mipmap.qihuanbig);//当前如果是图片，点击之后切换大图样式
                    gridviewZB.setVisibility(View.VISIBLE);
                    myListView.setVisibility(View.GONE);
                    isClick = true;
                }


                break;
            // Search, messages and edit all require a logged-in user and send anyone else to
            // LoginActivity instead.
            case R.id.im_search:
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.im_message:
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), InformActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.im_edit:
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), MyEvaluationActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.menu_5:
                selectMenu(4);
                break;
            case R.id.menu_6:
                selectMenu(5);
                break;
            case R.id.menu_7:

                selectMenu(6);
                break;
        }
    }


    //菜单切换事件
    private void selectMenu(int position) {
        // Each menu passes its own index straight through; any other value is ignored.
        switch (position) {
            case 6:
                activity.changeFragment(6);
                break;
            case 5:
                activity.changeFragment(5);
                break;
            case 4:
                activity.changeFragment(4);
                break;
        }
    }


    private void getData() {
        // Empties both grids before the categories reload, so old rooms are not shown under the
        // new tabs.
        wordAdapter.clearData();
        shopadapter.clearData();

        CreateRequestEntity.getWebService().selectAllShopTypeTwo().enqueue(new Callback<BaseResult<List<ClassifyBean>>>() {
            @Override
            public void onResponse(Call<BaseResult<List<ClassifyBean>>> call, final Response<BaseResult<List<ClassifyBean>>> response) {

                if (ResultVerifier.isSucceed(response)) {
                    classifyinfos = response.body().data;
                    //获取所有的分类
                    mytab.removeAllTabs();
                    // Tabs are rebuilt in list order, so tab position i maps to classifyinfos
                    // entry i, which onTabSelected relies on.
                    for (int i = 0; i < classifyinfos.size(); i++) {
                        mytab.addTab(mytab.newTab().setText(classifyinfos.get(i).getName()));
                    }
                    // itemPosition is never assigned in this class, so the first category is the
                    // one used. With no category there is nothing to select.
                    if (classifyinfos.size() > 0) {
                        wordid = classifyinfos.get(itemPosition).getTypeid();
                        mytab.getTabAt(itemPosition).select();
                    }
                }
            }

            // A failed category request leaves the tabs and grids as they are.
            @Override
            public void onFailure(Call<BaseResult<List<ClassifyBean>>> call, Throwable t) {

            }
        });


    }

    /**
     * 1-based page number sent to the server. Refresh and tab changes reset it to 1, and load-more
     * increments it before requesting (and takes it back when that request fails).
     */
    private int page = 1;

    private void getRequestData() {
        // The category id, page and user id are all sent as strings.
        String userId = UserBean().getAppUser().getUserid() + "";
        CreateRequestEntity.getWebService().selectZhiboByTypeid(wordid + "", page + "", userId + "").enqueue(new Callback<BaseResult<ZhiboBean>>() {
            @Override
            public void onResponse(Call<BaseResult<ZhiboBean>> call, Response<BaseResult<ZhiboBean>> response) {
                // Closes whichever indicator is open before the result is checked, so an
                // unsuccessful response still stops the spinner.
                smartRefreshLayout.closeHeaderOrFooter();
                if (ResultVerifier.isSucceed(response)) {
                    classifyshopinfo = response.body().data;

                    // A refresh replaces the list and shows the empty state when page 1 has no
                    // items. Load-more only appends, so an empty later page leaves the list
                    // unchanged.
                    if (isRefresh) {
                        if (classifyshopinfo.getList().size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        zhiboList.clear();
                        zhiboList.addAll(classifyshopinfo.getList());
                        wordAdapter.setData(zhiboList);//sp
                        shopadapter.setData(zhiboList);//格子
                    } else {
                        zhiboList.addAll(classifyshopinfo.getList());
                        wordAdapter.setData(zhiboList);//sp
                        shopadapter.setData(zhiboList);//格子
                    }
                } else if (!isRefresh) {
                    // A failed load-more takes its page back, so the next one asks for it again.
                    page = page - 1;
                }
            }

            @Override
            public void onFailure(Call<BaseResult<ZhiboBean>> call, Throwable t) {
                // A network failure also closes the indicator and, on load-more, rolls the page
                // back. For example, if page 3 fails, page returns to 2 and the next pull-up asks
                // for 3 again.
                smartRefreshLayout.closeHeaderOrFooter();
                if (!isRefresh) {
                    page = page - 1;
                }
            }
        });
    }

    /**
     * Unselecting or reselecting a tab needs no action; only a new selection reloads.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * True for page-1 loads (a tab change or pull-down) and false for load-more. getRequestData
     * reads it when the response arrives to choose between replacing and appending.
     */
    private boolean isRefresh = true;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The typeid at the tab's position is matched against the list. It came from that same
        // list, so a match always exists, and isRefresh and page are reset before the request.
        wordid = classifyinfos.get(tab.getPosition()).getTypeid();
        for (int i = 0; i < classifyinfos.size(); i++) {
            if (wordid == classifyinfos.get(i).getTypeid()) {
                wordid = classifyinfos.get(i).getTypeid();
                isRefresh = true;
                page = 1;
            }
        }
        getRequestData();
    }

    //下拉刷新监听
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down restarts at page 1 and replaces the list.
        isRefresh = true;
        page = 1;
        getRequestData();
    }

    //加载更多监听
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request, for example from 1 to 2, and the callbacks
        // undo this if the load fails.
        isRefresh = false;
        page = page + 1;
        getRequestData();
    }

}
