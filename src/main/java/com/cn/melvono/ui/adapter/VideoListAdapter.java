/*
 * Binds each VideoBean.ListBean into an item_video cell. The shop image is loaded through
 * ImageLoader with circle(20), the video name goes into name, and the price goes into more with a
 * ¥ prefix and no other formatting. No child views are registered for clicks here.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.VideoBean;
import com.hjq.image.ImageLoader;

public class VideoListAdapter extends BaseQuickAdapter<VideoBean.ListBean, BaseViewHolder> {
    private Context context;
    public VideoListAdapter(Context context) {
        super(R.layout.item_video);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.ListBean item) {
        ImageView  img = helper.getView(R.id.imageView);
        ImageLoader.with(context).load(item.getShop_img()).circle(20).into(img);
        helper.setText(R.id.name,item.getVideo_name());
        helper.setText(R.id.more,"¥"+item.getShop_price());

    }
}
