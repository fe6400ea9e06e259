/*
 * Shows a list of HotBean items as single-line text rows using the item_kid layout. setData
 * replaces the whole list by reference and redraws. getView inflates a row only when no recycled
 * view is offered, otherwise it reuses the TextView cached in the view's tag, and then writes the
 * item's name.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.bean.HotBean;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends BaseAdapter {

    private Context context;
    /**
     * Public and swapped wholesale by setData, so code reading it directly sees whichever list was
     * passed in last.
     */
    public List<HotBean> goods_datas;


    public HotAdapter(Context context) {
        this.context = context;
        goods_datas=new ArrayList<>();
    }

    public void setData(List<HotBean> data) {
        this.goods_datas=data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count follows the list size; an empty list shows no rows.
        return goods_datas.size();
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
        // The holder stored with setTag lets recycled rows skip inflation and the view lookup.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kid, null);
            holderView.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        HotBean bean = goods_datas.get(position);
        // Set on every bind so a recycled row shows this item's name and not its previous one.
        holderView.name.setText(bean.getName());
        return convertView;
    }

    public class HolderView {
        private TextView name;
    }
}
