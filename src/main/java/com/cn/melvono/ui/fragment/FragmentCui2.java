/*
 * Shows the list the server returns for the current user's id in pages, with pull-to-refresh and
 * load-more, and lets each row be praised, commented on, bought or joined with a buy-too request.
 * Every request goes through one presenter under a request id. setPublicInterfaceData builds the
 * parameters for that id, and the success and error callbacks handle the reply by the same id.
 * Taps store the post's id in circleid and its row in clickPosition before sending, so the reply
 * can update that row. A header above the rows links to the user's own sell and buy screens, and
 * addresses posted on the EventBus are passed to the buy dialog.
 */
package com.cn.melvono.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.BuyShopBean;
import com.cn.melvono.bean.CuiPicBean;
import com.cn.melvono.bean.EvacationBean;
import com.cn.melvono.bean.PraiseBean;
import com.cn.melvono.bean.selectBaskSingleUseridBean;
import com.cn.melvono.bean.selectBuySellByUseridBean;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.helper.OnItemChildClick;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.ImageActivity;
import com.cn.melvono.ui.activity.MyBuyActivity;
import com.cn.melvono.ui.activity.MySellActivity;
import com.cn.melvono.ui.activity.PlayVideoActivity;
import com.cn.melvono.ui.adapter.Cui2Adapter;
import com.cn.melvono.ui.dialog.InputDialog;
import com.cn.melvono.ui.dialog.ShopBuyDialogFragment;
import com.hjq.dialog.base.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentCui2 extends MyLazyFragment<HomeActivity> implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener, OnItemChildClick, BaseQuickAdapter.OnItemChildClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cui;
    }

    public static FragmentCui2 newInstance() {
        return new FragmentCui2();
    }


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Sends every request for this fragment; it is bound to this view in initView, so its replies
     * come back to the callbacks below.
     */
    private PublicInterfaceePresenetr presenetr;
    private Cui2Adapter adapter;

    /**
     * Rows shown; the adapter gets this list through replaceData, and the tap and reply handlers
     * index it by the position the adapter reports.
     */
    private List<selectBuySellByUseridBean> list = new ArrayList<>();
    /**
     * True when the next list reply replaces the rows, false when it appends them.
     */
    private boolean isRefresh = true;
    /**
     * Page number sent with each list request, starting at 1; load-more raises it before asking.
     */
    private int page = 1;
    /**
     * Id of the post the last tap acted on, read by setPublicInterfaceData for the praise, comment
     * and buy-too requests.
     */
    private String circleid;
    private String myContent = "";
    /**
     * Type sent with a comment, set from the argument of showInputDialog, which the comment button
     * passes as "2".
     */
    private String evacationType;
    /**
     * Row a praise or comment reply updates; the buy-too tap leaves it alone because its reply
     * reloads the whole list.
     */
    private int clickPosition;

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        adapter = new Cui2Adapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Two click hooks: picture taps inside a row go to clickChildItem, and button taps go to
        // onItemChildClick.
        adapter.setChildClick(this);
        // Inflated against the list's parent so its layout params apply, but not attached;
        // addHeaderView puts it above the rows.
        View view = getLayoutInflater().inflate(R.layout.cui_heard, (ViewGroup) recyclerView.getParent(), false);
        sell = view.findViewById(R.id.tv_sell);
        buy = view.findViewById(R.id.tv_buy);
        adapter.addHeaderView(view);
        adapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MySellActivity.class);
            }
        });

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyBuyActivity.class);
            }
        });


    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Shows the loading state and sends the list request; the id passed here is what
     * setPublicInterfaceData and both reply callbacks switch on.
     */
    private void getData() {
        showLoading();
        presenetr.getPostRequest(getActivity(), ServerUrl.selectBuySellByUserid, Constant.selectBuySellByUserid);
    }

    @Override
    public boolean isStatusBarEnabled() {
        //使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    /**
     * Starts over from page 1 and marks the reply to replace the rows.
     */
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

    /**
     * Builds the parameters for each request id from fields the sending tap has set; ids not
     * listed get null. Pages are 10 rows, which the page math in onPublicInterfaceError relies on.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int id) {
        Map<String, Object> params = new HashMap<>();
        switch (id) {
            case Constant.selectBuySellByUserid:
                params.put("userid", UserBean().getAppUser().getUserid());
                params.put("page", page);
                params.put("rows", "10");
                break;
            case Constant.addCirclePraise:
                params.put("userid", UserBean().getAppUser().getUserid());
                params.put("type", 2);
                params.put("circleid", circleid);
                break;
            case Constant.addCircleEvacation:
                params.put("userid", UserBean().getAppUser().getUserid());
                params.put("type", evacationType);
                params.put("circleid", circleid);
                params.put("content", myContent);
                break;
            // The buy-too request sends the post id under "id" rather than "circleid".
            case Constant.saveBuyTooByUserid:
                params.put("userid", UserBean().getAppUser().getUserid());
                params.put("id", circleid);
                break;
            default:
                return null;
        }

        return params;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int flag) {
        // Any reply ends the loading state and closes whichever refresh header or load-more footer
        // is open.
        showComplete();
        smartRefreshLayout.closeHeaderOrFooter();

        switch (flag) {
            case Constant.selectBuySellByUserid:
                // Only a refresh clears the rows, so a load-more page is added after them; for
                // example, 10 rows and then a page of 4 gives 14.
                if (isRefresh) {
                    list.clear();
                }
                list.addAll(GsonUtils.getPersons(data, selectBuySellByUseridBean.class));

                // The empty view shows only when there are no rows at all, so an empty load-more
                // page keeps the rows already shown.
                if (list.size() == 0) {
                    showEmpty();
                } else {
                    showComplete();
                }

                adapter.replaceData(list);
                break;
            case Constant.addCirclePraise:
                PraiseBean praiseBean = GsonUtils.getPerson(data, PraiseBean.class);
                // The reply's status becomes the row's praise state. Status 1 adds one to the
                // count and 2 takes one off, so "12" becomes "13" or "11"; other values leave the
                // count as it is.
                list.get(clickPosition).setIs_praise(praiseBean.getStatus());
                switch (praiseBean.getStatus()) {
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
                EvacationBean evacationBean = GsonUtils.getPerson(data, EvacationBean.class);

                // The new comment is built from the reply and appended to the tapped row's comment
                // list, so it shows without reloading.
                selectBaskSingleUseridBean.EvalistBean evalistBean = new selectBaskSingleUseridBean.EvalistBean();
                evalistBean.setNickname(evacationBean.getEva().getNickname());
                evalistBean.setCtime(evacationBean.getEva().getCtime());
                evalistBean.setContent(evacationBean.getEva().getContent());
                list.get(clickPosition).getEvalist().add(evalistBean);
                adapter.notifyDataSetChanged();
                break;

            case Constant.saveBuyTooByUserid:
                // A buy-too reply reloads the list from page 1.
                onRefresh(smartRefreshLayout);
                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String data, int flag) {
        // Every failure closes the spinner and the loading state and shows the server's message;
        // only the list request rolls back page.
        smartRefreshLayout.closeHeaderOrFooter();
        showComplete();
        if (flag == Constant.selectBuySellByUserid) {
            // A failed load-more asks for the same page again. After a failed refresh the rows
            // shown stay, so the next load-more asks for the page after them (10 rows a page).
            page = isRefresh ? (list.size() + 9) / 10 : page - 1;
        }
        toast(data);
    }

    private ShopBuyDialogFragment shoppingDialogFragment;
    private TextView sell;
    private TextView buy;

    BuyShopBean buyBean = new BuyShopBean();


    /**
     * A video entry opens the player; a picture opens the gallery over all non-video entries in
     * order. For example, entries [video, picture, picture] with a tap on index 2 open the gallery
     * at index 1.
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

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.sell_buy:
                // Type 1 opens the buy dialog for the post, and type 2 sends a buy-too request;
                // other types do nothing.
                switch (list.get(position).getType()) {
                    case 1:
                        String shopImg = list.get(position).getImgs_url();
                        // Only the first of comma-separated image urls goes to the dialog, so
                        // "a.jpg,b.jpg" gives "a.jpg".
                        if (shopImg.contains(",")) {
                            shopImg = shopImg.split(",")[0];
                        }
                        buyBean.setShop_img(shopImg);
                        buyBean.setShop_name(list.get(position).getTitle());
                        buyBean.setShop_price(list.get(position).getMoney());
                        // The post id is parsed to an int here; a non-numeric id throws
                        // NumberFormatException.
                        buyBean.setShopid(Integer.valueOf(list.get(position).getId()));
                        buyBean.setType(2);

                        // The dialog is made once and reused; setData loads the same buyBean,
                        // refilled above, before each show. onMessageEvent needs the dialog to
                        // exist.
                        if (shoppingDialogFragment == null)
                            shoppingDialogFragment = new ShopBuyDialogFragment(getActivity(), buyBean);
                        shoppingDialogFragment.setData(buyBean);
                        shoppingDialogFragment.show(getActivity().getSupportFragmentManager(), "shoppingDialogFragment");

                        break;
                    case 2:
                        // Must be set before sending, since setPublicInterfaceData reads it for
                        // this request id.
                        circleid = list.get(position).getId();
                        presenetr.getPostTokenRequest(getActivity(), ServerUrl.saveBuyTooByUserid, Constant.saveBuyTooByUserid);
                        break;
                }
                break;
            case R.id.praise:
                //点赞
                clickPosition = position;
                // Both fields are set before sending, because the praise reply updates the row at
                // clickPosition.
                circleid = list.get(position).getId();
                showLoading();
                presenetr.getPostTokenRequest(getActivity(), ServerUrl.addCirclePraise, Constant.addCirclePraise);
                break;
            case R.id.comment:
                clickPosition = position;
                circleid = list.get(position).getId();
                // The post is remembered now, but the comment request is sent only if the dialog
                // is confirmed.
                showInputDialog("2");
                break;
        }
    }

    /** Receives the addresses picked in IndentAddressActivity (onMessageEvent) while it lives. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown, so no address event reaches this fragment once it
        // is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Ignored until the buy dialog has been opened once, since that
     * is what creates shoppingDialogFragment. The id defaults to 0 when the extra is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Intent event) {
        //修改地址
        if (shoppingDialogFragment != null) shoppingDialogFragment.setAddress(event.getStringExtra("name"), event.getStringExtra("phone"), event.getStringExtra("address"), event.getIntExtra("id", 0));
    }

    /**
     * Confirming stores the type and text in fields and sends the comment request, which reads
     * them in setPublicInterfaceData; cancelling does nothing.
     */
    private void showInputDialog(String type) {
        new InputDialog.Builder(getAttachActivity())
                .setTitle("评论")
                .setHint("请输入内容")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel("")
                .setListener(new InputDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        showLoading();
                        evacationType = type;
                        myContent = content;
                        presenetr.getPostTokenRequest(getActivity(), ServerUrl.addCircleEvacation, Constant.addCircleEvacation);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }
}
