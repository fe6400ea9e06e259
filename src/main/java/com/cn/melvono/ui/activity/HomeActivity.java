/*
 * Main screen: a bottom menu swaps fragments inside one container, and when a user is signed in
 * the activity also signs into Tencent IM. On every resume it asks a shared presenter for user
 * info, the latest app version and an announcement count. The presenter calls back
 * setPublicInterfaceData for each request's parameters and onPublicInterfaceSuccess with the
 * reply, and both switch on the same request codes. A local broadcast triggers a forced-offline
 * dialog, the soft keyboard hides the bottom menu, and a double back press exits the app.
 */
package com.cn.melvono.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.VersionBean;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.helper.ActivityStackManager;
import com.cn.melvono.helper.DoubleClickHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.other.KeyboardWatcher;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.dialog.VersionPromptDialog;
import com.cn.melvono.ui.fragment.ConversationFragment;
import com.cn.melvono.ui.fragment.FragmentA;
import com.cn.melvono.ui.fragment.FragmentB;
import com.cn.melvono.ui.fragment.FragmentD;
import com.cn.melvono.ui.fragment.FragmentE;
import com.cn.melvono.ui.fragment.FragmentF;
import com.cn.melvono.ui.fragment.FragmentG;
import com.cn.melvono.utils.ApkUtils;
import com.cn.melvono.utils.L;
import com.cn.melvono.utils.SPUtils;
import com.hjq.base.BaseActivity;
import com.hjq.dialog.base.BaseDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Home界面
 */
public final class HomeActivity extends MyActivity implements PublicInterfaceView, KeyboardWatcher.SoftKeyboardStateListener {

    /**
     * Single host for every tab fragment; each fragment is added here once and afterwards only
     * hidden or shown.
     */
    @BindView(R.id.main_container)
    FrameLayout mainContainer;

    /**
     * Bottom tabs; the selected state marks the current one, and onViewClicked keeps exactly one
     * selected after a tab tap.
     */
    @BindView(R.id.menu_1)
    TextView menu1;
    @BindView(R.id.menu_2)

    TextView menu2;
    @BindView(R.id.menu_3)

    TextView menu3;
    @BindView(R.id.menu_4)
    TextView menu4;

    @BindView(R.id.bottom_navigation_view)
    LinearLayout bottomNavigationView;
    /**
     * Red-packet entry icon; initView shows it unless it was already marked for today, and tapping
     * it opens ObtainRedActivity.
     */
    @BindView(R.id.red_yu)
    ImageView    redYu;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Created in initData; onResume and getMsg call it, so it must exist before the first resume.
     */
    private PublicInterfaceePresenetr presenetr;

    /**
     * Tab fragments are created lazily. A null field means that fragment has never been added, and
     * changeFragment relies on this. The menu in this class only reaches indices 0 to 3.
     */
    private FragmentA fragmentA;
    private FragmentB fragmentB;
    private ConversationFragment fragmentC;
    private FragmentD fragmentD;
    private FragmentE fragmentE;
    private FragmentF fragmentF;
    private FragmentG fragmentG;


    @Override
    protected void initData() {
        // The presenter is created before the login check, so it exists even for guests.
        presenetr=new PublicInterfaceePresenetr(this);
        if (isUserLogin()) {
            // Without stored user data there is nothing to sign into IM with, so login is skipped.
            if (UserBean()==null) {
                return;
            }
            TXLogin();
        }
    }


    @Override
    protected void initView() {
        registerMessageReceiver();
        //监听软键盘的打开或关闭
        KeyboardWatcher.with(this)
                .setListener(this);

        menu1.setSelected(true);
        changeFragment(0);

        // Day of month, 1 to 31. The icon is shown unless the stored "isRedDay" equals it, and
        // also when that key is missing. Example: "isRedDay" 14 on the 15th shows it, and 15 on
        // the 15th leaves it hidden. Only the day of month is compared, so the 15th of two
        // different months counts as the same day.
        day = Calendar.getInstance().get(Calendar.DATE);
        SPUtils.putInt("day",day);
        if (SPUtils.contains("day")&&SPUtils.contains("isRedDay")) {
            if (SPUtils.getInt("isRedDay",0)!=day) {
                redYu.setVisibility(View.VISIBLE);
            }
        }else {
            redYu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Day of month recorded when the view is set up.
     */
    int day;

    /**
     * Signs into TUIKit with the user's id and IM signature. After a successful sign-in it pushes
     * the nickname and avatar into the IM profile, then fetches the joined groups and issues a
     * delete and then a quit request for each one. All of these calls are asynchronous and only
     * log their outcome.
     */
    private void TXLogin() {

        // The numeric user id is turned into a String by concatenating it with the empty string.
        TUIKit.login("" + UserBean().getAppUser().getUserid(), UserBean().getAppUser().getUsersigIm(), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                L.e("123","腾讯登陆失败: module="+module+", code="+errCode+", desc="+errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                L.e("123","腾讯登陆成功" );
                // The keys are the IM service's standard profile tag names for nickname and
                // avatar.
                HashMap<String, Object> profileMap = new HashMap<>();
                profileMap.put("Tag_Profile_IM_Nick",UserBean().getAppUser().getNickname());
                profileMap.put("Tag_Profile_IM_Image", UserBean().getAppUser().getHeadImg());
                TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("123", "腾讯个人设置失败" );
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("123", "腾讯个人设置成功" );
                    }
                });
                // The group list is asked for once signed in: before that IM refuses it.
                TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMGroupBaseInfo> timGroupCacheInfo) {
                        // Every group in the list gets a delete request, and failures are only
                        // logged.
                        for (int i = 0; i < timGroupCacheInfo.size(); i++) {
                            Log.e("TAG", "群ID = " + timGroupCacheInfo.get(i).getGroupId());
                            TIMGroupManager.getInstance().deleteGroup(timGroupCacheInfo.get(i).getGroupId(), new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    Log.e("TAG", "删除群失败");
                                }

                                @Override
                                public void onSuccess() {
                                    Log.e("TAG", "删除群成功");
                                }
                            });
                        }
                        // Quit requests go out straight after the delete loop, without waiting for
                        // the deletes to finish, so both kinds of request are in flight together.
                        for (int i = 0; i < timGroupCacheInfo.size(); i++) {
                            TIMGroupManager.getInstance().quitGroup(timGroupCacheInfo.get(i).getGroupId(), new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    Log.e("TAG", "退出群失败");
                                }

                                @Override
                                public void onSuccess() {
                                    Log.e("TAG", "退出群成功");
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The server is only queried when a stored user exists; the user-info reply later
        // overwrites that stored "UserBean".
        if (SPUtils.contains("UserBean")) {
            presenetr.getPostRequest(this,ServerUrl.selectUserById,Constant.selectUserById);
            presenetr.getGetRequest(this,ServerUrl.selectVersion,Constant.selectVersion);
        }
        // getMsg repeats the stored-user check itself, so calling it for guests sends nothing.
        getMsg();
    }

    private void getMsg() {
        if (SPUtils.contains("UserBean")) {
            // The numeric reply is saved as "isRed" in onPublicInterfaceSuccess, and the visible
            // first or second tab is told to refresh.
            presenetr.getPostRequest(this,ServerUrl.announcementNum,Constant.announcementNum);
        }
    }

    /**
     * 重写onSaveInstanceState，不调用super
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Action the forced-offline receiver listens for; only broadcasts sent through
     * LocalBroadcastManager inside the app reach it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * Extra keys; only KEY_MESSAGE is read, and its value is discarded.
     */
    public static final String KEY_TITLE               = "title";
    public static final String KEY_MESSAGE             = "message";
    public static final String KEY_EXTRAS              = "extras";


    private MessageReceiver mMessageReceiver;

    /**
     * Called from initView; the receiver is unregistered in onDestroy.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 登录失效信息
     */
    public class MessageReceiver extends BroadcastReceiver {

        /**
         * Any matching broadcast shows the offline dialog. Its text is fixed, so the empty string
         * passed along does not change what is shown, and any exception here is swallowed.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    intent.getStringExtra(KEY_MESSAGE);
                    StringBuilder showMsg = new StringBuilder();
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The button wipes all stored preferences, opens LoginActivity with a "logout" extra and signs
     * out of IM without a callback. The msg argument is not used.
     */
    private void setCostomMsg(String msg) {
        new VersionPromptDialog.Builder(this)
                .setTitle("下线通知")
                .setContent("您的账号已在别处登录,请检查密码是否泄露")
                .setBtntv("重新登录")
                .setListener(new VersionPromptDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        SPUtils.removeAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("logout","logout");
                        startActivity(intent);
                        TIMManager.getInstance().logout(null);
                    }

                }).show();
    }


    /**
     * The bottom menu is hidden while the keyboard is up and shown again when it closes.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {
        bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * The first press only shows the exit hint. A second press that DoubleClickHelper counts as a
     * double click sends the task to the back, then after 300 ms signs out of IM and finishes
     * every activity on the stack.
     */
    @Override
    public void onBackPressed() {
        if (DoubleClickHelper.isOnDoubleClick()) {
            moveTaskToBack(false);
            postDelayed(() -> {
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        L.e("123","退出失败");
                    }

                    @Override
                    public void onSuccess() {
                        L.e("123","退出成功");
                    }
                });
                ActivityStackManager.getInstance().finishAllActivities();
            }, 300);
        } else {
            toast(R.string.home_exit_hint);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so the receiver is not left attached after this activity is
        // gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Every tap, including the red-packet icon, first refreshes the announcement count and clears
     * all four tab selections. Only tab taps select one again, so after an icon tap no tab is
     * highlighted while the current fragment stays visible.
     */
    @OnClick({R.id.menu_1, R.id.menu_2, R.id.menu_3, R.id.menu_4, R.id.red_yu})
    public void onViewClicked(View view) {
        getMsg();
        menu1.setSelected(false);
        menu2.setSelected(false);
        menu3.setSelected(false);
        menu4.setSelected(false);
        switch (view.getId()) {
            case R.id.menu_1:
                menu1.setSelected(true);
                changeFragment(0);
                break;
            case R.id.menu_2:
                menu2.setSelected(true);
                changeFragment(1);
                break;
            case R.id.menu_3:
                menu3.setSelected(true);
                changeFragment(2);
                break;
            case R.id.menu_4:
                menu4.setSelected(true);
                changeFragment(3);
                break;
            case R.id.red_yu:
                // Guests get a prompt and the login screen instead; the result callback for
                // signed-in users does nothing.
                if (!isUserLogin()) {
                    toast("请登录");
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivityForResult(ObtainRedActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {

                    }
                });
                break;
        }
    }

    /**
     * 修改Fragment
     */
    public void changeFragment(int i) {
        // Hides every fragment already added, then adds the requested one on first use or shows it
        // if it exists, all in one commit. Example: 0 adds A; 1 hides A and adds B; 0 again hides
        // A and B and then shows A. An index outside 0 to 6 leaves everything hidden.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        if (i == 0) {
            if (fragmentA == null) {
                fragmentA = new FragmentA();
                transaction.add(R.id.main_container, fragmentA);
            } else {
                transaction.show(fragmentA);
            }
        } else if (i == 1) {
            if (fragmentB == null) {
                fragmentB = new FragmentB();
                transaction.add(R.id.main_container, fragmentB);
            } else {
                transaction.show(fragmentB);
            }
        } else if (i == 2) {
            if (fragmentC == null) {
                fragmentC = new ConversationFragment();
                transaction.add(R.id.main_container, fragmentC);
            } else {
                transaction.show(fragmentC);
            }
        } else if (i == 3) {
            if (fragmentD == null) {
                fragmentD = new FragmentD();
                transaction.add(R.id.main_container, fragmentD);
            } else {
                transaction.show(fragmentD);
            }
        } else if (i == 4) {
            if (fragmentE == null) {
                fragmentE = new FragmentE();
                transaction.add(R.id.main_container, fragmentE);
            } else {
                transaction.show(fragmentE);
            }
        } else if (i == 5) {
            if (fragmentF == null) {
                fragmentF = new FragmentF();
                transaction.add(R.id.main_container, fragmentF);
            } else {
                transaction.show(fragmentF);
            }
        } else if (i == 6) {
            if (fragmentG == null) {
                fragmentG = new FragmentG();
                transaction.add(R.id.main_container, fragmentG);
            } else {
                transaction.show(fragmentG);
            }
        }
        transaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Each fragment is checked for null because a null field means it was never added, so
        // there is nothing to hide.
        if (fragmentA != null) {
            transaction.hide(fragmentA);
        }
        if (fragmentB != null) {
            transaction.hide(fragmentB);
        }
        if (fragmentC != null) {
            transaction.hide(fragmentC);
        }
        if (fragmentD != null) {
            transaction.hide(fragmentD);
        }
        if (fragmentE != null) {
            transaction.hide(fragmentE);
        }
        if (fragmentF != null) {
            transaction.hide(fragmentF);
        }
        if (fragmentG != null) {
            transaction.hide(fragmentG);
        }
    }


    /**
     * Supplies the presenter's parameters for each request code: the user id for user info and the
     * announcement count, and null, meaning no parameters, for the version check and any other
     * code.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int requstCode) {

        Map<String, Object> params = new HashMap<>();
        switch (requstCode) {
            case Constant.selectUserById://用户信息
                params.put("userid", UserBean().getAppUser().getUserid());
                return params;
            case Constant.announcementNum:
                params.put("userid", UserBean().getAppUser().getUserid());
                return params;
            case Constant.selectVersion:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requstCode) {
        switch (requstCode) {
            case Constant.selectUserById://用户信息
                SPUtils.putString("UserBean",result);
                break;
            case Constant.announcementNum:
                // Integer.valueOf throws NumberFormatException if the reply is not a plain
                // integer.
                SPUtils.putInt("isRed",Integer.valueOf(result));
                try {
                    // Only a visible first or second tab is refreshed, and any exception from
                    // those refreshes is ignored.
                    if (fragmentA!=null&&fragmentA.isVisible()) {
                        fragmentA.getMsg();
                    }
                    if (fragmentB!=null&&fragmentB.isVisible()) {
                        fragmentB.getMsg();
                    }
                } catch (Exception e) {
                }
                break;
            case Constant.selectVersion:
                VersionBean versionBean = GsonUtils.getPerson(result, VersionBean.class);
                // Example: a server code of 12 against an installed 11 shows the update dialog,
                // while 11 or lower shows nothing. The dialog button opens the reply's URL with a
                // VIEW intent.
                if (versionBean.getAndroidCode() > ApkUtils.getVersionCode(this)) {
                    new VersionPromptDialog.Builder(this).setListener(new VersionPromptDialog.OnListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(versionBean.getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }).show();

                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String errer, int requstCode) {

    }


}
