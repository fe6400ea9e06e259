/*
 * Fills each row of the user list dialog from an AudienceBean by loading the head image cropped to
 * a circle and showing the nickname.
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
 * desc   : 用户列表dialog适配器
 */
public final class DialogUserListAdapter extends BaseQuickAdapter<AudienceBean, BaseViewHolder> {
    private Context context;

    public DialogUserListAdapter(Context context) {
        super(R.layout.item_dialog_user_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceBean item) {
        ImageView imageView = helper.getView(R.id.user_img);
        // The context given to the constructor is used for every image load.
        ImageLoader.with(context).load(item.getHeadImg()).circle().into(imageView);
        helper.setText(R.id.user_name, item.getNickname());
    }

}
