/*
 * Supplies String rows to a list through the item_chat layout; the context is kept from
 * construction, and convert sets nothing, so each row appears exactly as the layout was inflated.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;

public final class ChatAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ChatAdapter(Context context) {
        super(R.layout.item_chat);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
