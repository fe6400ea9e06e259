/*
 * Binds shop entries from a details list into the grid cell layout shared with the sift grid. Each
 * row loads the shop image, hides that layout's play and like icons, and shows the video name and
 * the price.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.DetailsShopsBeean;
import com.hjq.image.ImageLoader;

public class DetailsShopsAdapter extends BaseQuickAdapter<DetailsShopsBeean.ListBean, BaseViewHolder> {

    private Context context;
    private GradeitemAdapter gradeitemAdapter;

    public DetailsShopsAdapter(Context context) {
        // Uses the same adapter_grid_sift_shop layout as GridViewsiftshopAdapter.
        super(R.layout.adapter_grid_sift_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsShopsBeean.ListBean item) {

        ImageView image = helper.getView(R.id.image);

        ImageLoader.with(context)
                .load(item.getShop_img()).into(image);
        // Both icons are hidden on every bind, so a recycled cell never shows them.
        helper.setVisible(R.id.bofang, false);
        helper.setVisible(R.id.imgDZ, false);
        helper.setText(R.id.text, item.getVideo_name());
        // The price is shown after a yen sign, so "99.00" displays as "¥99.00".
        helper.setText(R.id.money, "¥"+item.getShop_price());
    }

}
