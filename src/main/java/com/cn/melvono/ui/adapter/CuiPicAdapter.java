/*
 * Draws one media cell of a post grid in cui_pic_layout. The preview from getShowImg is loaded
 * through ImageLoader, and setGone shows the is_video marker only when isVideo is true. Cui1,
 * Cui2, Cui5 and Cui6 adapters fill it with CuiPicBean lists.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.CuiPicBean;
import com.hjq.image.ImageLoader;

public class CuiPicAdapter extends BaseQuickAdapter<CuiPicBean, BaseViewHolder> {

    private Context context;

    public CuiPicAdapter(Context context) {
        super(R.layout.cui_pic_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CuiPicBean item) {
        ImageView imageView = helper.getView(R.id.pic);
        helper.setGone(R.id.is_video, item.isVideo());
        ImageLoader.with(context).circle(20).load(item.getShowImg()).into(imageView);
    }
}
