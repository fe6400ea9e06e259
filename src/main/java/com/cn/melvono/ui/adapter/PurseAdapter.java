/*
 * Binds each PurseBean wallet-flow entry into an item_withdraw row, copying title, time and money
 * into three text views exactly as the bean returns them, with no formatting or currency sign
 * added.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.PurseBean;

/**
 * desc   : 钱包流水
 */

public final class PurseAdapter extends BaseQuickAdapter<PurseBean, BaseViewHolder> {

    private Context context;
    public PurseAdapter(Context context) {
        super(R.layout.item_withdraw);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, PurseBean item) {
        helper.setText(R.id.tv_type,item.getTitle());
        helper.setText(R.id.tv_time,item.getTime());
        helper.setText(R.id.tv_money,item.getMoney());

    }
}
