/*
 * Feeds a grid of small videos from HomeBean.SmallVidoeBean items. Each cell shows a like icon, a
 * rounded shop image, the price and the video name. Tapping the like area flips the item's
 * is_praise value between 2 (not liked) and 1 (liked), swaps the icon, and reports the position
 * and new value to the OnliearDianZan listener. The host must set that listener before any tap,
 * and it decides what to do with the change.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.bean.HomeBean;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GridViewsiftshopAdapter extends BaseAdapter {

    private Context context;
    /**
     * Receives like toggles. The click handler calls it without a null check, so it has to be set
     * before the grid can be tapped.
     */
    private OnliearDianZan onliearDianZan;
    /**
     * Starts empty so that getCount works before setData; setData and addData replace or grow it.
     */
    private List<HomeBean.SmallVidoeBean> datas;

    public OnliearDianZan getOnliearDianZan() {
        return onliearDianZan;
    }

    public void setOnliearDianZan(OnliearDianZan onliearDianZan) {
        this.onliearDianZan = onliearDianZan;
    }

    public GridViewsiftshopAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself. Later addData calls append into it, so it must be mutable.
     */
    public void setData(List<HomeBean.SmallVidoeBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends a page and redraws; a null page changes nothing but still triggers the redraw.
     */
    public void addData(List<HomeBean.SmallVidoeBean> datas) {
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

        // The holder is made once per inflated cell and found again through the tag when the grid
        // reuses that cell.
        final HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grid_sift_shop, null);
            holderView.image = (ImageView) convertView.findViewById(R.id.image);
            holderView.dian_zan = (LinearLayout) convertView.findViewById(R.id.dian_zan);
            holderView.money = (TextView) convertView.findViewById(R.id.money);
            holderView.text = (TextView) convertView.findViewById(R.id.text);
            holderView.dz = (ImageView) convertView.findViewById(R.id.imgDZ);

            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        HomeBean.SmallVidoeBean video = datas.get(position);
        // Only an is_praise of 2 shows the unliked icon; 1 or any other value shows the liked one.
        // The icon is set as the background, not the image source.
        if (video.getIs_praise() == 2) {
            holderView.dz.setBackgroundResource(R.mipmap.nozan);
        } else {
            holderView.dz.setBackgroundResource(R.mipmap.zan);
        }

        ImageLoader.with(context)
                .load(video.getShop_img())
                .circle(20)
                .into(holderView.image);
        holderView.money.setText("¥" + video.getShop_price());
        holderView.text.setText(video.getVideo_name());


        // The listener is replaced on each bind, so it captures the current holder, video and
        // position rather than those of the item this cell showed before.
        holderView.dian_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: 2 becomes 1 with the liked icon, and any other value becomes 2 with the
                // unliked icon, so a 0 also ends up as 2. The bean is changed in place, which
                // makes the next bind of this position show the new state.
                if (video.getIs_praise() == 2) {
                    holderView.dz.setBackgroundResource(R.mipmap.zan);
                    video.setIs_praise(1);
                } else {
                    holderView.dz.setBackgroundResource(R.mipmap.nozan);
                    video.setIs_praise(2);
                }
                // The listener gets the value after the toggle, for example (3, 1) when item 3 is
                // liked.
                onliearDianZan.onDianZanClickListener(position, video.getIs_praise());
            }
        });
        return convertView;
    }

    public class HolderView {
        private ImageView image;
        private TextView past;
        private TextView text;
        private ImageView dz;
        private TextView money;
        private LinearLayout dian_zan;

    }

    /**
     * Callback that tells the host a cell was tapped, giving its position and its new is_praise
     * value of 1 or 2.
     */
    public interface OnliearDianZan {
        void onDianZanClickListener(int position, int dz);
    }
}
