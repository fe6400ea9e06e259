/*
 * Feeds a list widget with CommodityBean.ListBean search results, inflating item_search only when
 * no recycled view is given and caching its child views in a HolderView tag. Each row's judge
 * value picks one of two blocks: the live block for 1 and 3, the product-video block for 2. Taps
 * are forwarded to an OnSearchClickListener with the row position, and product-video taps also
 * carry the praise flag. The owner acts on the tap and then calls setData to redraw.
 */
package com.cn.melvono.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.bean.CommodityBean;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

    /**
     * Scratch value filled at tap time from the tapped item's is_praise and handed to the
     * listener. It is shared by all rows.
     */
    int dianzan=0;

    private Context context;

    /**
     * Starts empty so getCount returns 0 before setData is called.
     */
    private List<CommodityBean.ListBean> datas;

    public SearchAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    private SearchAdapter.OnSearchClickListener onSearchClickListener;

    public OnSearchClickListener getOnSearchClickListener() {
        return onSearchClickListener;
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later changes show on the
     * next redraw. notifyDataSetChanged here redraws at once.
     */
    public void setData(List<CommodityBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        View view;

        // A null convertView means nothing to recycle, so the row is inflated and each child is
        // looked up once and stored in the tag. Otherwise the holder is taken back from the tag.
        if (convertView == null) {
            holderView=new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.item_search, null);
            holderView.linear_zhibo = (FrameLayout) view.findViewById(R.id.linear_zhibo);
            holderView.zhibo_image = (ImageView) view.findViewById(R.id.zhibo_image);
            holderView.zbz = (ImageView) view.findViewById(R.id.zbz);
            holderView.zan = (ImageView) view.findViewById(R.id.zan);
            holderView.past = (TextView) view.findViewById(R.id.past);
            holderView.linear_shipin = (LinearLayout) view.findViewById(R.id.linear_shipin);
            holderView.image = (ImageView) view.findViewById(R.id.image);
            holderView.imgDZ = (ImageView) view.findViewById(R.id.imgDZ);
            holderView.text = (TextView) view.findViewById(R.id.text);
            holderView.money = (TextView) view.findViewById(R.id.money);
            view.setTag(holderView);
        } else {
            view = convertView;
            holderView = (HolderView) view.getTag();
        }


        CommodityBean.ListBean commodityBean = datas.get(position);
        // Judge 1 falls through to 3, so both show the live block, and 2 shows the product block.
        // Any other value changes nothing, leaving a recycled row as it was.
        switch (commodityBean.getJudge()) {
            case 1:
                //直播视频
            case 3:
                //直接正在直播
                holderView.linear_zhibo.setVisibility(View.VISIBLE);
                holderView.linear_shipin.setVisibility(View.GONE);
                ImageLoader.with(context).load(commodityBean.getHome_img()).circle(10).into(holderView.zhibo_image);
                holderView.past.setText(commodityBean.getHome_name());
                // A new listener replaces the old one on every bind, so a recycled view reports
                // its current position. The listener field is called directly, so
                // setOnSearchClickListener must be called before any tap.
                holderView.zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSearchClickListener.zhiboClickListener(position);
                    }
                });
                break;
            case 2:
                //商品视频
                holderView.linear_shipin.setVisibility(View.VISIBLE);
                holderView.linear_zhibo.setVisibility(View.GONE);
                ImageLoader.with(context).load(commodityBean.getHome_img()).circle(10).into(holderView.image);
                holderView.text.setText(commodityBean.getHome_name());
                holderView.money.setText("¥" + commodityBean.getPrice());

                holderView.imgDZ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Reads the list at tap time, so the flag reflects the item as it is then.
                        // For example, is_praise 1 sends dianzan 1, while 0 or 2 send 0.
                        if (datas.get(position).getIs_praise() == 1){
                            dianzan = 1;
                        }else {
                            dianzan = 0;
                        }
                        onSearchClickListener.shipinClickListener(position,dianzan);
                    }
                });

                // The icon is chosen on every bind, so after the owner changes is_praise and calls
                // setData, cui_zan2 marks praised items and cui_zan3 the rest.
                if (datas.get(position).getIs_praise() == 1){
                    holderView.imgDZ.setImageResource(R.mipmap.cui_zan2);

                }else {
                    holderView.imgDZ.setImageResource(R.mipmap.cui_zan3);

                }
                break;



        }
        return view;
    }
    /**
     * zhiboClickListener receives taps on zan in live rows. shipinClickListener receives taps on
     * imgDZ in product rows, plus the praise flag, which is 1 when the item is already praised.
     */
    public interface OnSearchClickListener{
        void zhiboClickListener(int position);
        void shipinClickListener(int position,int dianzan);

    }
    /**
     * Per-row cache of child views, stored as the row view's tag so findViewById runs only when a
     * row is inflated.
     */
    public class HolderView{
        private FrameLayout linear_zhibo;
        private ImageView zbz;
        private TextView past;
        private LinearLayout linear_shipin;
        private TextView text;
        private ImageView zan;
        private ImageView image;
        private ImageView imgDZ;
        private ImageView zhibo_image;
        private TextView money;
    }
}
