/*
 * Binds followed shop items: an image loaded with circle(20), the shop name and the price. The
 * attention view is registered for child clicks.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.Follow4Bean;
import com.hjq.image.ImageLoader;

public final class Follow4Adapter extends BaseQuickAdapter<Follow4Bean, BaseViewHolder> {
    ImageView imageView;
    TextView name;
    TextView more;
    TextView attention;
    private Context context;

    public Follow4Adapter(Context context) {
        super(R.layout.item_follow4);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Follow4Bean item) {
        // The image view is stored in a field that each bind overwrites.
        imageView = (ImageView)helper.getView(R.id.imageView);

        ImageLoader.with(context)
                .load(item.getShop_img())
                .circle(20)
                .into(imageView);
        helper.setText(R.id.name, item.getShop_name());
        // The price is shown after a yen sign, so "25" displays as "¥25".
        helper.setText(R.id.more, "¥"+item.getShop_price());
        helper.addOnClickListener(R.id.attention);
    }

}
