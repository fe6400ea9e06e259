/*
 * Lists the user's saved addresses inside IndentAddressActivity, showing an initial, name, phone,
 * full address and a default badge in each row. setData swaps in the list and redraws, and getView
 * reuses recycled rows through a tagged holder. Tapping a row's deleteLayout view opens
 * AddaddressActivity with that row's fields as extras and type set to 1.
 */
package com.cn.melvono.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.bean.AddressBean;
import com.cn.melvono.ui.activity.AddaddressActivity;
import com.cn.melvono.ui.activity.IndentAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class IndentAddressAdapter extends BaseAdapter {

    /**
     * Typed as the concrete Activity because it also starts AddaddressActivity from row taps.
     */
    private IndentAddressActivity context;
    private List<AddressBean.AddresBean> datas;


    public IndentAddressAdapter(IndentAddressActivity context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void setData(List<AddressBean.AddresBean> data) {
        this.datas = data;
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
        HolderView holderView = null;
        // Only fresh rows inflate the layout and look up the six views; recycled rows read them
        // back from the tag.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_indent_address, null);
            holderView.name = (TextView) convertView.findViewById(R.id.name);
            holderView.userName = (TextView) convertView.findViewById(R.id.user_name);
            holderView.moren = (TextView) convertView.findViewById(R.id.moren);
            holderView.phone = (TextView) convertView.findViewById(R.id.phone);
            holderView.address = (TextView) convertView.findViewById(R.id.address);
            holderView.deleteLayout = (TextView) convertView.findViewById(R.id.deleteLayout);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        AddressBean.AddresBean addresBean = datas.get(position);
        // 1 shows the badge and 2 hides it; any other value changes nothing here, so the badge
        // keeps the visibility the reused row last had.
        switch (addresBean.getIsdefault()) {
            case 1://默认：1；非默认：2
                holderView.moren.setVisibility(View.VISIBLE);

                break;
            case 2:
                holderView.moren.setVisibility(View.GONE);

                break;
        }
        // Shows the first character of the username as an initial; for example, "Abc" shows "A".
        holderView.userName.setText(addresBean.getUsername().substring(0,1));
        holderView.name.setText(addresBean.getUsername());
        holderView.phone.setText(addresBean.getUserphone());
        // Joined with no separator, in this order: province, city, area, then the detail line.
        holderView.address.setText(addresBean.getProvince() + addresBean.getCity() + addresBean.getArea() + addresBean.getAddressDetail());
        // A new listener is set on every bind and replaces the one left from the row's previous
        // position, so the tap uses this row's addresBean.
        holderView.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the default flag, the address id and each displayed field as extras, with
                // type fixed at 1.
                context.startActivity(new Intent(context, AddaddressActivity.class)
                        .putExtra("Isdefault",addresBean.getIsdefault())
                        .putExtra("type",1)
                        .putExtra("appuseraddressid",addresBean.getAddressid())
                        .putExtra("name",addresBean.getUsername())
                        .putExtra("phone",addresBean.getUserphone())
                        .putExtra("province",addresBean.getProvince())
                        .putExtra("city",addresBean.getCity())
                        .putExtra("area",addresBean.getArea())
                        .putExtra("more",addresBean.getAddressDetail())
                );
            }
        });
        return convertView;
    }

    public class HolderView {
        private TextView moren, deleteLayout, name, userName, phone, address;

    }
}
