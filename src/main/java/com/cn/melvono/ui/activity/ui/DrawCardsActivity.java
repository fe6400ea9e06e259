/*
 * Keeps a deck of the numbers 1 to 9 in mDeck, shown by the adapter in a three-column grid.
 * initView gives the adapter the still empty list and initData fills it, so initView must run
 * first. Each tap removes the tapped card from the deck and appends a text label for it to the
 * drawn row.
 */
package com.cn.melvono.ui.activity.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.ui.adapter.DrawCardsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽卡: a deck of face-down cards; a tap draws one, which leaves the deck and joins the drawn row.
 */
public final class DrawCardsActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener {

    private static final int DECK_SIZE = 9;

    RecyclerView recyclerView;
    LinearLayout linear;

    private final List<Integer> mDeck = new ArrayList<>();
    private DrawCardsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_cards;
    }

    @Override
    protected void initView() {
        setTitle("抽卡");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new DrawCardsAdapter(this, mDeck);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        for (int i = 1; i <= DECK_SIZE; i++) {
            mDeck.add(i);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter shows the deck list itself.
        Integer card = mDeck.remove(position);
        // The whole grid is refreshed because every later card moves one position back; e.g.
        // tapping position 0 of 1..9 draws card 1 and leaves 2..9.
        mAdapter.notifyDataSetChanged();
        TextView drawn = new TextView(this);
        // Labels the card by its number, e.g. card 3 reads 第3张.
        drawn.setText("第" + card + "张");
        drawn.setGravity(Gravity.CENTER);
        // The padding is in pixels, 16 on each side.
        drawn.setPadding(16, 16, 16, 16);
        linear.addView(drawn);
    }
}
