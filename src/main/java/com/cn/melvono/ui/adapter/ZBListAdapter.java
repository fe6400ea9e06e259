/*
 * Lists strings with the item_video row layout; convert leaves each inflated row unchanged, so
 * rows show only what the layout declares.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;

public final class ZBListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ZBListAdapter(Context context) {
        super(R.layout.item_video);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String listitem) {

    }

}
