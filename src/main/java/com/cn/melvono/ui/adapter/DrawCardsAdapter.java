/*
 * Holds a draggable list of integers, one card row each, and leaves every row as the
 * item_draw_cards layout inflates it.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;

import java.util.List;

/**
 * desc   : 抽卡
 */
public final class DrawCardsAdapter extends BaseItemDraggableAdapter<Integer, BaseViewHolder> {
    private Context context;

    public DrawCardsAdapter(Context context, List<Integer> list) {
        super(R.layout.item_draw_cards, list);
        this.context = context;
    }

    /**
     * Nothing is bound here, so the integer values only decide how many rows there are and their
     * order.
     */
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
    }

}
