/*
 * Lists the user's orders for one status at a time, chosen by a radio group, with pull-to-refresh
 * and load-more paging. The starting status comes from the "id" intent extra. The first load comes
 * from onResume, which refreshes from page 1 each time the screen comes back. Each load posts
 * through the presenter, and setPublicInterfaceData builds its body from the fields page and type.
 * Each reply is appended to showList, which a refresh clears first. Row buttons act by their
 * label: open the purchase dialog, confirm receipt after a prompt, or open the review screen.
 * Tapping a row opens the product page.
 */
package com.cn.melvono.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.BuyShopBean;
import com.cn.melvono.bean.OrderBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.FileOperationPresenetr;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.OrderAdapter;
import com.cn.melvono.ui.dialog.ShopBuyDialogFragment;
import com.cn.melvono.utils.GlobalConstant;
import com.cn.melvono.utils.SPUtils;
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

/**
 * 订单列表
 *
 */
public final class OrderActivity extends MyActivity implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rb_dpj)
    RadioButton rbDpj;
    @BindView(R.id.rb_dfk)
    RadioButton rbDfk;
    @BindView(R.id.rb_dsh)
    RadioButton rbDsh;
    @BindView(R.id.rb_dfh)
    RadioButton rbDfh;
    @BindView(R.id.rb_ywc)
    RadioButton rbYwc;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefresh;
    FileOperationPresenetr fileOperationPresenetr;

    PublicInterfaceePresenetr presenetr;

    private OrderAdapter adapter;
    /**
     * The last parsed reply; replaced on each non-empty success.
     */
    private OrderBean bean = new OrderBean();
    /**
     * Status sent to the server and the selected tab, 0 to 4 in the order rb_dpj, rb_dfk, rb_dsh,
     * rb_dfh, rb_ywc, as initRadioGroup maps them.
     */
    private int type = 0;

    /**
     * Rows shown by the adapter; every click handler indexes this list by adapter position.
     */
    private List<OrderBean.OrderInfoBean> showList = new ArrayList<>();
    /**
     * Passed unchanged as the "toid" extra to the detail page.
     */
    private int toid = 1;
    private ShopBuyDialogFragment shoppingDialogFragment;
    /**
     * True for a pull-to-refresh and false for a load more. It tells the success handler whether
     * to clear showList first, and the error handler whether to step page back.
     */
    private boolean isRefresh = true;

    /**
     * Pages count from 1. The value is reset on refresh and on tab change, and incremented on load
     * more (taken back when that load fails).
     */
    private int   page   = 1;
    /**
     * One bean is reused for every pay click; all eight of its fields are set again before each
     * dialog is made.
     */
    BuyShopBean buy = new BuyShopBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);

        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        adapter = new OrderAdapter(OrderActivity.this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        recyclerView.setAdapter(adapter);


        // Status to open on; a missing extra gives 0.
        type = getIntent().getIntExtra("id", 0);
        // Must run after type is read, since the initial tab is picked from it.
        initRadioGroup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume from page 1, so orders changed on another screen show their new
        // status.
        onRefresh(smartRefresh);

    }

    private void getData(int type) {
        // Every load goes through here: refresh, load more and tab change. The body is built from
        // page and type as they are at send time, so both must be set before this call.
        presenetr.getPostRequest(this, ServerUrl.selectOrderInfoByUser, Constant.selectOrderInfoByUser);
    }

    @Override
    protected void initData() {

    }


    private void initRadioGroup() {

        // 默认选中待评价
        if (type == 0) {
            radioGroup.check(R.id.rb_dpj);
        }

        if (type == 1) {
            radioGroup.check(R.id.rb_dfk);
        }
        if (type == 2) {
            radioGroup.check(R.id.rb_dsh);
        }
        if (type == 3) {
            radioGroup.check(R.id.rb_dfh);
        }
        if (type == 4) {
            radioGroup.check(R.id.rb_ywc);
        }


        // The listener is attached only after the initial check, so that check sends no request
        // and the first load is left to onResume. A type outside 0 to 4 checks no button but is
        // still sent as the status.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // A tab change starts at page 1 and empties the list itself, so the reply fills an
                // empty list even when isRefresh is still false from an earlier load more.
                page = 1;
                showList.clear();
                adapter.setNewData(showList);
                switch (checkedId) {
                    case R.id.rb_dpj:
                        type = 0;
                        getData(type);
                        break;
                    case R.id.rb_dfk:
                        type = 1;
                        getData(type);
                        break;
                    case R.id.rb_dsh:
                        type = 2;
                        getData(type);
                        break;
                    case R.id.rb_dfh:
                        type = 3;
                        getData(type);
                        break;
                    case R.id.rb_ywc:
                        type = 4;
                        getData(type);
                        break;
                }
            }
        });
    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int setRequestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (setRequestCode) {
            case Constant.selectOrderInfoByUser:
                /*--订单列表-*/
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("pages", page);
                map.put("status", type);
                return map;

        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int requestCode) {

        // Ends whichever animation is running: the header for a refresh, the footer for a load
        // more.
        smartRefresh.closeHeaderOrFooter();
        switch (requestCode) {
            case Constant.selectOrderInfoByUser:
                if (isRefresh) {
                    showList.clear();
                }
                // A null, empty or literal "null" reply skips parsing, the adapter update and the
                // empty view.
                if (json != null && !json.equals("null") && !json.equals("")) {
                    bean = GsonUtils.getPerson(json, OrderBean.class);
                    // Appends the new page. After a refresh the list was just cleared, so only
                    // this page shows.
                    showList.addAll(bean.getOrderInfo());
                    adapter.replaceData(showList);

                    // The empty view shows only when no rows remain at all, not when just a later
                    // page comes back empty.
                    if (showList.size() == 0) {
                        showEmpty();
                    } else {
                        showComplete();
                    }
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {
        smartRefresh.closeHeaderOrFooter();
        // A failed load more takes its page back, so the next one asks for it again.
        if (!isRefresh) {
            page--;
        }
        toast(error);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
//        页面，从1开始
        page = 1;
        getData(type);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after a refresh page is 1, and two load mores ask for 2 and 3. If page 3 fails,
        // page drops back to 2, so the next load more asks for 3 again.
        isRefresh = false;
//         页面，从1开始
        page++;
        getData(type);

    }


    /**
     * 订单状态  0待评价  1待付款 2待收货  3待发货  4已完成
     */


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only order_button is handled, and its action is chosen by its exact label, so the labels
        // the adapter sets must match these strings.
        switch (view.getId()) {
            case R.id.order_button:
                TextView textView = (TextView) view;
                if (textView.getText().toString().equals("去付款")) {
                    // Copies the row's product, quantity, type, category and order id into the
                    // shared bean before the purchase dialog is built from it.
                    buy.setShop_img(showList.get(position).getShop_img());
                    buy.setShop_name(showList.get(position).getShop_name());
                    buy.setShop_price(showList.get(position).getShop_price());
                    buy.setShopid(showList.get(position).getShopid());
                    buy.setShop_number(showList.get(position).getShop_number());
                    buy.setType(showList.get(position).getType());
                    buy.setShop_category(showList.get(position).getCategory());
                    buy.setOrder_info_id(showList.get(position).getOrder_info_id());
                    shoppingDialogFragment = new ShopBuyDialogFragment(OrderActivity.this, buy);
                    // This tag must match the one onActivityResult looks up to pass back the
                    // chosen address.
                    shoppingDialogFragment.show(getSupportFragmentManager(), "shoppingDialogFragment");
                } else if (textView.getText().toString().equals("确认收货")) {
                    AlertDialog.Builder dialog;
                    dialog = new AlertDialog.Builder(this);
                    // The prompt cannot be dismissed without a choice; the cancel button does
                    // nothing.
                    dialog.setCancelable(false);
                    dialog.setTitle("提示");
                    dialog.setMessage("是否确认收货");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getConfirmReceipt(position);
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else if (textView.getText().toString().equals("去评价")) {
                    // Passes the whole row to the review screen without waiting for a result;
                    // onResume reloads the list when the user comes back.
                    startActivity(new Intent(this, EvaluateActivity.class).putExtra("list", showList.get(position)));
                }

                break;
        }
    }

    /**确认收货*/
    private void getConfirmReceipt(int position) {
        Map<String, String> map = new HashMap<>();
        // The order is identified only by its code, read from the row at the position captured
        // when the prompt was built.
        map.put("ordercode", showList.get(position).getOrdercode());

        // The authorization header here comes from the stored "authorization" preference rather
        // than from the user bean.
        CreateRequestEntity.getWebService().confirmReceipt(SPUtils.getString("authorization", ""), map).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                // A failed check, or success with non-null data, leaves the list as it is.
                if (ResultVerifier.isSucceed(response)) {
                    // After a confirmation, the list of the current type reloads from page 1.
                    if (response.body().data==null) {
                        onRefresh(smartRefresh);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 1086 returns the address chosen for the open purchase dialog (found by its tag, so
        // one remade after a rotation gets it too); a missing id becomes 0.
        if (requestCode == GlobalConstant.REQUEST_CODE_ADDRESS) {
            ((ShopBuyDialogFragment) getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment")).setAddress(data.getStringExtra("name"), data.getStringExtra("phone"), data.getStringExtra("address"), data.getIntExtra("id", 0));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the product page for the row's shopid, with request code 1 and the fixed toid.
        startActivityForResult(new Intent(this, DetailPageActivity.class).putExtra("id", showList.get(position).getShopid()).putExtra("toid", toid), 1);
    }
}
