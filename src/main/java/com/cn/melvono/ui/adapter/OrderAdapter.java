/*
 * Binds each OrderBean.OrderInfoBean into an order_list_item row by loading the shop image and
 * filling the order fields. The numeric status picks the status label, whether the tracking line
 * shows, and whether the action button shows and with which caption. The same order_button id
 * serves every status, and only its caption differs. Taps reach the owner through the adapter's
 * item-child click listener.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.OrderBean;
import com.hjq.image.ImageLoader;

/**
 * desc   : 全部订单
 */

public class OrderAdapter extends BaseQuickAdapter<OrderBean.OrderInfoBean, BaseViewHolder> {
    private Context context;

    public OrderAdapter(Context context) {
        super(R.layout.order_list_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderInfoBean item) {
        ImageView shop_img = helper.getView(R.id.shop_img);
        ImageLoader.with(context).load(item.getShop_img()).into(shop_img);
        helper.setText(R.id.nickname,item.getShop_name());
        helper.addOnClickListener(R.id.order_button);
        // setGone(id, true) shows a view and false removes it from layout. For example, status 3
        // shows the tracking line and a button captioned 确认收货, while status 2 hides both. Any
        // value outside 1 to 5 leaves status, tracking and button as the recycled row last had
        // them.
        switch (item.getStatus()){
            case 1:
                //待付款
                helper.setText(R.id.status, "待付款");
                helper.setGone(R.id.tracking,false);
                helper.setGone(R.id.order_button,true);
                helper.setText(R.id.order_button,"去付款");
                break;
            case 2:
                //待发货
                helper.setText(R.id.status,"待发货");
                helper.setGone(R.id.tracking,false);
                helper.setGone(R.id.order_button,false);
                break;
            case 3:
                //待收货
                helper.setText(R.id.status,"待收货");
                helper.setGone(R.id.tracking,true);
                helper.setGone(R.id.order_button,true);
                helper.setText(R.id.order_button,"确认收货");
                break;
            case 4:
                //待评价
                helper.setText(R.id.status,"待评价");
                helper.setText(R.id.order_button,"去评价");
                helper.setGone(R.id.order_button,true);
                helper.setGone(R.id.tracking,true);
                break;
            case 5:
                //已评价
                helper.setGone(R.id.tracking,true);
                helper.setText(R.id.status,"已评价");
                helper.setGone(R.id.order_button,false);
                break;
            default:
                break;
        }
        // These fields are written for every status. The tracking text is filled even when that
        // line is hidden, and the shop name appears both here and in the nickname view.
        helper.setText(R.id.shop_name,item.getShop_name());
        helper.setText(R.id.shop_number,"数量 X"+item.getShop_number());
        helper.setText(R.id.shop_price,"¥"+item.getShop_price());
        helper.setText(R.id.tracking,"物流单号:"+item.getTracking());

    }
}
