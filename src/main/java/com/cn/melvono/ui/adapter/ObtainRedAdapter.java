/*
 * Binds each ObtainRedBean into an item_obtain_red row and registers its button, so the owner's
 * item-child click listener receives the taps.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.ObtainRedBean;

/**
 * desc   : 获得红包
 */

public final class ObtainRedAdapter extends BaseQuickAdapter<ObtainRedBean, BaseViewHolder> {
    private Context context;
    public ObtainRedAdapter(Context context) {
        super(R.layout.item_obtain_red);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ObtainRedBean item) {
        helper.setText(R.id.userMoney,item.getMoney());
        helper.setText(R.id.content,item.getContent());
        // Semicolons become line breaks, so coupon text "A;B" shows as two lines.
        helper.setText(R.id.couponsContent,item.getCouponsContent().replace(";","\n"));
        helper.addOnClickListener(R.id.button);
    }
}
