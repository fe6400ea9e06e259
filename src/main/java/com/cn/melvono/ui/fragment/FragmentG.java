/*
 * Shows one page of the home screen: a title bar with menu entries and icons, a six-tab strip, and
 * a container whose content follows the selected tab. initView marks menu7 as current, adds the
 * tabs and shows the first child page. From then on, onTabSelected and changeFragment swap between
 * six child fragments that are created on first use and afterwards only hidden or shown, so each
 * keeps its state. menu5 and menu6 pass page switches to the host HomeActivity. The search,
 * message and edit icons open their screens only when isUserLogin() is true, and LoginActivity
 * otherwise.
 */
package com.cn.melvono.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.HomeSearchActivity;
import com.cn.melvono.ui.activity.InformActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.MyEvaluationActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

public class FragmentG extends MyLazyFragment<HomeActivity> implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.menu_5)
    TextView menu5;
    @BindView(R.id.menu_6)
    TextView menu6;
    @BindView(R.id.menu_7)
    TextView menu7;
    @BindView(R.id.im_search)
    ImageView imSearch;
    @BindView(R.id.im_message)
    ImageView imMessage;
    @BindView(R.id.im_edit)
    ImageView imEdit;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.mytab)
    TabLayout mytab;
    @BindView(R.id.frag_container)
    FrameLayout fragContainer;
    /**
     * Set in initView from getActivity(); onViewClicked uses it for menu5 and menu6, so those
     * clicks depend on initView having run first.
     */
    private HomeActivity activity;
    /**
     * Cached child pages, one per tab: null until changeFragment first creates and adds that page,
     * then reused so later calls only toggle visibility.
     */
    private FragmentCui1 fragmentCui1;
    private FragmentCui2 fragmentCui2;
    private FragmentCui3 fragmentCui3;
    private FragmentCui4 fragmentCui4;
    private FragmentCui5 fragmentCui5;
    private FragmentCui6 fragmentCui6;

    public static FragmentG newInstance() {
        return new FragmentG();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_g;
    }
    @Override
    protected void initView() {
        // Gives title top space equal to the status bar height so it is not covered when the page
        // draws under the status bar.
        ImmersionBar.setTitleBar(getAttachActivity(), title);
        activity = (HomeActivity) getActivity();

        //选中的栏目
        menu7.setSelected(true);
        // menu7 stays selected and enlarged; it is not in the @OnClick list, so tapping it does
        // nothing here.
        menu7.setTextSize(20);

        //中间tab
        mytab.addOnTabSelectedListener(this);
        // Tab positions follow this add order, 0 to 5, and onTabSelected passes them straight to
        // changeFragment, so reordering these calls changes which child page each label opens. The
        // listener is registered before the tabs, so selection events raised while adding them
        // already reach changeFragment.
        mytab.addTab(mytab.newTab().setText("我要晒单"));
        mytab.addTab(mytab.newTab().setText("买卖专区"));
        mytab.addTab(mytab.newTab().setText("知识普及"));
        mytab.addTab(mytab.newTab().setText("活动专区"));
        mytab.addTab(mytab.newTab().setText("我卖出的"));
        mytab.addTab(mytab.newTab().setText("我买入的"));
        // changeFragment can be repeated for one index: once fragmentCui1 exists, a later call for
        // 0 only shows it again, so this call and any selection event fired during setup still
        // leave a single FragmentCui1 in the container.
        mytab.getTabAt(0).select();
        //选中第一个之后主动更换界面一次
        changeFragment(0);
    }
    @Override
    protected void initData() {
    }
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }
    /**
     * Each icon checks isUserLogin() at click time, so a user who signs in from LoginActivity gets
     * the real screen on the next tap.
     */
    @OnClick({R.id.menu_5, R.id.menu_6, R.id.im_edit, R.id.im_message, R.id.im_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_5:
                // Indexes 4 and 5 go to the host activity's own page switching, not to this
                // fragment's changeFragment.
                activity.changeFragment(4);
                break;
            case R.id.menu_6:
                activity.changeFragment(5);
                break;
            case R.id.im_edit://编辑（我的评价）
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), MyEvaluationActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.im_message://消息通知
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), InformActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.im_search://搜索
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Builds one transaction that hides every created child and then adds or shows the one for
     * index, so at most one child is visible after the commit. Index 0 to 5 map to FragmentCui1 to
     * FragmentCui6; any other value, for example 6, hides all of them and shows nothing. It uses
     * the child fragment manager, so the pages live inside this fragment's frag_container.
     */
    public void changeFragment(int index) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏所有Fragment
        hideFragments(transaction);
        if (index == 0) {
            if (fragmentCui1 == null) {
                fragmentCui1 = new FragmentCui1();
                transaction.add(R.id.frag_container, fragmentCui1);
            } else {
                transaction.show(fragmentCui1);
            }
        } else if (index == 1) {
            if (fragmentCui2 == null) {
                fragmentCui2 = new FragmentCui2();
                transaction.add(R.id.frag_container, fragmentCui2);
            } else {
                transaction.show(fragmentCui2);
            }
        } else if (index == 2) {
            if (fragmentCui3 == null) {
                fragmentCui3 = new FragmentCui3();
                transaction.add(R.id.frag_container, fragmentCui3);
            } else {
                transaction.show(fragmentCui3);
            }
        } else if (index == 3) {
            if (fragmentCui4 == null) {
                fragmentCui4 = new FragmentCui4();
                transaction.add(R.id.frag_container, fragmentCui4);
            } else {
                transaction.show(fragmentCui4);
            }
        } else if (index == 4) {
            if (fragmentCui5 == null) {
                fragmentCui5 = new FragmentCui5();
                transaction.add(R.id.frag_container, fragmentCui5);
            } else {
                transaction.show(fragmentCui5);
            }
        } else if (index == 5) {
            if (fragmentCui6 == null) {
                fragmentCui6 = new FragmentCui6();
                transaction.add(R.id.frag_container, fragmentCui6);
            } else {
                transaction.show(fragmentCui6);
            }
        }
        // commit schedules the transaction on the main thread rather than running it at once.
        transaction.commit();
    }

    /**
     * Skips children that were never created, so hide is only requested for fragments already
     * added to the container.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (fragmentCui1 != null)
            transaction.hide(fragmentCui1);
        if (fragmentCui2 != null)
            transaction.hide(fragmentCui2);
        if (fragmentCui3 != null)
            transaction.hide(fragmentCui3);
        if (fragmentCui4 != null)
            transaction.hide(fragmentCui4);
        if (fragmentCui5 != null)
            transaction.hide(fragmentCui5);
        if (fragmentCui6 != null)
            transaction.hide(fragmentCui6);
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // getPosition is the index the tab was added at, 0 to 5 here.
        changeFragment(tab.getPosition());
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
