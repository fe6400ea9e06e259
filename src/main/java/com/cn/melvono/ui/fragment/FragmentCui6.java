/*
 * Shows the logged-in user's buy-order records as a paged list with pull-to-refresh and load-more.
 * initView sets up the presenter, the adapter and the refresh listeners. The first load, each
 * refresh and each load-more all go through getData, which shows a loading state and posts the
 * request. The request body comes from setPublicInterfaceData, and the reply arrives in
 * onPublicInterfaceSuccess or onPublicInterfaceError. The shared fields isRefresh and page tell
 * those callbacks whether to replace or append rows, and which page was asked for. Tapping a media
 * item in a row opens a video player or an image viewer.
 */
package com.cn.melvono.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.bean.CuiPicBean;
import com.cn.melvono.bean.selectBuyOrderInfoListBean;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.helper.OnItemChildClick;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.ImageActivity;
import com.cn.melvono.ui.activity.PlayVideoActivity;
import com.cn.melvono.ui.adapter.Cui6Adapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCui6 extends MyLazyFragment<HomeActivity> implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener,OnItemChildClick {
    private PublicInterfaceePresenetr presenetr;
    private Cui6Adapter adapter;
    /**
     * Rows from every page loaded so far. Only a successful refresh clears them, so load-more
     * pages keep piling up until then.
     */
    private List<selectBuyOrderInfoListBean> list=new ArrayList<>();

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * True for the first load and for pull-to-refresh, false for load-more. Both result callbacks
     * read it.
     */
    private boolean isRefresh=true;
    /**
     * Page number, counted from 1. onRefresh resets it to 1, and onLoadMore advances it before its
     * request goes out.
     */
    private int page=1;
    public static FragmentCui6 newInstance() {
        return new FragmentCui6();
    }

    @Override
    protected void initView() {
        presenetr=new PublicInterfaceePresenetr(this);
        adapter=new Cui6Adapter(getActivity());
        // Registers this fragment with the adapter, so taps on a row's media items arrive in
        // clickChildItem.
        adapter.setChildClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Callers must set page and isRefresh before calling this, because setPublicInterfaceData
     * reads both when it builds the body.
     */
    private void getData() {
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectBuyOrderInfoList,Constant.selectBuyOrderInfoList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cui;
    }
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh=true;
        page=1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh=false;
        // The page goes up before the request. After page 2 has loaded, load-more asks for page 3,
        // and a failure puts it back to 2.
        page+=1;
        getData();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String,Object> map=new HashMap<>();
        switch (requestCode){
            case Constant.selectBuyOrderInfoList:
                map.put("userid",UserBean().getAppUser().getUserid());
                map.put("page",page);
                map.put("rows","10");
                break;
            default:
                return null;
        }

        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        showComplete();
        // One callback serves both refresh and load-more, so it closes whichever of the header or
        // footer is open.
        smartRefreshLayout.closeHeaderOrFooter();
        if (isRefresh){
            list.clear();
        }
        // On load-more the new page is appended. For example, 10 rows plus a full page of 10 gives
        // 20 rows, and the adapter receives all 20.
        list.addAll(GsonUtils.getPersons(result,selectBuyOrderInfoListBean.class));
        // The empty state appears only when nothing at all has been loaded. An empty load-more
        // page after earlier rows still shows the list.
        if (list.size()==0){
            showEmpty();
        }else{
            showComplete();
        }
        adapter.replaceData(list);
    }

    @Override
    public void onPublicInterfaceError(String result, int requestCode) {
        smartRefreshLayout.closeHeaderOrFooter();
        showComplete();
        // A failed load-more asks for the same page again. After a failed refresh the rows shown
        // stay, so the next load-more asks for the page after them (10 rows a page).
        page=isRefresh ? (list.size()+9)/10 : page-1;
        toast(result);
    }

    @Override
    public void clickChildItem(List<CuiPicBean> list, int position) {
        // Here the list is the tapped row's media items, not the field. A video item goes straight
        // to the player with its show data.
        if (list.get(position).isVideo()){
            PlayVideoActivity.start(getActivity(),list.get(position).getShowData());
        }else{
            // The viewer gets the show images of the non-video items only. For example, with four
            // items of which one is a video, tapping position 2 gives 2 - (4 - 3) = image 1.
            ArrayList<String> imgs=new ArrayList<>();
            for (int i=0;i<list.size();i++){
                if (!list.get(i).isVideo()){
                    imgs.add(list.get(i).getShowImg());
                }
            }
            // The video, if any, comes first, so the tapped picture moves up by one.
            ImageActivity.start(getActivity(), imgs,position - (list.size() - imgs.size()));
        }
    }
}
