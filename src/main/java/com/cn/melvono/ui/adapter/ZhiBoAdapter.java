/*
 * Feeds a list of live rooms of type HomeBean.ZhiboBean into adapter_zhibo rows: cover, streamer
 * nickname, room title, user id, count and follow icon. Each inflated row keeps its HolderView in
 * the view tag, and every bind replaces the click listeners so they act on the room now shown.
 * Tapping follow posts updateAttention and, if the reply succeeds, stores the returned follow
 * state on the room and redraws all rows.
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
import com.cn.melvono.bean.HomeBean;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播列表
 */
public class ZhiBoAdapter extends BaseAdapter {
    private Context context;
    /**
     * After setData this is the caller's list, not a copy; getCount reads its size, so it must not
     * be null.
     */
    private List<HomeBean.ZhiboBean> datas;
    /**
     * Gives the userid sent with follow requests.
     */
    private UserBean userBean;

    public ZhiBoAdapter(Context context, UserBean userBean) {
        this.context = context;
        this.userBean=userBean;
        this.datas = new ArrayList<>();
    }

    public void setData(List<HomeBean.ZhiboBean> data) {
        this.datas = data;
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

    /**
     * Holds the child views found when a row is first inflated, so recycled rows skip the lookups.
     */
    public class HolderView {
        private ImageView image;

        private ImageView dz;
        private TextView past;
        private TextView text;
        private TextView title;
        private TextView number;
        private ImageView attention;
        private TextView money;
        private TextView id;
        private ImageView img_zbz;
        private RelativeLayout buhuozhong;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zhibo, null);
            viewHolder = new HolderView();
            viewHolder.image = convertView.findViewById(R.id.image);
            viewHolder.past = convertView.findViewById(R.id.tv_zb_name);
            viewHolder.money = convertView.findViewById(R.id.money);
            viewHolder.text = convertView.findViewById(R.id.text);
            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.number = convertView.findViewById(R.id.tv_number);
            viewHolder.attention = convertView.findViewById(R.id.img_attention);
            viewHolder.id = convertView.findViewById(R.id.tv_zb_id);
            viewHolder.dz = convertView.findViewById(R.id.img_dz);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HolderView) convertView.getTag();
        }
        HomeBean.ZhiboBean room = datas.get(position);
        // is_follow 1 shows pay_close_attention_to; any other value shows pay_attention_to.
        if (room.getIs_follow() == 1) {
            viewHolder.attention.setBackgroundResource(R.mipmap.pay_close_attention_to);
        } else {
            viewHolder.attention.setBackgroundResource(R.mipmap.pay_attention_to);
        }

        // The count's background is zhi_bo_zhong for is_streaming 1 and zhi_bo_jie_shu otherwise.
        if (room.getIs_streaming() == 1) {
            viewHolder.number.setBackgroundResource(R.drawable.zhi_bo_zhong);
        } else {
            viewHolder.number.setBackgroundResource(R.drawable.zhi_bo_jie_shu);

        }


        // 加载直播封面
        ImageLoader.with(context)
                .load(room.getHome_img())
                .circle(20)
                .into(viewHolder.image);
        // The name slot shows the nickname, while the title below shows home_name.
        viewHolder.past.setText(room.getNickname());


        viewHolder.attention.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("userid", userBean.getAppUser().getUserid() + "");
                map.put("attentionUserid", room.getUserid() + "");
                // Only is_follow 2 sends status "0"; 1 or anything else sends "1".
                if (room.getIs_follow() == 2) {
                    map.put("status", "0");
                } else {
                    map.put("status", "1");
                }
                CreateRequestEntity.getWebService().updateAttention( map).enqueue(new Callback<BaseResult<Integer>>() {
                    @Override
                    public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                        if (ResultVerifier.isSucceed(response)) {
                            // Example: with is_follow 1, the tap sends status 1; a reply of 2, or
                            // any value but 1, stores 2 and the redraw shows pay_attention_to.
                            if (response.body().data.intValue() == 1) {
                                room.setIs_follow(1);
                            } else {
                                room.setIs_follow(2);


                            }
                            // Redrawn from the items, so the row showing this one gets the icon.
                            notifyDataSetChanged();
                        }
                    }

                    // Failed calls leave the room and its icon unchanged.
                    @Override
                    public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

                    }
                });
            }
        } );
        viewHolder.id.setText("id：" + room.getUserid());
        // The count shown here is attention_num, followed by the 人观看 suffix.
        viewHolder.number.setText(room.getAttention_num() + "人观看");

        viewHolder.title.setText(room.getHome_name());

        viewHolder.dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }


}
