/*
 * Feeds a ListView of category entries, each drawn in item_kid with a white background and
 * main-color text when its isChecked flag is set, or a grey image background and grey text
 * otherwise. setData and addData change the backing list and refresh the view. getView reuses
 * inflated rows through a tag-held HolderView, and a tap on a row's background reports its
 * position to the listener registered by setMyOnclick.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.bean.ShoppingMallBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends BaseAdapter {

    public List<ShoppingMallBean> goods_datas = new ArrayList<>();

    private Context context;

    public ClassifyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so a later addData appends into the caller's
     * list.
     */
    public void setData(List<ShoppingMallBean> data) {
        this.goods_datas = data;
        notifyDataSetChanged();
    }

    /**
     * A null argument adds nothing but still refreshes the list.
     */
    public void addData(List<ShoppingMallBean> data) {
        if (data != null)
            this.goods_datas.addAll(data);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods_datas.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class HolderView {
        private TextView name;

        private RelativeLayout background;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        // A fresh row is inflated only when the ListView has none to recycle; the holder stored as
        // its tag spares later findViewById calls.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kid, null);
            holderView.name = convertView.findViewById(R.id.name);
            holderView.background = convertView.findViewById(R.id.background);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        ShoppingMallBean bean = goods_datas.get(position);
        holderView.name.setText(bean.getName());
        if (bean.isChecked) {
            holderView.background.setBackgroundColor(context.getResources().getColor(R.color.white));
            holderView.name.setTextColor(context.getResources().getColor(R.color.mainColor));
        } else {
            holderView.background.setBackgroundResource(R.mipmap.hui);
            holderView.name.setTextColor(Color.GRAY);
        }
        // The listener is replaced on each bind so the captured position matches the row's current
        // item, e.g. a recycled row moved from position 2 to 7 now reports 7.
        holderView.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myBtnClickInterFace.setClick(position);
            }
        });
        return convertView;
    }

    public MyBtnClickInterFace myBtnClickInterFace;

    public interface MyBtnClickInterFace {
        void setClick(int position);
    }

    public void setMyOnclick(MyBtnClickInterFace myBtnClickInterFace) {
        this.myBtnClickInterFace = myBtnClickInterFace;
    }
}
