/*
 * Supplies the fragment_opprove_more layout to the MyLazyFragment base and stores an
 * OpproveActivity passed to its second constructor; the no-argument constructor leaves that
 * reference null. Its setup hooks are empty, and the onClick switch has no cases.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;

import com.cn.melvono.R;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.ui.activity.OpproveActivity;

public class OpprovemoreFragment extends MyLazyFragment implements View.OnClickListener {
    private OpproveActivity opproveActivity;

    public OpprovemoreFragment() {
    }

    public OpprovemoreFragment(OpproveActivity opproveActivity) {
        this.opproveActivity = opproveActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opprove_more;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
