/*
 * Binds ShopTypeBean items into item_shop_type cells in one of two modes held in type. Mode 1
 * shows a product, with the shop image and name, and hides the praise icon and type label. Mode 2
 * shows a video, with the video image and name, shows the praise icon and label, and forwards
 * praise taps. The mode is read on each bind.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.ShopTypeBean;
import com.hjq.image.ImageLoader;

/**
 * desc   : 橱窗商品
 */

public final class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeBean, BaseViewHolder> {

    private Context context;
    //商品界面
    private int type=1;
    public ShopTypeAdapter(Context context) {
        super(R.layout.item_shop_type);
        this.context=context;
    }

    /**
     * Does not refresh the list, so already bound cells keep their old mode until rebound. Values
     * other than 1 and 2 leave each cell's views as last bound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeBean item) {
        ImageView image = helper.getView(R.id.image);
        switch (type){
            case 1:
                ImageLoader.with(context).load(item.getShop_img()).circle(20).into(image);
                helper.setText(R.id.text,item.getShop_name());
                helper.setText(R.id.money,"¥"+item.getShop_price());
                // setVisible(false) makes the views invisible but keeps their space in the layout.
                helper.setVisible(R.id.imgDZ,false);
                helper.setVisible(R.id.type, false);
                break;
            case 2:
                ImageLoader.with(context).load(item.getImg()).circle(20).into(image);
                helper.setText(R.id.text,item.getVideo_name());
                helper.setText(R.id.money,"¥"+item.getShop_price());
                helper.setVisible(R.id.imgDZ,true);
                helper.setVisible(R.id.type, true);
                // Taps on imgDZ reach the owner's item-child click listener. The icon below shows
                // cui_zan2 when is_praise is 1 and cui_zan3 otherwise.
                helper.addOnClickListener(R.id.imgDZ);

                if (item.getIs_praise()==1){
                    helper.setImageResource(R.id.imgDZ,R.mipmap.cui_zan2);
                }else {
                    helper.setImageResource(R.id.imgDZ,R.mipmap.cui_zan3);
                }
                break;
        }
    }
}
