/*
 * Shows the rows returned by the selectSellInfoList request for the current user's id in a paged
 * list, 10 rows a page, with pull-to-refresh and load-more. Tapping a picture inside a row plays
 * it if it is a video, or otherwise opens the gallery over the row's pictures. The presenter reads
 * the parameters from setPublicInterfaceData and answers through the success or error callback.
 * page and isRefresh, set before each request, tell the reply whether to replace or append the
 * rows.
 */
package com.cn.melvono.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.bean.CuiPicBean;
import com.cn.melvono.bean.selectSellInfoListBean;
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
import com.cn.melvono.ui.adapter.Cui5Adapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCui5 extends MyLazyFragment<HomeActivity> implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener, OnItemChildClick {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cui;
    }

    public static FragmentCui5 newInstance() {
        return new FragmentCui5();
    }


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private PublicInterfaceePresenetr presenetr;
    private Cui5Adapter adapter;

    private List<selectSellInfoListBean> list = new ArrayList<>();
    /**
     * True when the next reply replaces the rows, false when it appends them.
     */
    private boolean isRefresh = true;
    private int page = 1;

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        adapter = new Cui5Adapter(getActivity());
        // Picture taps inside a row come back to clickChildItem.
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
     * Shows the loading state and sends the one request this fragment makes.
     */
    private void getData() {
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectSellInfoList, Constant.selectSellInfoList);
    }

    @Override
    public boolean isStatusBarEnabled() {
        //使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        getData();
    }

    /**
     * Asks for the next page and marks the reply to be appended; onPublicInterfaceError rolls page
     * back if it fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page++;
        getData();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int id) {
        Map<String, Object> params = new HashMap<>();
        switch (id) {
            case Constant.selectSellInfoList:
                // Each request carries the user id from UserBean along with page and rows.
                params.put("userid", UserBean().getAppUser().getUserid());
                params.put("page", page);
                params.put("rows", "10");
                break;
            default:
                return null;
        }

        return params;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int flag) {
        showComplete();
        smartRefreshLayout.closeHeaderOrFooter();

        // Only a refresh clears the rows, so a 4-row second page after a full first page gives 14
        // rows.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(GsonUtils.getPersons(data, selectSellInfoListBean.class));

        // The empty view shows only when no rows remain at all, so an empty load-more page keeps
        // the rows already shown.
        if (list.size() == 0) {
            showEmpty();
        } else {
            showComplete();
        }

        adapter.replaceData(list);

    }

    @Override
    public void onPublicInterfaceError(String data, int flag) {
        // Closes the spinner and the loading state and shows the server's message.
        smartRefreshLayout.closeHeaderOrFooter();
        showComplete();
        // A failed load-more asks for the same page again. After a failed refresh the rows shown
        // stay, so the next load-more asks for the page after them (10 rows a page).
        page = isRefresh ? (list.size() + 9) / 10 : page - 1;
        toast(data);
    }

    /**
     * A video entry opens the player; a picture opens the gallery over all non-video entries in
     * order. For example, entries [video, picture, picture, picture] with a tap on index 3 open
     * the gallery at index 2.
     */
    @Override
    public void clickChildItem(List<CuiPicBean> picList, int position) {
        if (picList.get(position).isVideo()) {
            PlayVideoActivity.start(getActivity(), picList.get(position).getShowData());
        } else {
            ArrayList<String> showImgList = new ArrayList<>();
            for (int i = 0; i < picList.size(); i++) {
                if (picList.get(i).isVideo())
                    continue;
                showImgList.add(picList.get(i).getShowImg());
            }
            // The video, if any, comes first, so the tapped picture moves up by one.
            ImageActivity.start(getActivity(), showImgList, position - (picList.size() - showImgList.size()));
        }
    }


}
