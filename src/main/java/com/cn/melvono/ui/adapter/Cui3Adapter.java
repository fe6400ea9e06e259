/*
 * Lists knowledge articles in item_cui3, each row showing the article's image loaded through
 * ImageLoader with circle(20), its title, and its creation time after a "发布于" prefix. For example,
 * ctime "x" is shown as "发布于x". No child views register clicks.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.selectKnowledgeInfoListBean;
import com.hjq.image.ImageLoader;

public final class Cui3Adapter extends BaseQuickAdapter<selectKnowledgeInfoListBean, BaseViewHolder> {

    private Context context;

    public Cui3Adapter(Context context) {
        super(R.layout.item_cui3);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, selectKnowledgeInfoListBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        ImageLoader.with(context).load(item.getImgUrl()).circle(20).into(imageView);
        helper.setText(R.id.textView1, item.getTitle());
        helper.setText(R.id.textView2, "发布于" + item.getCtime());
    }
}
