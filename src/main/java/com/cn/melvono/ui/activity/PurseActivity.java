/*
 * Loads the user's wallet records page by page through the presenter and turns each server item
 * into a PurseBean row with a title, a signed amount and a time. Loads start from the
 * SmartRefreshLayout gestures, the two record tabs and onResume. Each one sets page, and where
 * needed isRefresh, before calling the request method for the current type, and
 * setPublicInterfaceData reads page later, when the presenter builds the request. A failed
 * load-more rolls page back so that the next attempt asks for the same page.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.FenqianlBean;
import com.cn.melvono.bean.PurseBean;
import com.cn.melvono.bean.WithdrawaBean;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.PurseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet screen. Shows the balance and one list used for two record types: withdrawals (1007) and
 * shares (1008). showWithdrawals selects the type, page selects the page, and isRefresh decides
 * whether results replace or extend the list.
 */
public final class PurseActivity extends MyActivity implements PublicInterfaceView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mAuthCode)
    TextView mAuthCode;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_record2)
    TextView tvRecord2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_purse)
    LinearLayout layoutPurse;
    @BindView(R.id.linaer_recor)
    LinearLayout linaerRecor;
    private PurseAdapter adapter;
    PublicInterfaceePresenetr presenetr;
    /**
     * Both record types share this list, so switching type clears it.
     */
    private List<PurseBean> beanList = new ArrayList<>();
    private boolean showWithdrawals = true;
    private boolean isRefresh = true;
    private int page = 1;
    private WithdrawaBean withdrawaBean;
    private FenqianlBean fenqianlBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse;
    }

    @Override
    protected void initView() {
        // This activity handles both pull-to-refresh and load-more.
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        presenetr = new PublicInterfaceePresenetr(this);
        adapter = new PurseAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen. It re-reads the balance and reloads the list that
        // showWithdrawals selects from page 1.
        mAuthCode.setText("¥" + UserBean().getAppUser().getMoney());
        onRefresh(smartRefresh);
    }

    @Override
    protected void initData() {
    }

    /**
     * Fetches withdrawal records. The page number is read from the field only when the presenter
     * asks for parameters.
     */
    private void getRecordDate() {
        showLoading();
        presenetr.getPostTokenRequest(PurseActivity.this, ServerUrl.selectwithdrawalList, Constant.selectwithdrawalList);

    }

    /**
     * Fetches share records with the same parameters as the withdrawal list.
     */
    private void getRecord2Date() {
        showLoading();
        presenetr.getPostTokenRequest(PurseActivity.this, ServerUrl.selectfenqianlList, Constant.selectfenqianlList);
    }

    @OnClick({R.id.button, R.id.tv_record, R.id.tv_record2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                startActivity(WithdrawActivity.class);
                break;
            case R.id.tv_record:
                //提现记录
                page = 1;
                showWithdrawals = true;
                beanList.clear();
                getRecordDate();
                break;
            case R.id.tv_record2:
                //分钱记录
                page = 1;
                showWithdrawals = false;
                beanList.clear();
                getRecord2Date();
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestId) {
        Map<String, Object> map = new HashMap<>();
        switch (requestId) {
            case Constant.selectwithdrawalList:
            case Constant.selectfenqianlList:
                // Both lists take the same parameters: the user id and the current page number
                // under the key pages.
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("pages", page);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestId) {
        showComplete();
        // Ends whichever refresh or load-more animation is running.
        smartRefresh.closeHeaderOrFooter();
        switch (requestId) {
            case Constant.selectwithdrawalList:
                if (isRefresh) {
                    beanList.clear();
                }
                withdrawaBean = GsonUtils.getPerson(result, WithdrawaBean.class);
                for (int i = 0; i < withdrawaBean.getList().size(); i++) {
                    PurseBean bean = new PurseBean();
                    // accountType 1 gets one withdrawal title, and any other value gets the other.
                    if (withdrawaBean.getList().get(i).getAccountType() == 1) {
                        bean.setTitle("提现至支付宝");
                    } else {
                        bean.setTitle("提现至微信");

                    }
                    // Withdrawals are shown as negative amounts, so 50 becomes "-50". Share rows
                    // get a "+" instead.
                    bean.setMoney("-" + withdrawaBean.getList().get(i).getAccountMoney());
                    bean.setTime(withdrawaBean.getList().get(i).getCtime());
                    beanList.add(bean);
                }
                // The whole list is handed over again, so a load-more page appears after the
                // earlier rows.
                adapter.replaceData(beanList);
                // The empty view is shown only when there are no rows after merging, so an empty
                // load-more page keeps the earlier rows.
                if (beanList.size() == 0) {
                    showEmpty();
                }
                break;
            case Constant.selectfenqianlList:
                if (isRefresh) {
                    beanList.clear();
                }
                fenqianlBean = GsonUtils.getPerson(result, FenqianlBean.class);
                for (int i = 0; i < fenqianlBean.getList().size(); i++) {
                    PurseBean bean = new PurseBean();
                    // Share rows are titled with the goods name.
                    bean.setTitle(fenqianlBean.getList().get(i).getShop_name());
                    bean.setMoney("+" + fenqianlBean.getList().get(i).getMoney());
                    bean.setTime(fenqianlBean.getList().get(i).getCtime());
                    beanList.add(bean);
                }
                adapter.replaceData(beanList);
                if (beanList.size() == 0) {
                    showEmpty();
                }
                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String result, int requestId) {
        showComplete();
        smartRefresh.closeHeaderOrFooter();
        if (!isRefresh) {
            // Undoes the increment from onLoadMore, so the same page is asked for again.
            page--;
        }
        // The server or network message is shown for either list.
        toast(result);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1. The list is cleared only when the response arrives, so the old rows
        // stay visible until then.
        isRefresh = true;
        page = 1;
        if (showWithdrawals) {
            getRecordDate();
        } else {
            getRecord2Date();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Asks for the next page, for example page 2 after the first load. onPublicInterfaceError
        // steps page back if the request fails.
        page++;
        if (showWithdrawals) {
            getRecordDate();
        } else {
            getRecord2Date();
        }
    }
}
