/*
 * Shows a falling red-packet game and, once a winning packet is tapped, a list of coupons the user
 * can claim. In initData the rain starts and the coupon list is requested at once, but the list
 * stays hidden until a real packet is hit. Both requests go through one presenter. They share
 * request codes with setPublicInterfaceData, which builds each request body, and with
 * onPublicInterfaceSuccess, which handles each reply. Tapping a coupon's child view stores its id
 * in a field before the claim request, so the claim body always names the coupon of the last tap.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.ObtainRedBean;
import com.cn.melvono.bean.RedPacket;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.ObtainRedAdapter;
import com.cn.melvono.utils.SPUtils;
import com.cn.melvono.widget.RedPacketTest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领取卡券
 */
public final class ObtainRedActivity extends MyActivity implements PublicInterfaceView, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Created in initView and used for both the coupon list request and the claim request.
     */
    PublicInterfaceePresenetr presenetr;
    ObtainRedAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.red_packets_view1)
    RedPacketTest redRainView1;
    /**
     * Holds the last parsed coupon reply. onItemChildClick indexes it by adapter position, so it
     * must be the same list that was given to the adapter.
     */
    List<ObtainRedBean> list = new ArrayList<>();
    /**
     * Id of the coupon tapped last. It stays empty until a tap and is read when the claim body is
     * built.
     */
    String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_obtain_red;
    }

    @Override
    protected void initView() {
        // Hidden at start; only a real packet in startRedRain makes it visible.
        recyclerView.setVisibility(View.GONE);
        presenetr = new PublicInterfaceePresenetr(this);
        adapter = new ObtainRedAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }


    @Override
    protected void initData() {
        startRedRain();
        // The loading view is closed by whichever reply handler runs, success or error.
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectCoupons, Constant.selectCoupons);
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // Both back paths finish with RESULT_OK, so the caller gets the same result whether or not
        // a coupon was claimed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int setRequestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (setRequestCode) {
            case Constant.selectCoupons:
                // Asks for one fixed page, page 1 with rows 50; no later page is ever requested.
                map.put("page", "1");
                map.put("rows", "50");
                return map;
            case Constant.addCouponsByUser:
                /* 优惠劵点击 领取*/
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("id", id);
                return map;
        }
        // Any other request code gets no body.
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int requestCode) {
        showComplete();
        switch (requestCode) {
            case Constant.selectCoupons:
                // Replaces the field itself, so position lookups in onItemChildClick see the same
                // data as the adapter.
                list = GsonUtils.getPersons(json, ObtainRedBean.class);
                adapter.replaceData(list);
                break;
            case Constant.addCouponsByUser:
                // After a successful claim, stores the day of the month under "isRedDay", e.g. 15
                // when claimed on the 15th.
                SPUtils.putInt("isRedDay", Calendar.getInstance().get(Calendar.DATE));
                toast("领取成功");
                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {
        showComplete();
        toast(error);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Takes the tapped row's id; the claim then goes out as the token variant of the request.
        id = list.get(position).getId();
        presenetr.getPostTokenRequest(this, ServerUrl.addCouponsByUser, Constant.addCouponsByUser);
    }


    /* 开始 红包雨
     * */
    private void startRedRain() {
        redRainView1.startRain();
        redRainView1.setOnRedPacketClickListener(new RedPacketTest.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClickListener(RedPacket redPacket) {
                // Every tap restarts the rain first. For a real packet the rain is then paused,
                // stopped and hidden.
                redRainView1.restartRain();
                if (redPacket.isRealRed) {
                    stopRedRain();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(ObtainRedActivity.this, "很遗憾，下次继续努力！", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * 停止红包雨*/
    private void stopRedRain() {
        redRainView1.pauseRain();
        redRainView1.stopRainNow();
        redRainView1.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
