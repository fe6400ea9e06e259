/*
 * Shows the user's evaluations, each with avatar, nickname, time, text, a to_cui tap target and a
 * nested three-column grid of media. Each bind builds a fresh CuiPicAdapter over a list in which
 * an optional video comes first, followed by each comma-separated image path. Taps in the nested
 * grid go to the OnItemChildClick set through setChildClick, together with that list and the
 * tapped index. The to_cui tap goes through BaseQuickAdapter's own child-click listener instead.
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
import com.cn.melvono.bean.EvaluateListBean;
import com.cn.melvono.helper.OnItemChildClick;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class MyEvaluationAdapter extends BaseQuickAdapter<EvaluateListBean, BaseViewHolder> {

    private Context context;
    private OnItemChildClick childClick;

    public OnItemChildClick getChildClick() {
        return childClick;
    }

    public void setChildClick(OnItemChildClick childClick) {
        this.childClick = childClick;
    }

    public MyEvaluationAdapter(Context context) {
        super(R.layout.item_my_evaluation);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, EvaluateListBean item) {
        ImageView headerImage = (ImageView) helper.getView(R.id.headerImage);
        ImageLoader.with(context).load(item.getHead_img()).circle().into(headerImage);
        helper.setText(R.id.nickname, item.getNickname());//昵称
        helper.setText(R.id.ctime, item.getCtime());//时间
        helper.setText(R.id.title, item.getText());//内容
        // Registers to_cui with the base adapter's child-click handling, which is separate from
        // childClick.
        helper.addOnClickListener(R.id.to_cui);

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A new layout manager and a new adapter are made on each bind, so the nested grid keeps
        // no state between rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        CuiPicAdapter cuiPicAdapter = new CuiPicAdapter(context);
        recyclerView.setAdapter(cuiPicAdapter);

        List<CuiPicBean> cuiPics = new ArrayList<>();
        // An empty video URL means no video; otherwise the video becomes the first entry, flagged
        // true, with video_img as its thumbnail.
        if (!item.getVideo_url().equals("")) {
            cuiPics.add(new CuiPicBean(item.getVideo_img(), item.getVideo_url(), true));
        }
        // An empty evaluate_img adds no picture, since "".split(",") would yield one empty path.
        if (!item.getEvaluate_img().equals("")) {
            // Example: "a.jpg,b.jpg" together with a video gives three entries: the video at 0,
            // a.jpg at 1 and b.jpg at 2.
            String[] split = item.getEvaluate_img().split(",");
            for (int i = 0; i < split.length; i++) {
                // Each image uses its path as both thumbnail and source, flagged false.
                cuiPics.add(new CuiPicBean(split[i], split[i], false));
            }
        }
        cuiPicAdapter.replaceData(cuiPics);

        cuiPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index into cuiPics, so when a video is present, position 0 is the
                // video.
                childClick.clickChildItem(cuiPics, position);
            }
        });

    }
}
