/*
 * Binds user reviews. Each row shows the reviewer's round head image, name, time and text, plus a
 * grid of the review's images. The grid gets a new GradeitemAdapter filled from the
 * comma-separated image string, or no adapter when that string is null or empty.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.melvono.R;
import com.cn.melvono.bean.GradeInfo;
import com.cn.melvono.widget.MyGridView;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradeAdapter extends BaseQuickAdapter<GradeInfo.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Holds only the inner adapter built at the most recent bind; each row's grid keeps its own
     * reference.
     */
    private GradeitemAdapter gradeitemAdapter;

    public GradeAdapter(Context context) {
        super(R.layout.item_list_grade);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeInfo.ListBean item) {

        // Both views come from the row's holder, so they belong to the row being bound now.
        ImageView imageView = helper.getView(R.id.appraiseimg);
        // A null or empty image string leaves the image grid empty.
        MyGridView grigview=helper.getView(R.id.grigview);

        ImageLoader.with(context).load(item.getHead_img()).circle().into(imageView);

        helper.setText(R.id.appraisename, item.getNickname());
        helper.setText(R.id.appraisetime, item.getCtime());
        helper.setText(R.id.appraisemore, item.getText());
        if (item.getEvaluate_img()==null||item.getEvaluate_img().equals("")){
            grigview.setAdapter(null);
        }else {

            // evaluation images come as a comma-separated string
            List<String> list = new ArrayList<>();

            if (item.getEvaluate_img() != null) {
                // Spaces are stripped before splitting, so "a.jpg, b.jpg" becomes ["a.jpg",
                // "b.jpg"]. String.split drops trailing empty parts, so "a.jpg," gives one entry,
                // but ",a.jpg" keeps an empty first entry.
                List<String> strings = Arrays.asList(item.getEvaluate_img().replace(" ", "").split(","));
                // Copies the fixed-size Arrays.asList view into a resizable ArrayList before it
                // goes to the grid adapter.
                for (int i = 0; i < strings.size(); i++) {
                    list.add(strings.get(i));

                }
                // A fresh grid adapter per bind stops a recycled row from showing the images of
                // the review it held before.
                gradeitemAdapter = new GradeitemAdapter(context);
                grigview.setAdapter(gradeitemAdapter);
                gradeitemAdapter.setData(list);
            }
        }

    }

}
