/*
 * Lists coupons in item_coupon_list, always showing amount and description, and styles the row by
 * its is_use code. "1" gives a white money icon, a red_bg2 background, a used label and white
 * amount text, while "2" gives a gold icon, red_bg1, the coupon's end time and gold amount text.
 * Other codes skip the styling, so a recycled row keeps its previous look.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.CouponListBean;

public final class CouponListAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    private Context context;

    public CouponListAdapter(Context context) {
        super(R.layout.item_coupon_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        helper.setText(R.id.userMoney, item.getMoney());
        helper.setText(R.id.content, item.getContent());

        TextView userMoney = helper.getView(R.id.userMoney);
        switch (item.getIs_use()) {
            case "1":
                Drawable drawable = context.getResources().getDrawable(R.mipmap.money_white);
                // setCompoundDrawables draws with the bounds already on the drawable, so bounds
                // are set from its minimum size first; a freshly loaded drawable has empty bounds
                // and would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                userMoney.setCompoundDrawables(drawable, null, null, null);
                helper.setBackgroundRes(R.id.linear_bg, R.mipmap.red_bg2);
                helper.setText(R.id.etime, "已使用");
                helper.setTextColor(R.id.userMoney, Color.parseColor("#FFFFFF"));
                break;

            case "2":
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.money_gold);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                userMoney.setCompoundDrawables(drawable1, null, null, null);
                helper.setBackgroundRes(R.id.linear_bg, R.mipmap.red_bg1);
                helper.setText(R.id.etime, item.getEtime());
                helper.setTextColor(R.id.userMoney, Color.parseColor("#E3B322"));
                break;
        }
    }
}
