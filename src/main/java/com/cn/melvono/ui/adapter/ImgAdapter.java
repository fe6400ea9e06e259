/*
 * Binds image URL strings to img_layout rows in a BaseQuickAdapter list, loading each URL into the
 * row's pic ImageView.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.hjq.image.ImageLoader;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ImgAdapter(Context context) {
        super(R.layout.img_layout);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.pic);
        ImageLoader.with(context).load(item).into(imageView);
    }
}
