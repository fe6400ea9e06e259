/*
 * Collects an ID number and three photos (ID front, ID back, business licence) and hands them to
 * the host activity. Tapping one of the three image views records the slot in shenfenzheng, opens
 * the photo picker, and uploads the first chosen file as a multipart part. On success the returned
 * string is stored in that slot's field and loaded into the matching view. Tapping next passes the
 * trimmed ID number and the three stored strings to the activity's nextt; any slot never uploaded
 * is passed as null.
 */
package com.cn.melvono.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyLazyFragment;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.ui.activity.OpproveActivity;
import com.cn.melvono.ui.activity.PhotoActivity;
import com.hjq.image.ImageLoader;
import com.shehuan.niv.NiceImageView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpprovephotoFragment extends MyLazyFragment<OpproveActivity> implements View.OnClickListener {

    @BindView(R.id.mnumber)
    EditText mnumber;
    @BindView(R.id.layout_id_no)
    LinearLayout layoutIdNo;
    @BindView(R.id.img_id_zm)
    NiceImageView zhengmian;
    @BindView(R.id.img_id_bm)
    NiceImageView beimian;
    @BindView(R.id.img_yyzz)
    NiceImageView yyzz;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.layout_id_pic)
    LinearLayout layoutIdPic;


    /**
     * Which slot the next upload result fills: 0 means none tapped yet, 1 is ID front, 2 is ID
     * back, 3 is business licence. It is read when the response arrives rather than when the
     * request is sent, so the result goes to whichever slot was tapped last.
     */
    private int shenfenzheng = 0;

    private OpproveActivity opproveActivity;

    /**
     * Holds the string the server returns for each slot. Each stays null until that slot's upload
     * succeeds and is passed unchanged to nextt.
     */
    private String idcard_front_img;// 身份证正面
    private String idcard_back_img;//身份证反面
    private String yyzz_img;//营业执照


    private Uri pictureUri;

    public OpprovephotoFragment() {
    }

    /**
     * The activity hosts the picker and the image loading, and receives the final nextt call;
     * initView takes the attached activity, so one restored through the no-argument constructor
     * has it too.
     */
    public OpprovephotoFragment(OpproveActivity opproveActivity){
        this.opproveActivity = opproveActivity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opprove_photo;
    }

    @Override
    protected void initView() {
        opproveActivity = getAttachActivity();
    }

    @Override
    protected void initData() {
        // All four listeners point to this fragment, so onClick below tells them apart by view id.
        zhengmian.setOnClickListener(this);
        beimian.setOnClickListener(this);
        yyzz.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_id_zm:
                shenfenzheng = 1;
                takePhoto();
                break;
            case R.id.img_id_bm:
                shenfenzheng = 2;
                takePhoto();
                break;
            case R.id.img_yyzz:
                shenfenzheng = 3;
                takePhoto();
                break;
            case R.id.next:
                // Trimming drops spaces around the typed number; an empty field gives an empty
                // string, not null.
                String idcard = mnumber.getText().toString().trim();
                opproveActivity.nextt(idcard , idcard_front_img , idcard_back_img , yyzz_img);
                break;
        }
    }

    /**
     * 选择照片
     */
    private void takePhoto() {
        PhotoActivity.start(opproveActivity, new PhotoActivity.OnPhotoSelectListener() {

            @Override
            public void onSelect(List<String> data) {
                // Only the first selected path is uploaded; any further selections are ignored.
                upLoad(new File(data.get(0)));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void upLoad(File file) {

        // The loading indicator shown here is cleared by showComplete in both onResponse and
        // onFailure.
        showLoading("上传中...");

        // 创建 RequestBody，用于封装请求RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 的 partName 是 file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        CreateRequestEntity.getWebService().uploadPhotoImage(body).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {

                showComplete();

                // On success, body().data is the server's string for the uploaded image; it is
                // both stored and used as the source to display.
                if (ResultVerifier.isSucceed(response)) {

                    switch (shenfenzheng) {
                        case 1:
                            idcard_front_img = response.body().data;
                            ImageLoader.with(opproveActivity).load(idcard_front_img).into(zhengmian);
                            break;
                        case 2:
                            idcard_back_img = response.body().data;
                            ImageLoader.with(opproveActivity).load(idcard_back_img).into(beimian);
                            break;
                        case 3:
                            yyzz_img = response.body().data;
                            ImageLoader.with(opproveActivity).load(yyzz_img).into(yyzz);
                            break;
                    }

                } else {
                    // On a failed result the server's error text is shown and the slot's stored
                    // value is left as it was.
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

}
