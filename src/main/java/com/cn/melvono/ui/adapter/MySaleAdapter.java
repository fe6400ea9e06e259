/*
 * Shows the user's items for sale from InfoListBean.Info entries: a product image with rounded
 * corners, the video name as title, and the price after a ¥ sign. setData swaps the list in by
 * reference and redraws. getView inflates item_mysale only for fresh rows and otherwise reuses the
 * views cached in the holder attached with setTag.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.bean.InfoListBean;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MySaleAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the same Info type as MyTeamAdapter, which reads other fields of it.
     */
    private List<InfoListBean.Info> datas;


    public MySaleAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setData(List<InfoListBean.Info> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count follows the list size; an empty list shows no rows.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView = null;
        // Only a fresh row inflates and looks up its views; recycled rows take them from the tag.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mysale, null);
            holderView.name = (TextView) convertView.findViewById(R.id.name);
            holderView.more = (TextView) convertView.findViewById(R.id.more);
            holderView.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        InfoListBean.Info bean = datas.get(position);
        ImageLoader.with(context).load(bean.getShop_img()).circle(10).into(holderView.imageView);
        // The title comes from video_name, not from a shop-name field.
        holderView.name.setText(bean.getVideo_name());
        // The price is appended as is with no formatting; for example, a shop_price of 99 shows
        // ¥99.
        holderView.more.setText("¥" + bean.getShop_price());
        return convertView;
    }

    public class HolderView {
        private ImageView imageView;
        private TextView name, more;

    }
}
