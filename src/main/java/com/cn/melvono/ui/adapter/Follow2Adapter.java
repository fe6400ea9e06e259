/*
 * Binds followed users: a round head image, the nickname and an "ID:" line. The attention view is
 * registered for child clicks.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.Follow2Bean;
import com.hjq.image.ImageLoader;

public final class Follow2Adapter extends BaseQuickAdapter<Follow2Bean, BaseViewHolder> {
    private Context context;

    public Follow2Adapter(Context context) {
        super(R.layout.item_follow2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Follow2Bean item) {

        ImageView imageView = (ImageView) helper.getView(R.id.imageView);
        ImageLoader.with(context)
                .load(item.getHead_img())
                .circle()
                .into(imageView);
        helper.setText(R.id.name, item.getNickname());
        // The user ID gets an "ID:" prefix, so 1024 shows as "ID:1024".
        helper.setText(R.id.more, "ID:" + item.getUserid());
        // Taps on the attention view reach the item-child click listener set by the host, not the
        // row click.
        helper.addOnClickListener(R.id.attention);

    }

}
