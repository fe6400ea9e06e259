/*
 * Feeds a grid of live rooms from HomeBean.ZhiboBean items. Each cell shows a streaming or ended
 * badge, the room cover loaded with circle(20) and the room name. A like icon starts unliked on
 * every bind and turns liked when tapped. Cells are reused through a holder kept in the view's
 * tag.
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
import com.cn.melvono.bean.HomeBean;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GridViewshopAdapter extends BaseAdapter {

    private Context context;
    private List<HomeBean.ZhiboBean> datas;

    public GridViewshopAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Stores the given list reference and redraws. There is no append method here, so new data
     * always replaces the whole list.
     */
    public void setData(List<HomeBean.ZhiboBean> datas) {
        this.datas = datas;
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

        // The holder caches the four child views so that reused cells skip findViewById.
        final HolderView holderView;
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
        HomeBean.ZhiboBean room = datas.get(position);
        // A streaming flag of 1 shows the zbz badge; any other value, such as 0, shows yjs.
        if (room.getIs_streaming()==1){
            holderView.zbz.setImageResource(R.mipmap.zbz);
        }else {
            holderView.zbz.setImageResource(R.mipmap.yjs);
        }

        ImageLoader.with(context)
                .load(room.getHome_img())
                .circle(20)
                .into(holderView.image);

        holderView.past.setText(room.getHome_name());




        // Each bind starts from the unliked icon, so a recycled cell does not keep another item's.
        holderView.zan.setImageResource(R.mipmap.nozan);
        // A new listener is set on each bind and replaces the one from the previous item. A tap
        // only changes the icon on screen; the room item and the data list stay as they are.
        holderView.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holderView.zan.setImageResource(R.mipmap.zan);

            }
        });

        return convertView;
    }

    public class HolderView {
        private ImageView image;
        private ImageView zan;
        private TextView past;
        private ImageView zbz;

    }
}
