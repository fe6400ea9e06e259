/*
 * Binds a list of ZhiboBean.ListBean entries to grid cells, each showing a cover image with
 * rounded corners, a name, and a status icon chosen by the streaming flag. The list starts empty;
 * setData swaps in the caller's list and clearData empties the list currently held, and both
 * redraw the grid. getView reuses a recycled cell when the grid supplies one, reading its cached
 * child views from the view's tag instead of inflating and looking them up again.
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
import com.cn.melvono.bean.ZhiboBean;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GridViewzhiboAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference: setData stores the caller's list itself, so a later clearData empties
     * that same list object.
     */
    private List<ZhiboBean.ListBean> datas;


    public GridViewzhiboAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setData(List<ZhiboBean.ListBean> data) {
        datas = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The cell count follows the list size, so an empty list shows no cells.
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
        // Only a fresh cell pays for inflation and findViewById; the holder stored with setTag
        // lets recycled cells skip both.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grid_shop, null);
            holderView.image = (ImageView) convertView.findViewById(R.id.image);
            holderView.past = (TextView) convertView.findViewById(R.id.past);
            holderView.zbz = (ImageView) convertView.findViewById(R.id.zbz);
            holderView.zan = (ImageView) convertView.findViewById(R.id.zan);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        ZhiboBean.ListBean bean = datas.get(position);
        // A flag of 1 picks the live icon and any other value picks the ended icon; because both
        // branches set the image, a recycled cell does not keep the previous row's icon.
        if (bean.getIs_streaming()==1){//开启直播
            holderView.zbz.setImageResource(R.mipmap.zbz);
        }else{
            holderView.zbz.setImageResource(R.mipmap.yjs);
        }

        ImageLoader.with(context).load(bean.getHome_img()).circle(10).into(holderView.image);
        holderView.past.setText(bean.getHome_name());
        return convertView;
    }

    /**
     * Caches the child views found once per inflated cell so later binds reach them directly.
     */
    public class HolderView {
        private ImageView image,zan,zbz;
        private TextView past;

    }
}
