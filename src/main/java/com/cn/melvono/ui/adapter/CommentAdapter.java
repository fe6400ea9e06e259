/*
 * Shows each comment of a post as one text line in item_comment, joining nickname and content with
 * a colon, e.g. nickname "x" and content "y" give "x:y". Cui1Adapter and Cui2Adapter create one
 * per post row.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.selectBaskSingleUseridBean;

public final class CommentAdapter extends BaseQuickAdapter<selectBaskSingleUseridBean.EvalistBean, BaseViewHolder> {

    private Context context;

    public CommentAdapter(Context context) {
        super(R.layout.item_comment);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, selectBaskSingleUseridBean.EvalistBean item) {
        helper.setText(R.id.comment, item.getNickname() + ":" + item.getContent());
    }
}
