/*
 * Shows the user's saved addresses in a paged, pull-to-refresh list and hands the tapped one back
 * to the caller. An address list may arrive in the intent as "bean", but onResume reloads page 1
 * from findAddressByUserid and replaces it. The adr extra decides whether a tap picks an address.
 * With adr 0 a tap does nothing. Any other value, including the default -1, sends back the name,
 * phone, joined address and id, then closes the screen.
 */
package com.cn.melvono.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.bean.AddressBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.adapter.IndentAddressAdapter;
import com.cn.melvono.widget.MyListView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndentAddressActivity extends MyActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private IndentAddressAdapter mAdapter;
    private List<AddressBean.AddresBean> infos;
    @BindView(R.id.mlist)
    MyListView mlist;
    private ListView mlistview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Only 0 disables picking; the -1 default allows it.
     */
    private int adr = -1;
    private int pagerIndex = 1;
    private int loadType = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        titleBar.setTitle("我的地址");
        titleBar.setRightTitle("添加");
        Intent in = getIntent();
        // The intent list is not given to the adapter here; the adapter is first filled by the
        // load that onResume starts.
        infos = (List<AddressBean.AddresBean>) in.getSerializableExtra("bean");
        adr = in.getIntExtra("adr", -1);
        mlistview = (ListView) findViewById(R.id.mlist);
        mAdapter = new IndentAddressAdapter(IndentAddressActivity.this);
        mlistview.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        setListeners();
    }

    @Override
    public void onRightClick(View view) {
        // The "添加" right title opens the add-address screen.
        super.onRightClick(view);
        startActivity(new Intent(IndentAddressActivity.this, AddaddressActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume, so an address added in AddaddressActivity
        // shows up on return.
        onRefresh(smartRefreshLayout);
    }

    private void setListeners() {
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions index infos, which the loads keep in step with what the adapter
                // was given.
                if (adr != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("name", infos.get(position).getUsername());
                    intent.putExtra("phone", infos.get(position).getUserphone());
                    // Province, city, area and detail are joined with no separator between them.
                    intent.putExtra("address", infos.get(position).getProvince() + infos.get(position).getCity() + infos.get(position).getArea() + infos.get(position).getAddressDetail());
                    intent.putExtra("id", infos.get(position).getAddressid());
                    // The same Intent is returned as the result and posted on EventBus, so both
                    // the caller and any subscriber receive the chosen address.
                    setResult(Activity.RESULT_OK, intent);
                    EventBus.getDefault().post(intent);
                    IndentAddressActivity.this.finish();
            }
            }
        });
    }

    private void inData() {
        Map<String, String> param = new HashMap<>();
        param.put("userid",""+UserBean().getAppUser().getUserid());
        // Pages are numbered from 1, as set by onRefresh.
        param.put("pages", pagerIndex + "");
        CreateRequestEntity.getWebService().findAddressByUserid(param).enqueue(new retrofit2.Callback<BaseResult<AddressBean>>() {

            @Override
            public void onResponse(Call<BaseResult<AddressBean>> call, Response<BaseResult<AddressBean>> res) {
                smartRefreshLayout.closeHeaderOrFooter();
                if (ResultVerifier.isSucceed(res)) {
                    if (pagerIndex == 1 || infos == null) {
                        // The old list is emptied before it is replaced. This includes the list
                        // that came from the intent; a page after a failed first load replaces
                        // nothing.
                        if (infos != null) {
                            infos.clear();
                        }
                        infos = res.body().data.getAddress();
                        mAdapter.setData(infos);
                    } else {
                        // Later pages append to infos, and the whole list is handed to the adapter
                        // again.
                        infos.addAll(res.body().data.getAddress());
                        mAdapter.setData(infos);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult<AddressBean>> call, Throwable t) {
                smartRefreshLayout.closeHeaderOrFooter();
                if (loadType == 1) {
                    // Undoes the increment from onLoadMore, so the same page is asked for again.
                    pagerIndex--;
                }
                ResultVerifier.systerErrers(t);
            }
        });
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadType 0 tells onFailure not to roll back pagerIndex.
        loadType = 0;
        pagerIndex = 1;
        inData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType = 1;
        pagerIndex++;
        inData();
    }
}
