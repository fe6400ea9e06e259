/*
 * Shows a paged list, 10 rows a page, fetched for the current user's id. Each row can be liked or
 * commented on. Every request goes through the presenter with a request code.
 * setPublicInterfaceData builds that code's parameters from fields the click handlers fill just
 * before sending. onPublicInterfaceSuccess then applies the reply in place to the row at
 * clickPosition. Pull-to-refresh resets to page 1 and replaces the list; load-more appends the
 * next page. Tapping a row's media opens either the video player or an image viewer.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.CuiPicBean;
import com.cn.melvono.bean.EvacationBean;
import com.cn.melvono.bean.PraiseBean;
import com.cn.melvono.bean.selectBaskSingleUseridBean;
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
import com.cn.melvono.ui.adapter.Cui1Adapter;
import com.cn.melvono.ui.dialog.InputDialog;
import com.hjq.dialog.base.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCui1 extends MyLazyFragment<HomeActivity> implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener, OnItemChildClick, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private Cui1Adapter adapter;
    /**
     * Every loaded row across all pages. clickPosition indexes into it, and the adapter's data is
     * replaced with it after each page.
     */
    private List<selectBaskSingleUseridBean> list = new ArrayList<>();
    private PublicInterfaceePresenetr presenetr;
    /**
     * Tells the next list reply which kind of load it answers: true clears the loaded rows before
     * appending.
     */
    private boolean isRefresh = true;
    /**
     * 1-based page number sent with each list request.
     */
    private int page = 1;
    /**
     * Together with circleid, records the row and id of the most recent like or comment tap; the
     * matching reply updates that row.
     */
    private int clickPosition;
    private String circleid;
    /**
     * Comment type and text from the input dialog. The comment button always passes type "1".
     */
    private String evacationType;
    private String myContent = "";

    public static FragmentCui1 newInstance() {
        return new FragmentCui1();
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        adapter = new Cui1Adapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // There are two click paths. Media taps reach clickChildItem through setChildClick, and
        // the like and comment buttons reach onItemChildClick.
        adapter.setChildClick(this);
        adapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // The loading state shown here is ended by showComplete or showEmpty in the success and
        // error callbacks.
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectBaskSingleUserid, Constant.selectBaskSingleUserid);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before the request; the error handler moves it back if the load
        // fails.
        page++;
        getData();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        switch (requestCode) {
            case Constant.selectBaskSingleUserid:
                paramsMap.put("userid", UserBean().getAppUser().getUserid());
                // page is sent as a number, but rows is sent as the string "10".
                paramsMap.put("page", page);
                paramsMap.put("rows", "10");
                return paramsMap;
            case Constant.addCirclePraise:
                paramsMap.put("userid", UserBean().getAppUser().getUserid());
                // Likes always send type 1. Whether the row ends up liked or unliked comes back in
                // the reply's status.
                paramsMap.put("type", 1);
                paramsMap.put("circleid", circleid);
                return paramsMap;
            case Constant.addCircleEvacation:
                paramsMap.put("userid", UserBean().getAppUser().getUserid());
                paramsMap.put("type", evacationType);
                paramsMap.put("circleid", circleid);
                paramsMap.put("content", myContent);
                return paramsMap;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String string, int requestCode) {
        showComplete();
        // Stops whichever refresh header or load-more footer is active, whatever the request was.
        smartRefreshLayout.closeHeaderOrFooter();
        switch (requestCode) {
            case Constant.selectBaskSingleUserid:
                if (isRefresh) {
                    list.clear();
                }
                // After a refresh returns 10 rows and a load-more returns 4, the list holds 14
                // rows.
                list.addAll(GsonUtils.getPersons(string, selectBaskSingleUseridBean.class));
                // The empty view appears only when nothing at all is loaded; an empty later page
                // keeps the earlier rows on screen.
                if (list.size() == 0) {
                    showEmpty();
                } else {
                    showComplete();
                }
                adapter.replaceData(list);
                break;
            case Constant.addCirclePraise:
                PraiseBean bean = GsonUtils.getPerson(string, PraiseBean.class);
                // Status 1 adds one to the count and status 2 subtracts one; for example, "7" with
                // status 1 becomes "8". Any other status only stores is_praise. The count must be
                // a numeric string, or Integer.valueOf throws.
                list.get(clickPosition).setIs_praise(bean.getStatus());
                switch (bean.getStatus()) {
                    case 1:
                        list.get(clickPosition).setPraise_num(String.valueOf(Integer.valueOf(list.get(clickPosition).getPraise_num()) + 1));
                        break;
                    case 2:
                        list.get(clickPosition).setPraise_num(String.valueOf(Integer.valueOf(list.get(clickPosition).getPraise_num()) - 1));
                        break;
                }
                adapter.notifyDataSetChanged();
                break;
            case Constant.addCircleEvacation:
                EvacationBean evacationBean = GsonUtils.getPerson(string, EvacationBean.class);
                // The new comment is built from the reply's nickname, time and text and appended
                // to that row's comments, so the list does not need to be reloaded.
                selectBaskSingleUseridBean.EvalistBean evalistBean = new selectBaskSingleUseridBean.EvalistBean();
                evalistBean.setNickname(evacationBean.getEva().getNickname());
                evalistBean.setCtime(evacationBean.getEva().getCtime());
                evalistBean.setContent(evacationBean.getEva().getContent());
                list.get(clickPosition).getEvalist().add(evalistBean);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String string, int requestCode) {
        smartRefreshLayout.closeHeaderOrFooter();
        showComplete();
        if (requestCode == Constant.selectBaskSingleUserid) {
            // A failed load-more asks for the same page again. After a failed refresh the rows
            // shown stay, so the next load-more asks for the page after them (10 rows a page).
            page = isRefresh ? (list.size() + 9) / 10 : page - 1;
        }
        // Shows the error string from the callback as a toast.
        toast(string);
    }

    @Override
    public void clickChildItem(List<CuiPicBean> list, int position) {
        // A video opens the player with that item's data. Otherwise the image viewer opens with
        // the pictures only, starting at the tapped one.
        if (list.get(position).isVideo()) {
            PlayVideoActivity.start(getActivity(), list.get(position).getShowData());
        } else {
            ArrayList<String> showImgList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if (!list.get(j).isVideo()) {
                    showImgList.add(list.get(j).getShowImg());
                }
            }
            // The video, if any, comes first, so the tapped picture moves up by one.
            ImageActivity.start(getActivity(), showImgList, position - (list.size() - showImgList.size()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on any other child view are ignored.
        switch (view.getId()) {
            case R.id.praise:
                // A like is sent at once with the token request. A comment waits for the dialog to
                // be confirmed.
                clickPosition = position;
                circleid = list.get(position).getId();
                showLoading();
                presenetr.getPostTokenRequest(getActivity(), ServerUrl.addCirclePraise, Constant.addCirclePraise);
                break;
            case R.id.comment:
                clickPosition = position;
                circleid = list.get(position).getId();
                showInputDialog("1");
                break;
        }
    }

    private void showInputDialog(String type) {
        // The cancel text is empty, and cancelling sends nothing.
        new InputDialog.Builder(getAttachActivity())
                .setTitle("评论")
                .setHint("请输入内容")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel("")
                .setListener(new InputDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        showLoading();
                        // Type and text are stored before the request, because that request's
                        // parameters read them.
                        evacationType = type;
                        myContent = content;
                        presenetr.getPostTokenRequest(getActivity(), ServerUrl.addCircleEvacation, Constant.addCircleEvacation);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cui;
    }

}
