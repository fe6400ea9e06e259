/*
 * Draws the profile tab from the stored user: avatar, nickname, grade and four counters. It also
 * sends taps on its entries to other screens. Whether a user is logged in is judged by whether
 * SPUtils holds a "UserBean" key. initData redraws the page on first load, on every onResume and
 * whenever the fragment is shown again; with no user it falls back to a default avatar and zeros.
 * The presenter carries two requests. One fetches a customer-service account and opens a
 * one-to-one chat with it. The other is the exit request, whose success opens the log-out
 * confirmation. Confirming logs out of the chat SDK, clears all stored preferences and opens the
 * login screen.
 */
package com.cn.melvono.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.PingtaiCustomerBean;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.activity.AppreciateActivity;
import com.cn.melvono.ui.activity.ChatActivity;
import com.cn.melvono.ui.activity.CouponListActivity;
import com.cn.melvono.ui.activity.FeedbackActivity;
import com.cn.melvono.ui.activity.GoodsListActivity;
import com.cn.melvono.ui.activity.HomeActivity;
import com.cn.melvono.ui.activity.ImageActivity;
import com.cn.melvono.ui.activity.LoginActivity;
import com.cn.melvono.ui.activity.MyCodeActivity;
import com.cn.melvono.ui.activity.MyFootActivity;
import com.cn.melvono.ui.activity.MySaleActivity;
import com.cn.melvono.ui.activity.MyTeamActivity;
import com.cn.melvono.ui.activity.OpproveActivity;
import com.cn.melvono.ui.activity.OrderActivity;
import com.cn.melvono.ui.activity.PlayActivity;
import com.cn.melvono.ui.activity.PurseActivity;
import com.cn.melvono.ui.activity.SettingActivity;
import com.cn.melvono.ui.activity.WebActivity;
import com.cn.melvono.ui.activity.ui.PersonalDataActivity;
import com.cn.melvono.utils.L;
import com.cn.melvono.utils.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseActivity;
import com.hjq.dialog.MessageDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.SettingBar;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.Map;

public final class FragmentD extends MyLazyFragment<HomeActivity> implements PublicInterfaceView {


    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.niceName)
    TextView niceName;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.layout_order)
    SettingBar layoutOrder;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.tre)
    TextView tre;
    @BindView(R.id.four)
    TextView four;

    @BindView(R.id.layout_zj)
    LinearLayout layoutZj;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.layout_ye)
    LinearLayout layoutYe;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.layout_yhq)
    LinearLayout layoutYhq;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.layout_dz)
    LinearLayout layoutDz;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.me_menu1)
    SettingBar meMenu1;
    @BindView(R.id.me_menu2)
    SettingBar meMenu2;
    @BindView(R.id.me_menu3)
    SettingBar meMenu3;
    @BindView(R.id.me_menu4)
    SettingBar meMenu4;
    @BindView(R.id.me_menu5)
    SettingBar meMenu5;
    @BindView(R.id.me_menu6)
    SettingBar meMenu6;
    @BindView(R.id.me_menu7)
    SettingBar meMenu7;
    @BindView(R.id.me_menu8)
    SettingBar meMenu8;
    @BindView(R.id.me_menu9)
    SettingBar meMenu9;
    @BindView(R.id.me_menu10)
    SettingBar meMenu10;
    @BindView(R.id.me_menu11)
    SettingBar meMenu11;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    private PublicInterfaceePresenetr presenetr;
    public static FragmentD newInstance() {
        return new FragmentD();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }
    @Override
    protected void initView() {
        // Lets the title layout sit clear of the status bar, which this fragment overlays because
        // isStatusBarEnabled inverts the base value.
        ImmersionBar.setTitleBar(getAttachActivity(),title);
        presenetr=new PublicInterfaceePresenetr(this);
    }

    @Override
    protected void initData() {
        // Only the presence of the key is checked here, not what it holds.
        if (SPUtils.contains("UserBean")){
            ImageLoader.with(getActivity()).circle().load(UserBean().getAppUser().getHeadImg()).into(headerImage);
            niceName.setText(UserBean().getAppUser().getNickname());
            tvLevel.setText(UserBean().getAppUser().getGrade());
            tvLevel.setVisibility(View.VISIBLE);
            // Each count has "" appended so that setText receives text. An int would be taken as a
            // string resource id.
            tvZj.setText(UserBean().getFootprintnum()+"");
            tvYe.setText(UserBean().getAppUser().getMoney()+"");
            tvYhq.setText(UserBean().getCouponsnum()+"");
            tvDz.setText(UserBean().getUserPraise()+"");
        }else{
            ImageLoader.with(getActivity()).circle().load(R.drawable.moren).into(headerImage);
            niceName.setText("请登录");
            tvLevel.setVisibility(View.GONE);
            tvZj.setText("0");
            tvYe.setText("0");
            tvYhq.setText("0");
            tvDz.setText("0");
        }
    }
    /**
     * Redraws on every return to this screen, so changes made on other screens show up, such as a
     * new login or edited personal data.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden==false){
            initData();
        }
    }
    @OnClick({R.id.headerImage, R.id.title, R.id.layout_order, R.id.one, R.id.two, R.id.tre, R.id.four, R.id.layout_zj, R.id.layout_ye, R.id.layout_yhq, R.id.layout_dz, R.id.me_menu1, R.id.me_menu2, R.id.me_menu3,R.id.me_menu4,R.id.me_menu5,R.id.me_menu6,R.id.me_menu7,R.id.me_menu8,R.id.me_menu9,R.id.me_menu10,R.id.me_menu11,R.id.me_kefu})
    public void onViewClicked(View view) {
        // This guard covers every view in the click list, including the customer-service entry.
        // With no stored user, no tap reaches the switch.
        if (!SPUtils.contains("UserBean")){
            // The callback redraws whatever the result code is. A cancelled login therefore just
            // redraws the logged-out state.
            startActivityForResult(LoginActivity.class, new BaseActivity.ActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, @Nullable Intent data) {
                    initData();
                }
            });
            return;
        }
        switch (view.getId()) {
            case R.id.headerImage:
                ImageActivity.start(getActivity(),UserBean().getAppUser().getHeadImg());
                break;
            case R.id.title:
                startActivity(PersonalDataActivity.class);
                break;
            case R.id.layout_order:
                // The order entry passes id 0, and the four shortcut texts below pass 1 to 4.
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("id",0));
                break;
            case R.id.one:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("id",1));
                break;
            case R.id.two:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("id",2));
                break;
            case R.id.tre:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("id",3));
                break;
            case R.id.four:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("id",4));
                break;
            case R.id.layout_zj:
                startActivity(MyFootActivity.class);
                break;
            case R.id.layout_ye:
                startActivity(PurseActivity.class);
                break;
            case R.id.layout_yhq:
                startActivity(CouponListActivity.class);
                break;
            case R.id.layout_dz:
                startActivity(new Intent(getActivity(), AppreciateActivity.class).putExtra("id",0));
                break;
            case R.id.me_menu1:
                startActivity(MySaleActivity.class);
                break;
            case R.id.me_menu2:
                startActivity(MyCodeActivity.class);
                break;
            case R.id.me_menu3:
                startActivity(MyTeamActivity.class);
                break;
            case R.id.me_menu4:
                startActivity(PlayActivity.class);
                break;
            case R.id.me_menu5:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.me_menu6:
                startActivity(SettingActivity.class);
                break;
            case R.id.me_menu7:
                // Only merchant value 3 opens the goods list; any other value shows a toast.
                if (UserBean().getAppUser().getMerchant()==3){
                    startActivity(GoodsListActivity.class);
                }else{
                    ToastUtils.show("请先完成商家认证");
                }
                break;
            case R.id.me_menu8:
                WebActivity.start(getActivity(),"http://app.example/a/APPxiangguan/2020/0103/31.html");
                break;
            case R.id.me_menu9:
                loginOut();
                break;
            case R.id.me_menu10:
                if (SPUtils.contains("UserBean")){
                    // Sent with the token-carrying post. A success opens the log-out confirmation
                    // instead of clearing state directly.
                    presenetr.getPostTokenRequest(getActivity(),ServerUrl.exit,Constant.exit);
                }else{
                    toast("请登录");
                }
                break;
            case R.id.me_menu11:
                // Value 3 only sets the entry's right-hand text; 0 or 1 opens the approval screen;
                // any other value sets the other text. The right-hand text changes only when this
                // entry is tapped.
                if (UserBean().getAppUser().getMerchant() == 3){
                    meMenu11.setRightText("审核通过");
                }else{
                    if (UserBean().getAppUser().getMerchant() == 0 || UserBean().getAppUser().getMerchant() == 1){
                        startActivity(OpproveActivity.class);
                    }else{
                        meMenu11.setRightText("正在审核");
                    }
                }
                break;
            case R.id.me_kefu:
                getkeFu();
                break;
        }
    }

    private void getkeFu() {
        // setPublicInterfaceData returns an empty map for this code, so the request carries no
        // fields.
        presenetr.getPostRequest(getActivity(), ServerUrl.selectPingtaiCustomer,Constant.selectPingtaiCustomer);
    }

    private void loginOut() {
        new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定要退出登录吗?").setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // Both outcomes of the chat logout run the local logout. On error a second chat
                // logout is started as well, with no callback.
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        L.e("123", "login onError  i = " + i + "  s = " + s );
                        logout();
                        TIMManager.getInstance().logout(null);
                    }

                    @Override
                    public void onSuccess() {
                        L.e("123", "login onSuccess");
                        logout();
                    }
                });
            }
            @Override
            public void onCancel(Dialog dialog) {

            }
        }).show();
    }

    private void logout() {
        // Clearing every preference also removes the "UserBean" key, so the next initData draws
        // the logged-out state.
        SPUtils.removeAll();
        Intent intent=new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("logout","logout");
        startActivity(intent);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // Known codes get a map, even an empty one, while unknown codes get null.
        Map<String,Object> map=new HashMap<>();
        switch (requestCode){
            case Constant.selectPingtaiCustomer:
                break;
            case Constant.exit:
                map.put("userid",UserBean().getAppUser().getUserid());
                map.put("token",UserBean().getAppUser().getToken());
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        switch (requestCode){
            case Constant.selectPingtaiCustomer:
                // The customer-service account becomes a one-to-one chat target: its user id is
                // turned into text for the chat id, and its nickname becomes the chat name.
                PingtaiCustomerBean bean=GsonUtils.getPerson(result,PingtaiCustomerBean.class);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(bean.getUserid()+"");
                chatInfo.setChatName(bean.getNickname());
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.putExtra("XSPBean",0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case Constant.exit:
                // A successful exit request only opens the confirmation dialog. Stored data is
                // cleared only if the user confirms.
                loginOut();
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int requestCode) {
        // A failure of either request only shows the returned text as a toast.
        toast(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_d;
    }

}
