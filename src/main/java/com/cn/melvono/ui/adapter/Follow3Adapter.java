/*
 * Binds followed goods. Each row loads the image with circle(20), shows the video name and the
 * price, and registers the attention view for child clicks.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.Follow3Bean;
import com.hjq.image.ImageLoader;
import com.shehuan.niv.NiceImageView;

public final class Follow3Adapter extends BaseQuickAdapter<Follow3Bean, BaseViewHolder> {
    /**
     * These fields are reassigned on each bind and hold only the views of the row bound last.
     */
    NiceImageView image;
    LinearLayout dian_zan;
    TextView text;
    TextView money;
    private Context context;

    public Follow3Adapter(Context context) {
        super(R.layout.item_follow3);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Follow3Bean item) {
        image = (NiceImageView) helper.getView(R.id.image);
        ImageLoader.with(context)
                .load(item.getImg())
                .circle(20)
                .into(image);


        helper.setText(R.id.text, item.getVideo_name());
        // The price is shown exactly as given, with no currency sign added in this adapter.
        helper.setText(R.id.money, item.getShop_price());
        // The host screen receives taps on the attention view through the item-child click
        // listener.
        helper.addOnClickListener(R.id.attention);
    }

}
