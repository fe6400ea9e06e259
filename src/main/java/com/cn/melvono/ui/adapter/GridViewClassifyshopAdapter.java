/*
 * Feeds a category grid from ShoppingMallBean items. setData swaps the list and addData appends a
 * page, and both refresh the grid. Each cell shows the category image loaded with circle(10) and
 * the category name, and cells are reused through a holder kept in the view's tag.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.bean.ShoppingMallBean;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类适配器
 */

public class GridViewClassifyshopAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty ArrayList, so the grid can ask for a count before any data arrives.
     */
    private List<ShoppingMallBean> datas;

    public GridViewClassifyshopAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference. A later addData appends into that same list, so it must
     * be mutable; an Arrays.asList or unmodifiable list would throw on addAll.
     */
    public void setData(List<ShoppingMallBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * A null page adds nothing but still refreshes the grid. Two pages of 10 and 5 items give a
     * count of 15.
     */
    public void addData(List<ShoppingMallBean> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        final HolderView holderView;
        // The holder is built once per inflated cell and read back from the tag when the grid
        // recycles that cell.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_classify_shop, null);
            holderView.image = (ImageView) convertView.findViewById(R.id.image);
            holderView.past = (TextView) convertView.findViewById(R.id.past);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // The position indexes straight into the list, so the grid's count and the list must
        // agree.
        ShoppingMallBean listfenlei = datas.get(position);

        ImageLoader.with(context)
                .load(listfenlei.getType_img())
                .circle(10)
                .into(holderView.image);
        holderView.past.setText(listfenlei.getName());


        return convertView;
    }

    /**
     * getView fills in only image and past; the other fields stay null.
     */
    public class HolderView {
        private ImageView image;
        private RelativeLayout buhuozhong;
        private TextView past;
        private TextView text;
        private TextView money;

    }
}
