/*
 * Runs a three-step verification in a ViewPager tied to tabs: phone check, identity documents,
 * then the result page. Steps advance only from code. next submits the name, phone and SMS code
 * and moves to page 1 on success; nextt submits the ID number and three image URLs and moves to
 * page 2. Each fragment is given the activity in its constructor. Both requests send the user's
 * token and id from UserBean, and network failures go to ResultVerifier.systerErrers. diss closes
 * the screen.
 */
package com.cn.melvono.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.fragment.OpprovemassageFragment;
import com.cn.melvono.ui.fragment.OpprovemoreFragment;
import com.cn.melvono.ui.fragment.OpprovephotoFragment;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpproveActivity extends MyActivity {




    TabLayout mytab;
    ViewPager mViewPager;
    /**
     * Tab titles, one per fragment in mFragment order; the arrows in them mark the step sequence.
     */
    List<String>  mTitle;
    List<Fragment> mFragment;

    private String realname,phone,smscode;
    private String            idcard_front_img, idcard_back_img, idcard_hand_img, idcard, business_img, business_car_img, stores_img, yyzz_img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opprove;
    }

    @Override
    protected void initView() {
        setTitle("认证");
        mytab = findViewById(R.id.mytab);
        mViewPager = findViewById(R.id.mViewPager);
        mTitle = new ArrayList<>();
        mTitle.add(" 手机验证   ->");
        mTitle.add("   身份验证  ");
        mTitle.add("->   认证结果 ");
        mFragment = new ArrayList<>();
        mFragment.add(new OpprovemassageFragment(OpproveActivity.this));
        mFragment.add(new OpprovephotoFragment(OpproveActivity.this));
        mFragment.add(new OpprovemoreFragment(OpproveActivity.this));
        // getItem always returns the same fragment instances from the list. The count and the
        // titles both follow the list, so mTitle and mFragment must stay the same length.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // Called after the adapter is set, so the tabs take their titles from getPageTitle.
        mytab.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }



    public void next(String realname, String phone, String smscode) {

        Map<String, String> map = new HashMap<>();
        // The id is turned into a string by appending "", because the map holds strings.
        map.put("userid", UserBean().getAppUser().getUserid()+"");
        map.put("realname", realname);
        map.put("smsCode", smscode);
        map.put("userphone", phone);
        CreateRequestEntity.getWebService().realAppUser(UserBean().getAppUser().getToken(), map).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                // Only a body with null data counts as success. Non-null data, or no body (an HTTP
                // error), leaves the pager on the same page and shows no message.
                if (response.body() != null && response.body().data==null) {
                    ToastUtil.toastShortMessage("实名认证提交成功");
                    // The submitted values are kept in the fields only after a successful reply.
                    OpproveActivity.this.realname = realname;
                      OpproveActivity.this.phone = phone;
                     OpproveActivity.this.smscode = smscode;
                    mViewPager.setCurrentItem(1);

                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);

            }
        });
    }


    public void nextt(String idcard,String idcard_front_img,String idcard_back_img,String idcard_hand_img) {

        // These fields are set before the request is sent, whether or not it then succeeds. The
        // hand-held ID image is kept in yyzz_img.
        this.idcard_front_img = idcard_front_img;
        this.idcard_back_img = idcard_back_img;
        this.idcard = idcard;
        this.yyzz_img = idcard_hand_img;

        Map<String, String> map = new HashMap<>();
        map.put("userid", UserBean().getAppUser().getUserid()+"");
        // Joins the three images with commas in the order front, back, hand-held; e.g. a.jpg,
        // b.jpg and c.jpg become "a.jpg,b.jpg,c.jpg".
        map.put("url", this.idcard_front_img + ","+this.idcard_back_img + ","+this.yyzz_img);
        map.put("identitycard", this.idcard);
        CreateRequestEntity.getWebService().uploadUserIdentityCard(UserBean().getAppUser().getToken(), map).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                // Uses the same success rule as next, a body with null data; the pager then moves
                // to the result page at index 2.
                if (response.body() != null && response.body().data==null) {
                    ToastUtil.toastShortMessage("身份认证提交成功");
                    mViewPager.setCurrentItem(2);

                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);

            }
        });




    }

    /**
     * Only finishes the activity; no result is set.
     */
    public void diss() {
        finish();
    }
}
