/*
 * Lists the user's coupons and, when opened with a "not_use" amount, lets the user pick one and
 * return it. initView reads that amount and wires the list, and initData shows loading and asks
 * the presenter for a POST to selectCouponsUser. The presenter calls back setPublicInterfaceData
 * for the request parameters, then onPublicInterfaceSuccess or onPublicInterfaceError with the
 * reply. The list field holds the last parsed result and is what item clicks index into.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.CouponListBean;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CouponListActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    PublicInterfaceePresenetr presenetr;

    CouponListAdapter adapter;

    /**
     * Replaced wholesale on each successful load; click positions are read from it, so it has to
     * stay in step with what the adapter shows.
     */
    List<CouponListBean> list = new ArrayList<>();

    /**
     * Amount, as a decimal string, that each coupon's threshold is checked against; when null the
     * list is view-only and taps do nothing.
     */
    private String not_use;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initView() {
        not_use = getIntent().getStringExtra("not_use");



        presenetr = new PublicInterfaceePresenetr(this);

        adapter = new CouponListAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                if (not_use != null){
                    // A coupon is usable when the amount is at least its user_money: with not_use
                    // "100", a coupon needing 80 is returned, one needing 120 only gets a toast.
                    // The chosen bean goes back on the launching intent itself with result code
                    // 200.
                    if (Double.parseDouble(not_use) >= list.get(position).getUser_money()){
                        Intent intent = getIntent();
                        intent.putExtra("couponListBean",list.get(position));
                        setResult(200,intent);
                        finish();
                    }else {
                        toast("满足" + list.get(position).getUser_money() + "元才能使用");
                    }
                }

            }
        });
    }

    @Override
    protected void initData() {

        showLoading();
        presenetr.getPostRequest(CouponListActivity.this, ServerUrl.selectCouponsUser,Constant.selectCouponsUser);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int method) {

        Map<String,Object> map = new HashMap<>();
        switch (method){
            case Constant.selectCouponsUser:
                // Only the first page of up to 50 coupons is requested, and not_use is sent only
                // when the caller supplied it.
                map.put("userid",UserBean().getAppUser().getUserid());
                map.put("page","1");
                map.put("rows","50");
                if (not_use != null){
                    map.put("not_use",not_use);
                }
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int method) {
        showComplete();
        switch (method){
            case Constant.selectCouponsUser:
                // The reply is parsed into a fresh list that both the adapter and the click
                // handler then use.
                list = GsonUtils.getPersons(data,CouponListBean.class);
                adapter.replaceData(list);
                // An empty reply switches to the empty-state view after the adapter has already
                // been cleared by replaceData.
                if (list.size() == 0){
                    showEmpty();
                }else {
                    showComplete();
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String errmsg, int method) {
        showComplete();
        toast(errmsg);
    }
}
