/*
 * Binds each string item to the bank_name TextView of an item_name row in a BaseQuickAdapter list.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;

public class NameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public NameAdapter(Context context) {
        super(R.layout.item_name);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // BaseQuickAdapter calls this for each row it binds, with item being that row's string.
        helper.setText(R.id.bank_name,item);
    }
}
