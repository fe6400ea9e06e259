/*
 * Binds the list of followed users. Each row shows a head image loaded with circle(50), the
 * nickname, a follower count and a live or ended label.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.FollowBean;
import com.hjq.image.ImageLoader;

/**
 * 我关注的adapter
 */

public class GZAdapter extends BaseQuickAdapter<FollowBean.ListBean, BaseViewHolder> {
    private Context context;

    public GZAdapter(Context context) {
        super(R.layout.item_myfollow);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean.ListBean item) {
        ImageView imageView=(ImageView)helper.getView(R.id.imageView);
        ImageLoader.with(context)
                .load(item.getHead_img())
                .circle(50)
                .into(imageView);
        helper.setText(R.id.name,item.getNickname());
        // The follower count gets the suffix 人已关注, so 8 shows as "8人已关注".
        helper.setText(R.id.more,item.getAttention_num()+"人已关注");
        // The flag is an int here. Only 1 shows 直播中; every other value shows 已结束.
        if (item.getIs_streaming()==1){
            helper.setText(R.id.tv_isplay,"直播中");
        }else {
            helper.setText(R.id.tv_isplay,"已结束");
        }

    }
}
