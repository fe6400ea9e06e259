/*
 * Lists notices from InformBean.ListBean entries, each with the name as title, a creation time and
 * body text. setData replaces the list by reference and redraws. getView reuses rows through a
 * tagged holder, so each bind sets all three texts and overwrites whatever the row showed for its
 * previous item.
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
import com.cn.melvono.bean.InformBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced by reference in setData; it starts as an empty list so getCount works before any
     * data arrives.
     */
    private List<InformBean.ListBean> datas;


    public NoticeAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setData(List<InformBean.ListBean> data) {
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
        // Only a fresh row inflates item_notice and looks up its three TextViews; recycled rows
        // take them from the tag.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice, null);
            holderView.name = (TextView) convertView.findViewById(R.id.name);
            holderView.more = (TextView) convertView.findViewById(R.id.more);
            holderView.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        InformBean.ListBean bean = datas.get(position);
        // The name, time and text are each written on every bind so a recycled row keeps nothing
        // from its previous item.
        holderView.name.setText(bean.getName());
        holderView.time.setText(bean.getCtime());
        holderView.more.setText(bean.getText());
        return convertView;
    }

    public class HolderView {
        private ImageView imageView;
        private TextView name, more,time;

    }
}
