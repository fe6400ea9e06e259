/*
 * Backs a picture grid that shows one cell per image path plus a trailing add slot, capped at six
 * cells. Paths come in through setData, which replaces the list, or addData, which appends to it,
 * and both redraw. getView inflates a new cell on every call, loads the path for positions inside
 * the list, and hides the delete icon on the trailing slot. Delete taps are forwarded with the
 * cell position to the listener set through setMyOnclick.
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

public class ImageAdapter extends BaseAdapter {

    private Context context;
    public List<String> datas;
    /**
     * Not read by any method in this class.
     */
    int totalWidth;

    public ImageAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setData(List<String> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    public void addData(List<String> data) {
        this.datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Worked: a null list or 0 paths gives 1 cell (just the add slot), 3 paths give 4, 5 paths
        // give 6, and 6 or more paths are capped at 6, which leaves no add slot.
        int count = 1;
        if (datas!=null)
            count = datas.size()+1;
        if (count>6)
            return 6;
        return count;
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
        HolderView holderView = new HolderView();
        // Because a fresh cell is built on each call, the delete icon's visibility never carries
        // over from another position.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_list_image, null);
        holderView.shang = (ImageView) convertView.findViewById(R.id.shang);
        holderView.delete = (ImageView) convertView.findViewById(R.id.delete);
        convertView.setTag(holderView);

        // Positions past the last path are the add slot: no image is loaded there and the delete
        // icon is hidden.
        if (position<datas.size()){
            ImageLoader.with(context).load(datas.get(position)).into(holderView.shang);
        }else {
            holderView.delete.setVisibility(View.GONE);
        }
        // The listener captures the final position, so the callback gets the index of the path
        // shown in this cell.
        holderView.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myBtnClickInterFace.setClick(position);
            }
        });
        return convertView;
    }

    public MyBtnClickInterFace myBtnClickInterFace;
    public void setMyOnclick(MyBtnClickInterFace myBtnClickInterFace){
        this.myBtnClickInterFace=myBtnClickInterFace;
    }
    /**
     * Receives the tapped cell's position, which indexes into datas for every cell that shows a
     * delete icon.
     */
    public interface MyBtnClickInterFace{
        void setClick(int position);
    }

    public class HolderView {
        private ImageView shang,delete;

    }
}
