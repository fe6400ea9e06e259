/*
 * Binds one reply of a comment: the replier's nickname and the reply text.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.EvacationListBean;

public final class Evacation2Adapter extends BaseQuickAdapter<EvacationListBean.ReplayListBean, BaseViewHolder> {
    private Context context;

    public Evacation2Adapter(Context context) {
        super(R.layout.item_evacation2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvacationListBean.ReplayListBean item) {

        // A full-width colon follows the name, so "Amy" shows as "Amy：".
        helper.setText(R.id.name,item.getNickname()+"：");
        helper.setText(R.id.content,item.getContent());

    }

}
