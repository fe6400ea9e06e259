/*
 * Bottom sheet that shows a product's parameters from a list of strings and closes when its button
 * is tapped.
 */
package com.cn.melvono.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.melvono.R;

import java.util.List;

public class ShopCanShuDialogFragment extends BaseFromBottomToShowDialogFragment implements View.OnClickListener {

    /**
     * Needs at least three entries: items 0 and 1 are joined with " - " into canshu, and item 2
     * fills guige; a shorter list throws when initData reads it.
     */
    List<String> bean;
    TextView canshu, guige;
    Button button;
    Context context;

    public ShopCanShuDialogFragment(Context context, List<String> bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_canshu_dialog_layout, container, false);
    }

    @Override
    protected void viewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        canshu = view.findViewById(R.id.canshu);
        guige = view.findViewById(R.id.guige);
        button = view.findViewById(R.id.button);
        button.setOnClickListener(this);
        initData();
    }

    private void initData() {
        canshu.setText(bean.get(0) + " - " + bean.get(1));
        guige.setText(bean.get(2));
    }

    @Override
    public void onClick(View v) {
        // Only the button has this listener, so any click that reaches here closes the sheet.
        dismiss();
    }
}
