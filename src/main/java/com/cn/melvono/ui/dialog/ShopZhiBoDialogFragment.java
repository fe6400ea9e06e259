/*
 * Bottom sheet listing zhiboShopBean items in a RecyclerView through ShopCarListAdapter. Tapping a
 * row opens DetailPageActivity for that product. Tapping a child view inside a row passes the row
 * position to the registered ShopCarDialogListener. setList swaps in a new list once the sheet's
 * view exists.
 */
package com.cn.melvono.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.zhiboShopBean;
import com.cn.melvono.ui.activity.DetailPageActivity;
import com.cn.melvono.ui.adapter.ShopCarListAdapter;

import java.util.List;

public class ShopZhiBoDialogFragment extends BaseFromBottomToShowDialogFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    List<zhiboShopBean> bean;
    Context context;
    private ShopCarListAdapter adapter;

    public ShopZhiBoDialogFragment(Context context, List<zhiboShopBean> bean) {
        this.bean = bean;
        this.context = context;
    }

    /**
     * Needs viewCreated to have run, since the adapter is created in initData. The same list also
     * serves onItemClick, so the rows and the position lookups stay in step.
     */
    public void setList(List<zhiboShopBean> bean) {
        this.bean = bean;
        adapter.setNewData(this.bean);
    }


    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_zhibo_dialog_layout, container, false);
    }

    @Override
    protected void viewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        initData();
    }

    private void initData() {
        adapter = new ShopCarListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(bean);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Forwards only the position. A listener must be set with setShopCarDialogListener before
        // a child is tapped, because it is called without a null check.
        listener.onShopCarListener(position);
    }


    private ShopCarDialogListener listener;

    public ShopZhiBoDialogFragment setShopCarDialogListener(ShopCarDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ShopCarDialogListener {
        void onShopCarListener(int position);
    }


    /**
     * 商品详情
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The product's shopid goes into the "id" extra, and request code 1 routes the result back
        // to this fragment.
        startActivityForResult(new Intent(getActivity(), DetailPageActivity.class).putExtra("id", bean.get(position).getShopid()), 1);
    }
}
