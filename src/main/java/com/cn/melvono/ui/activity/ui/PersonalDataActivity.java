/*
 * Shows and edits the logged-in user's profile: avatar, nickname, sex, birthday, address,
 * introduction and phone. onResume fills the views from the locally saved user. onClick sends each
 * row tap either to another screen started for a result, or to a picker or dialog whose choice is
 * sent to the web service with the user's token. A successful request writes the new value into
 * the user read by UserBean() and stores it with SaveUserBean, so the next onResume shows it;
 * failures are reported through ResultVerifier. onPause pushes the saved nickname and avatar to
 * the IM SDK profile.
 */
package com.cn.melvono.ui.activity.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cn.melvono.R;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.activity.ChangeNameActivity;
import com.cn.melvono.ui.activity.ChangePhoneActivity;
import com.cn.melvono.ui.activity.ChangeUserInfo;
import com.cn.melvono.ui.activity.PhotoActivity;
import com.cn.melvono.ui.dialog.MenuDialog;
import com.cn.melvono.utils.GlobalConstant;
import com.cn.melvono.utils.JsonPareseAddress;
import com.hjq.dialog.DateDialog;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PersonalDataActivity extends MyActivity implements View.OnClickListener {

    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.photoLayout)
    RelativeLayout photoLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.nameLayout)
    RelativeLayout nameLayout;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.sexLayout)
    RelativeLayout sexLayout;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.educationLayout)
    RelativeLayout educationLayout;
    @BindView(R.id.userInfo)
    RelativeLayout userInfo;
    @BindView(R.id.industryAddr)
    RelativeLayout industryAddr;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.tv_userInfo)
    TextView tvUserInfo;
    @BindView(R.id.tv_industryAddr)
    TextView tvIndustryAddr;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // All these rows share this activity's onClick, which branches on the view id. A repeated
        // call, as from onActivityResult, only sets the same listener again; the displayed values
        // are refreshed in onResume.
        findViewById(R.id.nameLayout).setOnClickListener(this);
        findViewById(R.id.sexLayout).setOnClickListener(this);
        findViewById(R.id.educationLayout).setOnClickListener(this);
        findViewById(R.id.industryAddr).setOnClickListener(this);
        findViewById(R.id.userInfo).setOnClickListener(this);
        findViewById(R.id.layout_phone).setOnClickListener(this);
        headerImage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新数据
        if(isUserLogin()){
            UserBean.AppUserBean user = UserBean().getAppUser();
            // TextUtils.isEmpty is true for both null and "", so a missing value clears the text
            // instead of passing null to setText.
            name.setText(TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname());
            mSex.setText(TextUtils.isEmpty(user.getSex()) ? "" : user.getSex());
            // The view named education displays the user's birthday, which is the value edited
            // through the date dialog below.
            education.setText(TextUtils.isEmpty(user.getBirthday()) ? "" : user.getBirthday());
            ImageLoader.with(this)
                    .load(user.getHeadImg())
                    .circle()
                    .into(headerImage);
            // The address is written only when it is non-null. A null address leaves whatever the
            // view last showed, unlike the other fields, which are cleared.
            if(user.getAddress() != null){
                tvIndustryAddr.setText(TextUtils.isEmpty(user.getAddress()) ? "" : user.getAddress());
            }
            tvUserInfo.setText(TextUtils.isEmpty(user.getIntroduction()) ? "" : user.getIntroduction());
            tvPhone.setText(TextUtils.isEmpty(user.getUserphone()) ? "" : user.getUserphone());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nameLayout:
                // The nickname screen's answer returns in onActivityResult under this request
                // code.
                startActivityForResult(new Intent(this, ChangeNameActivity.class), GlobalConstant.REQUEST_CODE_CHANGGE_NICENAME);
                break;
            case R.id.headerImage:
                PhotoActivity.start(this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<String> list) {
                        // Only the first selected path is used; upLoad shows a loading state and
                        // sends that file as the new avatar.
                        upLoad(new File(list.get(0)));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.educationLayout:
                DateDialog.Builder builder = new DateDialog.Builder(this);
                builder.setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int year, int month, int day) {
                        showLoading("修改中...");
                        String userId = UserBean().getAppUser().getUserid() + "";
                        Map<String, String> params = new HashMap<>();
                        params.put("userid", userId);
                        // The date is joined as year-month-day without zero padding, so month 3
                        // and day 7 come out as "-3-7", and the same string is saved locally on
                        // success.
                        params.put("birthday", year + "-" + month + "-" + day);
                        CreateRequestEntity.getWebService()
                                .updateBirthday(UserBean().getAppUser().getToken(), params)
                                .enqueue(new Callback<BaseResult<String>>() {
                                    @Override
                                    public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                                        showComplete();
                                        // The date dialog is dismissed on both success and server
                                        // error. onFailure below only ends the loading state, so
                                        // after a network failure the dialog stays open.
                                        if (ResultVerifier.isSucceed(response)) {
                                            UserBean().getAppUser().setBirthday(year + "-" + month + "-" + day);
                                            toast("修改成功");
                                            UserBean userBean = UserBean();
                                            userBean.getAppUser().setBirthday(year+"-"+month+"-"+day);
                                            SaveUserBean(userBean);
                                            education.setText(year+"-"+month+"-"+day);
                                            dialog.dismiss();
                                        } else {
                                            toast(ResultVerifier.serceErrers(response));
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                                        ResultVerifier.systerErrers(t);
                                        showComplete();
                                    }
                                });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;

            case R.id.industryAddr:
                //选择地址省 市 区
                JsonPareseAddress.parseAddress(this, new JsonPareseAddress.AddressCallback() {
                    @Override
                    public void onAddress(List<String> provisons, ArrayList<ArrayList<String>> citys, ArrayList<ArrayList<ArrayList<String>>> countys) {
                        //收起输入法。。。。
                        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        showAreaDialog(provisons, citys, countys);
                    }
                });
                break;
            case R.id.layout_phone:
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                intent.putExtra(ChangePhoneActivity.KEY_PARAM,  1);
                startActivityForResult(intent, GlobalConstant.REQUEST_CODE_CHANGE_PHONE);
                break;
            case R.id.userInfo:
                startActivityForResult(new Intent(this, ChangeUserInfo.class), GlobalConstant.REQUEST_CODE_USERINFO);
                break;
            case R.id.sexLayout:
                // Position 0 becomes the first entry and any other position the second, so the
                // order here must match the ternary in onSelected.
                List strings = new ArrayList();
                strings.add("男");
                strings.add("女");
                new MenuDialog.Builder(this)
                        .setList(strings)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, Object object) {
                                modifySex(position == 0 ? "男" : "女");
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                break;
        }
    }

    /**
     * Builds a three-level picker over the parallel lists. The three selected indexes pick one
     * name at each level, and the names are concatenated with no separator. For example, indexes
     * 0, 1, 2 give provisons[0] + citys[0][1] + countys[0][1][2].
     */
    private void showAreaDialog(List<String> provisons, ArrayList<ArrayList<String>> citys, ArrayList<ArrayList<ArrayList<String>>> countys) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String addr = provisons.get(options1) + citys.get(options1).get(options2) + countys.get(options1).get(options2).get(options3);
                // The text is set before the request, so the view shows the new address even if
                // the update fails. The saved user changes only in onResponse on success.
                tvIndustryAddr.setText(addr);
                String userId = UserBean().getAppUser().getUserid() + "";
                showLoading("修改中..");
                Map<String, String> params = new HashMap<>();
                params.put("userid", userId);
                params.put("address", addr);
                CreateRequestEntity.getWebService().updateUserAddressById(UserBean().getAppUser().getToken(), params).enqueue(new Callback<BaseResult<String>>() {
                    @Override
                    public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                        showComplete();
                        if (ResultVerifier.isSucceed(response)) {
                            UserBean userBean = UserBean();
                            userBean.getAppUser().setAddress(addr);
                            SaveUserBean(userBean);
                            toast("修改成功");
                        } else {
                            toast(ResultVerifier.serceErrers(response));
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                        showComplete();
                        ResultVerifier.systerErrers(t);
                    }
                });
            }
        }).build();
        // The lists must share the same outer indexing, because onOptionsSelect indexes all three
        // by the same options1 and options2.
        pickerView.setPicker(provisons, citys, countys);
        pickerView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results end here, so no request code is handled unless the started
        // screen reported RESULT_OK.
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode){
            case GlobalConstant.REQUEST_CODE_LOGIN_ACTIVITY:
            case GlobalConstant.REQUEST_CODE_USERINFO:
                initData();
                break;
            case GlobalConstant.REQUEST_CODE_CHANGE_PHONE:
            case GlobalConstant.REQUEST_CODE_GE_REN_CENTER:
                initData();
                break;
            case GlobalConstant.REQUEST_CODE_CHANGGE_NICENAME:
                // Besides re-running initData, a changed nickname marks this activity's own result
                // as RESULT_OK, so whoever started it learns of the change when it finishes.
                setResult(RESULT_OK);
                initData();
                break;
            case GlobalConstant.REQUEST_CODE_CHANGE_SEX:
            case GlobalConstant.REQUEST_CODE_CHANGE_EDUCATION:
            case GlobalConstant.REQUEST_CODE_CHANGE_MAJOR:
                initData();
                break;
            default:break;
        }
    }

    private void upLoad(File file) {
        showLoading("头像上传中...");
        uploadingImagToSerce(file);
    }

    private void uploadingImagToSerce(final File file) {
        String userId = UserBean().getAppUser().getUserid()+"";
        // The file goes out as a multipart part named "file" under its own file name, with the
        // token and user id as separate arguments.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        CreateRequestEntity.getWebService()
                .updateHeadImg(UserBean().getAppUser().getToken(),userId, fileBody).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                showComplete();
                if(ResultVerifier.isSucceed(response)){
                    // On success the local file is shown at once, and the string in the response's
                    // data is saved as the user's head image, which onPause later sends to the IM
                    // profile.
                    ImageLoader.with(PersonalDataActivity.this).load(file).circle().into(headerImage);
                    UserBean userBean = UserBean();
                    userBean.getAppUser().setHeadImg(response.body().data);
                    SaveUserBean(userBean);
                }else{
                    toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
                showComplete();
            }
        });
    }

    private void modifySex(String sex) {
        // sex is the label picked in the menu; it is sent as is and, on success, saved and shown
        // unchanged.
        showLoading("性别修改中...");
        String userId = UserBean().getAppUser().getUserid()+"";
        CreateRequestEntity.getWebService()
                .updateSex(UserBean().getAppUser().getToken(), userId, sex)
                .enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                showComplete();
                if(ResultVerifier.isSucceed(response)){
                    toast("性别修改成功");
                    UserBean userBean = UserBean();
                    userBean.getAppUser().setSex(sex);
                    SaveUserBean(userBean);
                    mSex.setText(sex);
                }else{
                    toast(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                ResultVerifier.systerErrers(t);
                showComplete();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On every pause, the saved nickname and head image are sent to the IM SDK's self profile
        // under its nick and image tags, so the chat profile follows edits made on this screen.
        // Both callbacks are empty, so the result of the update is not reported.
        HashMap<String, Object> config = new HashMap<>();
        //昵称
        String nickName = UserBean().getAppUser().getNickname();
        config.put("Tag_Profile_IM_Nick", nickName);
        config.put("Tag_Profile_IM_Image", UserBean().getAppUser().getHeadImg());
        //修改个人昵称和头像
        TIMFriendshipManager.getInstance().modifySelfProfile(config, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }
}
