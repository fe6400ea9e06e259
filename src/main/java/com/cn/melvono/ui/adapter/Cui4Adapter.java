/*
 * Lists activities in item_cui4, each row showing the activity image loaded through ImageLoader
 * with circle(20) and the activity's content text. No child views register clicks, so only
 * whole-row item listeners on the adapter can react to taps.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.selectActivityListBean;
import com.hjq.image.ImageLoader;

public final class Cui4Adapter extends BaseQuickAdapter<selectActivityListBean, BaseViewHolder> {

    private Context context;

    public Cui4Adapter(Context context) {
        super(R.layout.item_cui4);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, selectActivityListBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        ImageLoader.with(context).load(item.getImgUrl()).circle(20).into(imageView);
        helper.setText(R.id.textView1, item.getContent());
    }
}
