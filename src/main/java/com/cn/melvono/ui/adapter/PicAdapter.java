/*
 * Shows a list of image URLs or paths, one pic_layout cell per string, loading each into its pic
 * view through ImageLoader with the stored context.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.hjq.image.ImageLoader;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public PicAdapter(Context context) {
        super(R.layout.pic_layout);
        this.context = context;
    }

    /**
     * Starts with the given list as the adapter's data, and the parameter is marked nullable.
     */
    public PicAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.pic_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView pic = helper.getView(R.id.pic);
        ImageLoader.with(context).load(item).into(pic);
    }
}
