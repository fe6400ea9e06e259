/*
 * Binds live-room entries (LiveBean.ListBean) to item_live cards. Each card gets a cover image, a
 * host avatar, a title, a user ID, a viewer count, a follow badge and a live or ended background
 * behind the viewer count. Everything comes from the item, except that the host-name text is
 * cleared and the like icon hidden on every bind.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.LiveBean;
import com.hjq.image.ImageLoader;

public class LiveListAdapter extends BaseQuickAdapter<LiveBean.ListBean, BaseViewHolder> {

    private Context context;

    public LiveListAdapter(Context context) {
        super(R.layout.item_live);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean.ListBean item) {
        ImageView image = (ImageView) helper.getView(R.id.image);
        ImageView headerImage = (ImageView) helper.getView(R.id.headerImage);
        // Uses different corner radii: 20 for the cover and 50 for the avatar.
        ImageLoader.with(context).load(item.getHome_img()).circle(20).into(image);
        ImageLoader.with(context).load(item.getHead_img()).circle(50).into(headerImage);

        helper.setText(R.id.tv_zb_name, "");//主播名称
        helper.setVisible(R.id.img_dz, false);//是否点赞
        helper.setText(R.id.tv_title, item.getHome_name());//直播标题
        helper.setText(R.id.tv_zb_id, "ID:" + item.getUserid());//直播ID
        // For example, a home_look of 12 shows "12人观看".
        helper.setText(R.id.tv_number, item.getHome_look() + "人观看");//观看人数

        // Only 0 counts as not followed; any other value gets the followed badge.
        if (item.getIs_follow() == 0) {
            //未关注
            helper.setBackgroundRes(R.id.img_attention, R.mipmap.pay_close_attention_to);
        }else {
            //已关注
            helper.setBackgroundRes(R.id.img_attention, R.mipmap.pay_attention_to);
        }

        // Only 1 counts as live; every other value gets the ended background.
        if (item.getIs_streaming() == 1) {
            //直播中
            helper.setBackgroundRes(R.id.tv_number, R.drawable.zhi_bo_zhong);
        }else{
            //结束
            helper.setBackgroundRes(R.id.tv_number, R.drawable.zhi_bo_jie_shu);
        }

    }
}
