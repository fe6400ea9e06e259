/*
 * Shows comments. Each row puts a nested RecyclerView in the comment row and binds that comment's
 * replies to it through Evacation2Adapter, then shows the commenter's nickname, the text and the
 * time.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.EvacationListBean;

public final class EvacationAdapter extends BaseQuickAdapter<EvacationListBean, BaseViewHolder> {
    private Context context;

    public EvacationAdapter(Context context) {
        super(R.layout.item_evacation);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvacationListBean item) {
        // A new layout manager and reply adapter are built on every bind. A recycled row therefore
        // shows only this comment's replies, never those of the row it last held.
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Evacation2Adapter adapter = new Evacation2Adapter(context);
        recyclerView.setAdapter(adapter);
        // replaceData swaps the reply adapter's whole list for this comment's replay list.
        adapter.replaceData(item.getReplayList());
        helper.setText(R.id.name, item.getNickname() + "：");
        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.time, item.getCtime());

    }

}
