/*
 * Lists goods with image, name and price, plus a checkbox shown only while selection mode is
 * turned on through isShow. Each row's checkbox reflects the item's isDel flag. User toggles are
 * reported with the row's layout position to the onCheckedChangeListener set through setListener,
 * and the adapter itself does not change any items.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.GoodsDetailBean;
import com.hjq.image.ImageLoader;

public final class MyGoodsAdapter extends BaseQuickAdapter<GoodsDetailBean, BaseViewHolder> {

    private Context context;
    /**
     * Selection-mode flag, false at start; isShow redraws every row so each checkbox follows it.
     */
    private boolean show = false;
    onCheckedChangeListener listener;

    public MyGoodsAdapter(Context context) {
        super(R.layout.item_my_goods);
        this.context = context;
    }

    public onCheckedChangeListener getListener() {
        return listener;
    }

    public void setListener(onCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void isShow(boolean show) {
        this.show = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.imageView);
        // Uses a corner radius of 20 for the product image.
        ImageLoader.with(context).load(item.getShopImg()).circle(20).into(imageView);

        helper.setText(R.id.name, item.getShopName());
        // The price is appended to the ¥ sign as is, with no formatting.
        helper.setText(R.id.more, "¥" + item.getShopPrice());
        // The boolean passed to BaseViewHolder.setGone means visible, so the checkbox appears only
        // in selection mode.
        helper.setGone(R.id.radioButton, show);
        helper.setChecked(R.id.radioButton, item.isDel());


        AppCompatCheckBox checkBox = (AppCompatCheckBox) helper.getView(R.id.radioButton);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getLayoutPosition is read at tap time, so the index matches the row's current
                // place even after the view is recycled.
                listener.checkedChange(helper.getLayoutPosition(), isChecked);
            }
        });

    }

    /**
     * Receives the row position and the new checked state for each toggle.
     */
    public interface onCheckedChangeListener {
        void checkedChange(int position, boolean isChecked);
    }

}
