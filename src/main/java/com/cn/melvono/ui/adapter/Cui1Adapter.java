/*
 * Binds a user's posts in item_cui1: avatar, nickname, time, title, praise count and icon, a
 * three-column media grid and the comment list. Each convert builds fresh CuiPicAdapter and
 * CommentAdapter instances for the row's nested RecyclerViews, filling the grid from video_url and
 * imgs_url. Taps on the comment and praise buttons go to the adapter's child-click listener. A tap
 * on a grid cell goes to the OnItemChildClick set through setChildClick, which must be set before
 * any cell is tapped.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.CuiPicBean;
import com.cn.melvono.bean.selectBaskSingleUseridBean;
import com.cn.melvono.helper.OnItemChildClick;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class Cui1Adapter extends BaseQuickAdapter<selectBaskSingleUseridBean, BaseViewHolder> {

    private Context context;

    private OnItemChildClick childClick;

    public OnItemChildClick getChildClick() {
        return childClick;
    }

    public void setChildClick(OnItemChildClick childClick) {
        this.childClick = childClick;
    }

    public Cui1Adapter(Context context) {
        super(R.layout.item_cui1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, selectBaskSingleUseridBean item) {
        ImageView imageView = helper.getView(R.id.headerImage);
        ImageLoader.with(context).load(item.getHead_img()).circle().into(imageView);
        helper.setText(R.id.nickname, item.getNickname());
        helper.setText(R.id.ctime, item.getCtime());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.praise_num, item.getPraise_num());
        helper.addOnClickListener(R.id.comment);
        helper.addOnClickListener(R.id.praise);
        // is_praise 1 selects the cui_zan2 icon; any other value selects cui_zan1.
        if (item.getIs_praise() == 1) {
            helper.setImageResource(R.id.praise, R.mipmap.cui_zan2);
        } else {
            helper.setImageResource(R.id.praise, R.mipmap.cui_zan1);
        }

        RecyclerView recyclerView = helper.getView(R.id.cui_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        CuiPicAdapter adapter = new CuiPicAdapter(context);
        recyclerView.setAdapter(adapter);
        final List<CuiPicBean> picList = new ArrayList<>();
        // The video, when present, goes first, so grid positions shift by one: video_url "v.mp4"
        // with imgs_url "a.jpg,b.jpg" gives [video, a.jpg, b.jpg], and tapping position 2 reports
        // b.jpg.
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
                // The listener hands over the whole list with the tapped index, so the receiver
                // gets the tapped item together with all of this post's media.
                childClick.clickChildItem(picList, position);
            }
        });


        RecyclerView recyclerView_comment = helper.getView(R.id.comment_recyclerView);
        final CommentAdapter commentAdapter = new CommentAdapter(context);
        recyclerView_comment.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_comment.setAdapter(commentAdapter);
        commentAdapter.replaceData(item.getEvalist());
        // The divider line is shown only when the post has at least one comment.
        if (item.getEvalist().size() != 0) {
            helper.setGone(R.id.line, true);
        } else {
            helper.setGone(R.id.line, false);
        }
    }
}
