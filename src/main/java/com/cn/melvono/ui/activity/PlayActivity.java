/*
 * Sets up a live stream: the user gives a room title, uploads a cover image and picks a category
 * from a list fetched from the server. initView finds the views, restores the last title, cover
 * and category from SPUtils, and logs in to the Tencent IM kit to set the user's nickname and
 * avatar. Tapping start checks the three inputs, creates a public IM group, saves the inputs and
 * asks the server for the room record through selectMyHome. If the needed permissions are already
 * held, it then opens CameraPusherActivity with that record as JSON and the group id.
 */
package com.cn.melvono.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.ClassifyBean;
import com.cn.melvono.bean.MyHome;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.dialog.MenuDialog;
import com.cn.melvono.utils.SPUtils;
import com.google.gson.Gson;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupAddOpt;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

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

public class PlayActivity extends MyActivity {
    private EditText edtTitle;
    private TextView tvClassify;
    private ImageView imgAgreeView;
    private ImageView imgCoverView;
    private Uri pictureUri;
    /**
     * Server URL of the cover, either set by upLoad or restored from SPUtils; while empty, the
     * start button refuses to proceed.
     */
    private String coverUrl;
    /**
     * Category names in the same order as classifyinfos, so a menu position i maps back to
     * classifyinfos.get(i).
     */
    private List<String> fenlei = new ArrayList<>();
    /**
     * Stays null until the category request in getData succeeds.
     */
    private List<ClassifyBean> classifyinfos;
    /**
     * -1 means no category chosen yet and blocks starting; note the restored value falls back to
     * 0, not -1, when the key is missing.
     */
    private int typeid = -1;
    /**
     * Id returned by createGroup; it is sent to the server and passed on to CameraPusherActivity.
     */
    private String groupId = "";
    /**
     * Current user's id as a string, used as the group name and as the userid request parameter.
     */
    String Userid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void initView() {
        setTitle("我要开播");
        Userid = UserBean().getAppUser().getUserid() + "";
        edtTitle = (EditText) findViewById(R.id.edt_title);
        imgAgreeView = (ImageView) findViewById(R.id.img_agree);
        imgCoverView = (ImageView) findViewById(R.id.img_cover);
        tvClassify = (TextView) findViewById(R.id.tv_select);
        // "isPlay" is written only after a group has been created successfully, so its presence
        // means a stream was started before and the saved inputs can be reused.
        if (SPUtils.contains("isPlay")) {
            edtTitle.setText(SPUtils.getString("title", ""));
            coverUrl = SPUtils.getString("idcard_hand_img", "");
            typeid = SPUtils.getInt("typeid", 0);
            ImageLoader.with(this).load(SPUtils.getString("idcard_hand_img", "")).circle(10).into(imgCoverView);
        }
        Map map = new HashMap<>();
        map.put("userid", Userid + "");
        // Signs in to the IM kit with the user's id and IM signature, then copies nickname and
        // avatar into the IM profile; errors from both calls are ignored and nothing else waits on
        // them.
        TUIKit.login(UserBean().getAppUser().getUserid() + "", UserBean().getAppUser().getUsersigIm(), new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                HashMap<String, Object> profileMap = new HashMap<>();
                //设置昵称
                profileMap.put("Tag_Profile_IM_Nick", UserBean().getAppUser().getNickname());
                //设置头像URL
                profileMap.put("Tag_Profile_IM_Image", UserBean().getAppUser().getHeadImg());
                TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess() {

                    }

                });
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {

            }
        });
    }


    @Override
    protected void initData() {
        getData();
    }

    /**
     * Loads the category list once, from initData; on failure fenlei stays empty and the picker
     * shows the "no categories" toast.
     */
    private void getData() {
        CreateRequestEntity.getWebService().findAllShopTypeByTwo()
                .enqueue(new Callback<BaseResult<List<ClassifyBean>>>() {
                    @Override
                    public void onResponse(Call<BaseResult<List<ClassifyBean>>> call, Response<BaseResult<List<ClassifyBean>>> response) {
                        if (ResultVerifier.isSucceed(response)) {
                            classifyinfos = response.body().data;
                            for (int i = 0; i < classifyinfos.size(); i++) {
                                fenlei.add(classifyinfos.get(i).getName());
                                if (SPUtils.contains("isPlay")) {
                                    // Shows the name of a restored category; if no id matches,
                                    // typeid keeps the restored value while the label keeps its
                                    // layout text.
                                    if (classifyinfos.get(i).getTypeid() == typeid) {
                                        tvClassify.setText(classifyinfos.get(i).getName());

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult<List<ClassifyBean>>> call, Throwable e) {

                    }
                });
    }

    @OnClick({R.id.btn_play, R.id.img_close, R.id.img_agree, R.id.img_cover, R.id.edt_title, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                // A user who is not logged in is sent to LoginActivity instead.
                if (isUserLogin()) {
                    String title = edtTitle.getText().toString();
                    // The checks run in order (title, cover, category), and the first missing
                    // input shows its toast and stops the start.
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.show("请给直播间起个名字吧");
                        return;
                    }
                    if (TextUtils.isEmpty(coverUrl)) {
                        ToastUtils.show("请给直播间选择一张封面");
                        return;
                    }
                    if (typeid == -1) {
                        ToastUtils.show("请给直播间选择选择分类信息");
                        return;
                    }
                    // The loading indicator is cleared by showComplete on every exit path of group
                    // creation and the room request below.
                    showLoading();
                    TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("Public", Userid);
                    // TIM_GROUP_ADD_ANY lets anyone join the group without approval.
                    param.setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
                    TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
                        @Override
                        public void onError(int code, String desc) {
                            //错误码code和错误描述desc，可用于定位请求失败原因
                            //错误码code列表请参见错误码表
                            ToastUtils.show(code + "  " + desc);
                            showComplete();
                        }

                        @Override
                        public void onSuccess(String id) {

                            groupId = id;

                            // The inputs are saved before the server request, so they are restored
                            // on the next visit even if selectMyHome fails.
                            SPUtils.putBoolean("isPlay", true);
                            SPUtils.putInt("typeid", typeid);
                            SPUtils.putString("title", title);
                            SPUtils.putString("idcard_hand_img", coverUrl);
                            Map map = new HashMap<>();
                            map.put("userid", Userid);
                            map.put("home_url", coverUrl);
                            map.put("typeId", typeid + "");
                            map.put("title", title);
                            map.put("groupId", groupId);
                            // Sends user id, cover URL, type id, title and the new group id; the
                            // server replies with the room record.
                            CreateRequestEntity.getWebService().selectMyHome(map).enqueue(new Callback<BaseResult<MyHome>>() {
                                @Override
                                public void onResponse(Call<BaseResult<MyHome>> call, Response<BaseResult<MyHome>> response) {
                                    if (ResultVerifier.isSucceed(response)) {
                                        // The room record is turned into JSON so it can travel as
                                        // a String extra.
                                        String myHome = new Gson().toJson(response.body().data);
                                        showComplete();
                                        // If any permission is missing, it is requested and the
                                        // pusher is not opened; tapping start again repeats the
                                        // whole sequence, including creating a new group.
                                        if (checkPublishPermission()) {
                                            startActivity(new Intent(PlayActivity.this, CameraPusherActivity.class).putExtra("myHome", myHome).putExtra("groupId", groupId));
                                        }
                                    } else {
                                        // On a failed response the body may be absent, so reading
                                        // msg is guarded, and the loading indicator is hidden
                                        // either way.
                                        try {
                                            showComplete();
                                            ToastUtils.show(response.body().msg + "");
                                        } catch (Exception e) {
                                            showComplete();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResult<MyHome>> call, Throwable e) {
                                    // A network failure only hides the loading indicator and shows
                                    // no message.
                                    showComplete();
                                }
                            });

                        }
                    });
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.img_agree:

                break;
            case R.id.img_cover:
                // Asks PhotoActivity for one image and uploads the first returned path; the
                // loading indicator shown here is cleared in upLoad's callbacks.
                PhotoActivity.start(this, 1, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelect(List<String> data) {
                        showLoading();
                        upLoad(new File(data.get(0)));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_select:
                // The toast does not return, so the menu still opens, with an empty list.
                if (fenlei.size() == 0) {
                    ToastUtils.show("未获取分类信息");
                }
                new MenuDialog.Builder(this)
                        .setList(fenlei)
                        .setListener(new MenuDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int position, Object item) {
                                tvClassify.setText((String) item);
                                // Relies on fenlei and classifyinfos sharing their order; with
                                // classifyinfos null, fenlei is empty and there is no item to
                                // pick.
                                typeid = classifyinfos.get(position).getTypeid();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
                break;
            default:
        }
    }

    /**
     * From Android 6.0 on, collects every one of storage write, camera, microphone and phone-state
     * permissions not yet granted. If any are missing, it requests them all in one call with
     * request code 100 and returns false. Example: only the microphone is missing, so the request
     * holds just RECORD_AUDIO. Below 6.0 it always returns true.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> common = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                common.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                common.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                common.add(Manifest.permission.RECORD_AUDIO);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                common.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (common.size() != 0) {
                ActivityCompat.requestPermissions(this, common.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the file as a multipart part named "file"; the server returns the stored image URL in
     * data, which becomes coverUrl and is drawn into the cover view.
     */
    private void upLoad(File file) {
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
        CreateRequestEntity.getWebService().uploadPhotoImage(body).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                // Runs first on both paths, so the loading shown after picking a photo ends
                // whether or not the upload worked.
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    coverUrl = response.body().data;
                    ImageLoader.with(getApplicationContext()).load(coverUrl).circle(10).into(imgCoverView);
                } else {
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable e) {
                showComplete();
                ResultVerifier.systerErrers(e);
            }
        });
    }
}
