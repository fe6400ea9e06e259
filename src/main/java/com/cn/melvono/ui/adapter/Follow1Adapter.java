/*
 * Binds followed live rooms. Each row shows the host's round head image, the room cover, the
 * host's name and ID, the room title and the viewer count. The attention view is registered for
 * child clicks, and the count's background depends on whether the room is streaming.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.Follow1Bean;
import com.hjq.image.ImageLoader;
import com.shehuan.niv.NiceImageView;

public final class Follow1Adapter extends BaseQuickAdapter<Follow1Bean, BaseViewHolder> {
    /**
     * These view fields are overwritten on every bind, so they only ever hold the views of the row
     * bound last.
     */
    ImageView headerImage;
    TextView tv_zb_name;
    TextView tv_zb_id;

    NiceImageView image;
    TextView tv_title;
    TextView tv_number;
    ImageView img_attention;

    private Context context;

    public Follow1Adapter(Context context) {
        super(R.layout.item_follow1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Follow1Bean item) {


        headerImage = (ImageView) helper.getView(R.id.headerImage);
        image = (NiceImageView) helper.getView(R.id.image);

        ImageLoader.with(context)
                .load(item.getHead_img())
                .circle()
                .into(headerImage);
        ImageLoader.with(context)
                .load(item.getHome_img())
                .circle(5)
                .into(image);

        helper.setText(R.id.tv_zb_name, item.getNickname());
        helper.setText(R.id.tv_zb_id, "ID:"+item.getUserid());

        helper.setText(R.id.tv_title, item.getHome_name());
        helper.setText(R.id.tv_zb_id, "ID:"+item.getUserid());
        // The viewer count gets the suffix 人观看, so 120 shows as "120人观看".
        helper.setText(R.id.tv_number,item.getHome_look()+"人观看");
       // A tap on the attention view goes to the adapter's item-child click listener, which the
       // host screen handles.
       helper.addOnClickListener(R.id.attention);


        // The flag is compared as a string. Only "1" picks the live background; any other value,
        // such as "0", picks the ended one.
        if (item.getIs_streaming().equals("1")){
            helper.setBackgroundRes(R.id.tv_number, R.drawable.zhi_bo_zhong);
        }else{
            helper.setBackgroundRes(R.id.tv_number, R.drawable.zhi_bo_jie_shu);

        }



    }

}
