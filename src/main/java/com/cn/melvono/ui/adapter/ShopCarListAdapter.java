/*
 * Binds each zhiboShopBean into a chat_shop_car_item row with a rounded shop image, name and
 * price. It registers shop_buy so taps reach the owner's item-child click listener.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.zhiboShopBean;
import com.hjq.image.ImageLoader;

import java.text.DecimalFormat;

public class ShopCarListAdapter extends BaseQuickAdapter<zhiboShopBean, BaseViewHolder> {
    private Context context;
    public ShopCarListAdapter(Context context) {
        super(R.layout.chat_shop_car_item);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, zhiboShopBean item) {
        ImageView shop_img = helper.getView(R.id.shop_img);
        ImageLoader.with(context).load(item.getShop_img()).circle(10).into(shop_img);
        helper.setText(R.id.shop_name,item.getShop_name());
        // The pattern "0.00" prints exactly two decimals, so a price of 12.5 shows as ¥12.50 and 3
        // as ¥3.00.
        helper.setText(R.id.shop_price,"¥"+ new DecimalFormat("0.00").format(item.getShop_price()));
        helper.setText(R.id.shop_name,item.getShop_name());
        helper.addOnClickListener(R.id.shop_buy);

    }
}
