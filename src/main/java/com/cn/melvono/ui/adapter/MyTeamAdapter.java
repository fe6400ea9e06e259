/*
 * Lists team members from InfoListBean.Info entries, each with an avatar with rounded corners, a
 * nickname and the user ID after an "ID：" label. setData replaces the list by reference and
 * redraws. getView inflates item_team only for fresh rows and otherwise reuses the views cached in
 * the holder attached with setTag.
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

public class MyTeamAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the same Info type as MySaleAdapter, but this adapter reads the avatar, nickname and
     * user ID fields.
     */
    private List<InfoListBean.Info> datas;


    public MyTeamAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_team, null);
            holderView.name = (TextView) convertView.findViewById(R.id.name);
            holderView.more = (TextView) convertView.findViewById(R.id.more);
            holderView.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        InfoListBean.Info bean = datas.get(position);
        // Uses a corner radius of 10 for the avatar.
        ImageLoader.with(context).load(bean.getHead_img()).circle(10).into(holderView.imageView);
        holderView.name.setText(bean.getNickname());
        // Uses a full-width colon; for example, a userid of 1024 shows "ID：1024".
        holderView.more.setText("ID："+bean.getUserid());
        return convertView;
    }

    public class HolderView {
        private ImageView imageView;
        private TextView name, more;

    }
}
