/*
 * Binds buy-order listings in item_cui6 with avatar, nickname, time, title, price and a
 * three-column media grid. Each bind makes a new CuiPicAdapter for that row's grid and fills it
 * with the video, if any, followed by each comma-separated image path. A cell tap is forwarded as
 * the full list plus index to the OnItemChildClick set through setChildClick, so that listener has
 * to be in place before the first tap. No comment list, praise icon or finish marker is bound.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.CuiPicBean;
import com.cn.melvono.bean.selectBuyOrderInfoListBean;
import com.cn.melvono.helper.OnItemChildClick;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class Cui6Adapter extends BaseQuickAdapter<selectBuyOrderInfoListBean, BaseViewHolder> {

    private Context context;

    private OnItemChildClick childClick;

    public OnItemChildClick getChildClick() {
        return childClick;
    }

    public void setChildClick(OnItemChildClick childClick) {
        this.childClick = childClick;
    }

    public Cui6Adapter(Context context) {
        super(R.layout.item_cui6);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, selectBuyOrderInfoListBean item) {
        ImageView imageView = helper.getView(R.id.headerImage);
        ImageLoader.with(context).load(item.getHead_img()).circle().into(imageView);
        helper.setText(R.id.nickname, item.getNickname());
        helper.setText(R.id.ctime, item.getCtime());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.money, item.getMoney());

        RecyclerView recyclerView = helper.getView(R.id.cui_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        CuiPicAdapter adapter = new CuiPicAdapter(context);
        recyclerView.setAdapter(adapter);
        final List<CuiPicBean> picList = new ArrayList<>();
        // Putting the video first means image indices start at 1 when a video exists: imgs_url
        // "a,b" plus a video puts a at 1 and b at 2.
        if (!item.getVideo_url().equals("")) {
            picList.add(new CuiPicBean(item.getVideo_img(), item.getVideo_url(), true));
        }
        // An empty imgs_url adds no picture, since "".split(",") would yield one empty path.
        if (!item.getImgs_url().equals("")) {
            String[] arr = item.getImgs_url().split(",");
            for (int i = 0; i < arr.length; i++) {
                picList.add(new CuiPicBean(arr[i], arr[i], false));
            }
        }
        adapter.replaceData(picList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // picList is captured per row, so each grid reports the media of its own post, not
                // of whichever post was bound last.
                childClick.clickChildItem(picList, position);
            }
        });
    }
}
