/*
 * Feeds a list of live rooms (ZhiboBean.ListBean) into adapter_zhibo rows: avatar, cover, room
 * name as both name and title, user id, viewer count, and follow and like icons. Rows are recycled
 * through a HolderView kept in the view tag, and every bind sets fresh listeners so a recycled row
 * acts on the room it now shows. Tapping follow posts updateAttention and, on a successful reply,
 * stores the returned state on the room and redraws the list. The like icon changes only on
 * screen.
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
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.bean.ZhiboBean;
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
public class ZhiBo2Adapter extends BaseAdapter {
    private Context context;
    /**
     * After setData this is the caller's own list, not a copy.
     */
    private List<ZhiboBean.ListBean> datas;
    /**
     * Supplies the userid sent with follow requests.
     */
    private UserBean bean;

    public ZhiBo2Adapter(Context context, UserBean bean) {
        this.context = context;
        this.datas = new ArrayList<>();
        this.bean = bean;
    }

    /**
     * data must not be null, since getCount calls size on it.
     */
    public void setData(List<ZhiboBean.ListBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, which after setData is the list the caller passed in.
     */
    public void clearData() {
        this.datas.clear();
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
     * Caches the row's child views so getView looks them up only when it inflates a new row.
     */
    public class HolderView {
        private ImageView image;
        private ImageView headerImage;
        private ImageView dz;
        private TextView past;
        private TextView text;
        private TextView title;
        private TextView number;
        private ImageView attention;
        private TextView money;
        private TextView id;
        private RelativeLayout buhuozhong;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView viewHolder;
        // Inflates only when no recycled row is offered; otherwise the holder comes back from the
        // view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zhibo, null);
            viewHolder = new HolderView();
            viewHolder.headerImage = convertView.findViewById(R.id.headerImage);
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
        ZhiboBean.ListBean room = datas.get(position);
        // is_follow 1 shows pay_close_attention_to; every other value shows pay_attention_to.
        if (room.getIs_follow() == 1) {
            viewHolder.attention.setBackgroundResource(R.mipmap.pay_close_attention_to);
        } else {
            viewHolder.attention.setBackgroundResource(R.mipmap.pay_attention_to);
        }

        // The viewer count's background is zhi_bo_zhong when is_streaming is 1 and zhi_bo_jie_shu
        // otherwise.
        if (room.getIs_streaming() == 1) {
            viewHolder.number.setBackgroundResource(R.drawable.zhi_bo_zhong);
        } else {
            viewHolder.number.setBackgroundResource(R.drawable.zhi_bo_jie_shu);

        }
        ImageLoader.with(context)
                .load(room.getHead_img())
                .circle()
                .into(viewHolder.headerImage);


        // 加载直播封面
        ImageLoader.with(context)
                .load(room.getHome_img())
                .circle(20)
                .into(viewHolder.image);
        viewHolder.past.setText(room.getHome_name());
        viewHolder.attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("userid", bean.getAppUser().getUserid() + "");
                map.put("attentionUserid", room.getUserid() + "");
                // Status "0" is sent only when is_follow is 2; 1 or any other value sends "1".
                if (room.getIs_follow() == 2) {
                    map.put("status", "0");
                } else {
                    map.put("status", "1");
                }
                CreateRequestEntity.getWebService().updateAttention( map).enqueue(new Callback<BaseResult<Integer>>() {
                    @Override
                    public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                        if (ResultVerifier.isSucceed(response)) {
                            // Example: with is_follow 2, the tap sends status 0; a reply of 1
                            // stores is_follow 1 and the redraw shows pay_close_attention_to. Any
                            // reply other than 1 stores 2.
                            if (response.body().data.intValue() == 1) {
                                room.setIs_follow(1);
                            } else {
                                room.setIs_follow(2);


                            }
                            // Redrawn from the items, so the row showing this one gets the icon.
                            notifyDataSetChanged();
                        }
                    }

                    // Network failures leave the room and its icon unchanged.
                    @Override
                    public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

                    }
                });

            }
        });
        viewHolder.id.setText("id：" + room.getUserid());
        // The viewer count comes from home_look, followed by the 人观看 suffix.
        viewHolder.number.setText(room.getHome_look() + "人观看");

        viewHolder.title.setText(room.getHome_name());

        // Local only: this swaps the icon, sends no request and stores nothing on the item, so a
        // bound row starts unliked.
        viewHolder.dz.setImageResource(R.mipmap.nozan);
        viewHolder.dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.dz.setImageResource(R.mipmap.zan);

            }
        });
        return convertView;
    }


}
