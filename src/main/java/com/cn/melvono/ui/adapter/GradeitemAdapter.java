/*
 * Feeds a GridView with image URLs. setData swaps in the list and refreshes the grid. getView
 * reuses cells through a tag-held holder and loads the URL at each position into the cell's single
 * ImageView.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cn.melvono.R;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GradeitemAdapter extends BaseAdapter {

    private Context context;

    int totalWidth;

    /**
     * The list is public and setData stores the caller's reference, so later changes to that list
     * show up at the next refresh.
     */
    public List<String> datas;

    public GradeitemAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Stores the list itself, not a copy, and then asks the grid to redraw.
     */
    public void setData(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so the list must not be null when the grid asks
        // for it.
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

        final HolderView holderView;
        // A new cell is inflated only when the grid has none to recycle; otherwise the holder
        // saved in the tag gives the ImageView without another lookup.
        if (convertView == null) {
            holderView = new HolderView();
            // With a null parent, the layout_* attributes on the root of item_list_gradeimage are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_gradeimage, null);
            holderView.shang = (ImageView) convertView.findViewById(R.id.shang);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // Loaded on every call, so a recycled cell always shows this position's URL.
        ImageLoader.with(context).load(datas.get(position)).into(holderView.shang);

        return convertView;
    }

    public class HolderView {
        private ImageView shang;

    }
}
