/*
 * Binds buy-and-sell posts in item_cui2 the way Cui1Adapter binds posts, adding a price and a
 * sell_buy button. The post's type chooses the button label and whether the comment and praise
 * controls appear, and is_show decides whether the button is visible at all. Media and comments
 * fill nested RecyclerViews through a CuiPicAdapter and a CommentAdapter created anew on each
 * bind. Grid taps go to the OnItemChildClick from setChildClick, which needs to be set before a
 * tap. Comment, praise and sell_buy taps go to the adapter's child-click listener.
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
import com.cn.melvono.bean.selectBuySellByUseridBean;
import com.cn.melvono.helper.OnItemChildClick;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class Cui2Adapter extends BaseQuickAdapter<selectBuySellByUseridBean, BaseViewHolder> {

    private Context context;

    private OnItemChildClick childClick;

    public OnItemChildClick getChildClick() {
        return childClick;
    }

    public void setChildClick(OnItemChildClick childClick) {
        this.childClick = childClick;
    }

    public Cui2Adapter(Context context) {
        super(R.layout.item_cui2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, selectBuySellByUseridBean item) {
        ImageView imageView = helper.getView(R.id.headerImage);
        ImageLoader.with(context).load(item.getHead_img()).circle().into(imageView);
        helper.setText(R.id.nickname, item.getNickname());
        helper.setText(R.id.ctime, item.getCtime());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.money, item.getMoney());
        helper.setText(R.id.praise_num, item.getPraise_num());
        helper.addOnClickListener(R.id.comment);
        helper.addOnClickListener(R.id.praise);
        helper.addOnClickListener(R.id.sell_buy);
        if (item.getIs_praise() == 1) {
            helper.setImageResource(R.id.praise, R.mipmap.cui_zan2);
        } else {
            helper.setImageResource(R.id.praise, R.mipmap.cui_zan1);
        }


        // Type 1 labels the button "我要买" and shows comment and praise; every other type uses "我也要"
        // and hides both, since setGone(view, false) makes a view gone.
        if (item.getType() == 1) {
            helper.setText(R.id.sell_buy, "我要买");
            helper.setGone(R.id.comment, true);
            helper.setGone(R.id.praise, true);
        } else {
            helper.setText(R.id.sell_buy, "我也要");
            helper.setGone(R.id.comment, false);
            helper.setGone(R.id.praise, false);
        }

        // is_show is applied after the type branch, so a type 1 post with is_show 0 still gets its
        // label set but shows no button.
        if (item.getIs_show() == 1) {
            helper.setGone(R.id.sell_buy, true);
        } else {
            helper.setGone(R.id.sell_buy, false);
        }
        RecyclerView recyclerView = helper.getView(R.id.cui_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        CuiPicAdapter adapter = new CuiPicAdapter(context);
        recyclerView.setAdapter(adapter);
        final List<CuiPicBean> picList = new ArrayList<>();
        // The video goes first in the grid, then each comma-separated image path in order; with no
        // video, position 0 is the first image.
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
                childClick.clickChildItem(picList, position);
            }
        });


        RecyclerView recyclerView_comment = helper.getView(R.id.comment_recyclerView);
        final CommentAdapter commentAdapter = new CommentAdapter(context);
        recyclerView_comment.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_comment.setAdapter(commentAdapter);
        commentAdapter.replaceData(item.getEvalist());
        // The divider line appears only when the comment list is non-empty.
        if (item.getEvalist().size() != 0) {
            helper.setGone(R.id.line, true);
        } else {
            helper.setGone(R.id.line, false);
        }
    }
}
