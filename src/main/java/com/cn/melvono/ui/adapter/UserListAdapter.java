/*
 * Shows an audience list as head images. Each AudienceBean's head image is loaded through
 * ImageLoader with circle() into the user_img view of an item_user_list cell, and no text or click
 * handling is bound.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.AudienceBean;
import com.hjq.image.ImageLoader;

/**
 * desc   : 观众列表
 */

public final class UserListAdapter extends BaseQuickAdapter<AudienceBean, BaseViewHolder> {
     private Context context;
    public UserListAdapter(Context context) {
        super(R.layout.item_user_list);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, AudienceBean item) {
             ImageView  img = helper.getView(R.id.user_img);
        ImageLoader.with(context).load(item.getHeadImg()).circle().into(img);
    }
}
