/*
 * Shows a two-level shop-type browser: a list of top-level types and a three-column grid of the
 * types filed under the chosen one. initView wires up the adapters and the presenter. initData
 * then requests all types, and the success callback checks the first one, shows its name and sends
 * a second request whose "upid" parameter comes back through setPublicInterfaceData under the same
 * request code. Tapping a list row repeats that second request for the new type id. Tapping a grid
 * cell opens that type's shop page, or the login screen when no user is signed in. A stored flag
 * shows or hides the message badge on the first load and each time the fragment is shown again.
 */
package com.cn.melvono.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.ShoppingMallBean;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.HomeSearchActivity;
import com.cn.melvono.ui.activity.InformActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.MyEvaluationActivity;
import com.cn.melvono.ui.activity.ShopTypeActivity;
import com.cn.melvono.ui.adapter.ClassifyAdapter;
import com.cn.melvono.ui.adapter.GridViewClassifyshopAdapter;
import com.cn.melvono.utils.SPUtils;
import com.cn.melvono.widget.MyGridView;
import com.cn.melvono.widget.MyListView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FragmentB extends MyLazyFragment<HomeActivity> implements PublicInterfaceView {
    @BindView(R.id.inform)
    ImageView inform;
    @BindView(R.id.kindlistview)
    MyListView kindlistview;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.shopgridview)
    MyGridView shopgridview;
    @BindView(R.id.title)
    LinearLayout title;
    /**
     * Created with this fragment as its PublicInterfaceView, so parameters and replies for each
     * request are matched to it by the request code passed to getPostRequest.
     */
    private PublicInterfaceePresenetr presenetr;
    private GridViewClassifyshopAdapter classifyshopAdapter;
    private ClassifyAdapter classifyAdapter;
    /**
     * Top-level types from the first reply; it stays null until that reply arrives. The row whose
     * checked flag is set is the current selection.
     */
    private List<ShoppingMallBean> mallBeanList;
    @BindView(R.id.show_address)
    ImageView showAddress;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.videoSearch)
    RelativeLayout videoSearch;
    /**
     * Never reassigned, so the first reply always selects index 0, the same row that is marked
     * checked just before.
     */
    private int position = 0;
    private String typeName;
    /**
     * type_id of the selected top-level type, as a string; it is sent as "upid" when the grid's
     * types are requested.
     */
    private String typeid;
    /**
     * Replaced on every second-level reply and handed to the grid adapter, so the index of a
     * tapped grid cell points into the same rows the grid shows.
     */
    private List<ShoppingMallBean> classifyshopinfo = new ArrayList<>();

    public static FragmentB newInstance() {
        return new FragmentB();
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(getAttachActivity(), title);//解决状态栏和布局重叠问题
        presenetr = new PublicInterfaceePresenetr(this);
        classifyshopAdapter = new GridViewClassifyshopAdapter(getActivity());
        classifyAdapter = new ClassifyAdapter(getActivity());
        kindlistview.setAdapter(classifyAdapter);
        shopgridview.setNumColumns(3);
        shopgridview.setAdapter(classifyshopAdapter);
        // Stays blank until the first reply supplies a type name.
        tvClassify.setText("");
    }

    @Override
    protected void initData() {
        // No parameter map is built for this request code; setPublicInterfaceData returns null for
        // it.
        presenetr.getPostRequest(getAttachActivity(), ServerUrl.selectAllShopType, Constant.selectAllShopType);
        classifyAdapter.setMyOnclick(new ClassifyAdapter.MyBtnClickInterFace() {
            @Override
            public void setClick(int i) {
                // Exactly one row ends up checked. For example, tapping row 2 of 5 checks row 2,
                // stores its id and name, and clears rows 0, 1, 3 and 4.
                for (int j = 0; j < mallBeanList.size(); j++) {
                    if (j == i) {
                        mallBeanList.get(j).setChecked(true);
                        typeid = mallBeanList.get(j).getType_id() + "";
                        typeName = mallBeanList.get(j).getName();
                        tvClassify.setText(typeName);
                    } else {
                        mallBeanList.get(j).setChecked(false);
                    }
                }
                // typeid has already been set in the loop above, and the parameters for this
                // request read it.
                getRequestData();
                classifyAdapter.notifyDataSetChanged();
            }
        });
        shopgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the listener's parameter, which hides the field of the same
                // name.
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), ShopTypeActivity.class).putExtra("type_id", classifyshopinfo.get(position).getType_id()));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        getMsg();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of whatever the base class returns.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the badge flag each time the fragment becomes visible, in addition to the call
        // at the end of initData.
        if (!hidden) {
            getMsg();
        }
    }

    public void getMsg() {
        // A stored 1 shows the badge and a stored 2 hides it. Any other value, or no stored key,
        // leaves the badge as it is. The default 2 never applies, because the key is checked
        // first.
        if (SPUtils.contains("isRed")) {
            int isRed = SPUtils.getInt("isRed", 2);
            switch (isRed) {
                case 1:
                    msg.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    msg.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Search and notifications require a signed-in user. show_address opens MyEvaluationActivity
     * without that check.
     */
    @OnClick({R.id.videoSearch, R.id.inform, R.id.show_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videoSearch:
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.inform:
                if (isUserLogin()) {
                    startActivity(new Intent(getActivity(), InformActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.show_address:
                startActivity(MyEvaluationActivity.class);
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        // selectAllShopType breaks out of the switch and gets null; only the second-level request
        // returns a map. Any other code also gets null.
        switch (requestCode) {
            case Constant.selectAllShopType:
                break;
            case Constant.selectShopTypeByTwoAndThree:
                paramsMap.put("upid", typeid);
                return paramsMap;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String string, int requestCode) {
        switch (requestCode) {
            case Constant.selectAllShopType:
                // An empty reply skips selection and the second request, so the grid keeps
                // whatever it showed before.
                mallBeanList = GsonUtils.getPersons(string, ShoppingMallBean.class);
                if (mallBeanList.size() != 0) {
                    mallBeanList.get(0).setChecked(true);
                }
                classifyAdapter.setData(mallBeanList);
                if (mallBeanList.size() == 0) {
                    break;
                }
                typeid = mallBeanList.get(position).getType_id() + "";
                typeName = mallBeanList.get(position).getName();
                tvClassify.setText(typeName);
                getRequestData();
                break;
            case Constant.selectShopTypeByTwoAndThree:
                // The field is swapped for the new list rather than filled in place, so grid
                // clicks always index the list the adapter holds.
                classifyshopinfo = GsonUtils.getPersons(string, ShoppingMallBean.class);
                classifyshopAdapter.setData(classifyshopinfo);
                break;
        }
    }

    private void getRequestData() {
        presenetr.getPostRequest(getAttachActivity(), ServerUrl.selectShopTypeByTwoAndThree, Constant.selectShopTypeByTwoAndThree);
    }

    /**
     * Failures are ignored: no message is shown, and the list and grid stay unchanged.
     */
    @Override
    public void onPublicInterfaceError(String string, int requestCode) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_b;
    }

}
