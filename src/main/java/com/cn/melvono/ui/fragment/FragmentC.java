/*
 * Inflates the fragment_c layout and fits its title bar below the status bar. Apart from that and
 * reversing the base class's status-bar setting, each override only calls through to the base
 * class.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.bean.SlideBean;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.ui.activity.HomeActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public final class FragmentC extends MyLazyFragment<HomeActivity> {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<SlideBean> mList = new ArrayList<>();


    public static FragmentC newInstance() {
        return new FragmentC();
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(getAttachActivity(), title);//解决状态栏和布局重叠问题
    }

    @Override
    protected void initData() {

    }


    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's answer, as FragmentB and FragmentCui1 also do.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_c;
    }
}
