/*
 * Screen for writing a review of an ordered item: it shows the item's image and name from the
 * serialized "list" extra, lets the user attach up to nine photos and one video, and submits the
 * text with the uploaded file URLs. Photos picked through PhotoActivity are uploaded one after
 * another by upLoad, and each returned URL goes into mlistimage. A video chosen in the Daguerre
 * picker comes back through onActivityResult, where the video and a frame thumbnail are posted
 * separately and their URLs land in video_url and video_img. onRightClick builds the request from
 * those fields, so only uploads finished by then are included.
 */
package com.cn.melvono.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.bean.ObligationBean;
import com.cn.melvono.bean.OrderBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.GetJsonDate;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.ui.adapter.PicAdapter;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.ScaleImageView;
import com.jay.daguerre.Daguerre;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluateActivity extends MyActivity {
    /**
     * Request code passed to the Daguerre picker and matched in onActivityResult to recognize the
     * video result.
     */
    private static final int VIDEO = 124;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.take_video)
    ScaleImageView takeVideo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Local paths of every selected photo, used only for the thumbnail grid. It grows with each
     * selection and is the list the adapter receives.
     */
    private ArrayList<String> mImagePaths = new ArrayList<>();
    /**
     * Server URLs returned by photo uploads, in upload order. Its size drives the nine-photo
     * limit, and its contents form img_path on submit.
     */
    private ArrayList<String> mlistimage = new ArrayList<>();
    private PicAdapter adapter;
    private Bitmap bitmap = null;
    /**
     * Both hold "0" until the matching upload answers with code 200. A review sent without a
     * video, or before those uploads finish, carries "0" for each.
     */
    private String video_url = "0";
    private String video_img = "0";
    /**
     * Order item read from the intent in initViews. Its ordercode identifies what is being
     * reviewed.
     */
    private OrderBean.OrderInfoBean infos;
    private EditText bianji;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
        // initViews runs first because it reads the intent. A missing "list" extra leaves infos
        // null, and the getShop_img call then throws.
        initViews();
        adapter = new PicAdapter(this);
        // Three columns for the picked photo thumbnails.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    private void Select() {
        // Remaining slots: with 3 uploaded URLs, 9 - 3 = 6 more may be picked. At 9 the count is 0
        // and the picker never opens. The limit counts finished uploads, not photos still
        // uploading.
        int count = 9 - mlistimage.size();
        if (count != 0) {
            PhotoActivity.start(this, count, new PhotoActivity.OnPhotoSelectListener() {
                @Override
                public void onSelect(List<String> data) {
                    // The grid shows the new local paths at once, before any upload. upLoad then
                    // sends only this batch, starting at index 0.
                    mImagePaths.addAll(data);
                    adapter.replaceData(mImagePaths);
                    showLoading();
                    upLoad(data, 0);
                }

                @Override
                public void onCancel() {

                }
            });

        }
    }

    private void initViews() {
        setTitle("发布评价");
        setRightTitle("发表");
        infos = (OrderBean.OrderInfoBean) getIntent().getSerializableExtra("list");


        ImageLoader.with(this).load(infos.getShop_img()).into(iv);
        tvContent.setText(infos.getShop_name());
        bianji = findViewById(R.id.bianji);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRightClick(View view) {
        String content = bianji.getText().toString();
        // Only an exactly empty string is rejected; whitespace-only text passes.
        if (content.equals("")) {
            ToastUtils.show("请输入评价");
        } else {
            int size = mlistimage.size();
            String img_path = "";
            // Joins the URLs with commas and no trailing comma: ["a", "b", "c"] gives "a,b,c", and
            // no uploads give an empty string.
            for (int i = 0; i < size; i++) {
                if ((i + 1) == size) {
                    img_path = img_path + mlistimage.get(i);
                } else {
                    img_path = img_path + mlistimage.get(i) + ",";
                }

            }
            // The user id and order code are concatenated with "" only to turn them into Strings
            // for the request.
            String userId = "" + UserBean().getAppUser().getUserid();
            CreateRequestEntity.getWebService().addEvaluateByShopidAndUserid(infos.getOrdercode() + "", userId, content, img_path, video_url, video_img).enqueue(new Callback<BaseResult<List<ObligationBean>>>() {
                @Override
                public void onResponse(Call<BaseResult<List<ObligationBean>>> call, Response<BaseResult<List<ObligationBean>>> response) {
                    // Success closes the screen. A rejected response shows the server's message
                    // and leaves the form as it is for another try.
                    if (ResultVerifier.isSucceed(response)) {
                        ToastUtils.show("评价成功");
                        finish();
                    } else {
                        ToastUtils.show(ResultVerifier.serceErrers(response));
                    }
                }

                @Override
                public void onFailure(Call<BaseResult<List<ObligationBean>>> call, Throwable t) {
                    ResultVerifier.systerErrers(t);
                }
            });
        }
    }

    /**
     * 上传文件
     */

    private void upLoad(List<String> data, int index) {
        // Recursive chain: each successful response calls upLoad with index + 1, so files go up
        // strictly one at a time. For three files, indexes 0, 1 and 2 upload, and the call with
        // index 3 ends the chain. An empty list ends at once.
        if (data.size() == index) {
            showComplete();
            toast("上传成功");
        } else {
            showLoading();
            File file = new File(data.get(index));
            // Each file becomes a multipart part named "file" that carries its own file name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            CreateRequestEntity.getWebService().uploadPhotoImage(body).enqueue(new Callback<BaseResult<String>>() {
                @Override
                public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                    if (ResultVerifier.isSucceed(response)) {
                        // The next file is sent only from here. On failure the chain stops, later
                        // files in the batch are never sent, and URLs already added for earlier
                        // files stay in mlistimage.
                        mlistimage.add(response.body().data);
                        upLoad(data, index + 1);
                    } else {
                        showComplete();
                        ToastUtils.show(ResultVerifier.serceErrers(response));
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


    @OnClick({R.id.take_video, R.id.take_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_video:
                Daguerre.with(this)
                        .theme(R.style.DaguerreTheme)
                        .spanCount(2)
                        .maxSelectable(1)
                        .setImageLoader(new MyImageLoader())//使用自定义的图片加载器
                        .mimeType(2, "video/mp4")//设置只能选择视频
                        .launch(VIDEO);
                break;
            case R.id.take_pic:
                Select();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, leaves the state untouched.
        if (requestCode == VIDEO && resultCode == RESULT_OK) {
            String videoPath = Daguerre.obtainResult(data);
            // The loading indicator shown here is hidden only by upFile's callbacks. The thumbnail
            // upload runs alongside it and never touches the indicator.
            showLoading();
            bitmap = getVideoThumb(videoPath);
            upFile(videoPath);
            // A video with no frame that can be decoded goes up without a thumbnail.
            if (bitmap != null) {
                upVideoImageFile(saveFile(bitmap));
            }
            takeVideo.setImageBitmap(bitmap);
        }
    }

    //    使用MediaMetadataRetriever获取视频的一帧作为缩略图
    public static Bitmap getVideoThumb(String path) {
        // The no-argument getFrameAtTime lets the retriever choose which frame to return.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    //    保存图片
    public File saveFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the frame at full JPEG quality. The bytes are JPEG even though the
        // file name ends in .png.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Names have one-second resolution, so two thumbnails saved in the same second share a
        // file, and the later one overwrites the earlier.
        String date = sDateFormat.format(new Date(System.currentTimeMillis()));
//        以当前时间作为名称路径
        File file = new File(Environment.getExternalStorageDirectory(), date + ".png");
        FileOutputStream fos = null;
        // Write errors are only printed and the File is returned either way, so upVideoImageFile
        // can be handed a file that was never written.
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("=-=-=-=-=-", "compressImage: " + file);
        return file;
    }


    /**
     * Posts the video through OkHttpUtils to ServerUrl.upload, tagged with this activity, rather
     * than through the Retrofit service the photos use.
     */
    private void upFile(String filePath) {
        File file = new File(filePath);
        OkHttpUtils.post().url(ServerUrl.upload).tag(this).addFile("file", file.getName(), file).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        toast("上传失败");
                        showComplete();
                        toast(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The success toast and hiding the indicator happen for any response that
                        // arrives. Only a JSON code of 200 then stores the returned URL; otherwise
                        // video_url keeps its previous value and the server message is shown.
                        toast("上传成功");
                        showComplete();
                        if (GetJsonDate.getJsonCode(response) == 200) {
                            video_url = GetJsonDate.getJsonData(response);
                        } else {
                            toast(GetJsonDate.getJsonMsg(response));
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }
                });
    }

    /**
     * Same upload as upFile but for the thumbnail. It stays silent on success and leaves the
     * loading indicator alone.
     */
    private void upVideoImageFile(File file) {
        OkHttpUtils.post().url(ServerUrl.upload).tag(this).addFile("file", file.getName(), file).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        toast(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (GetJsonDate.getJsonCode(response) == 200) {
                            video_img = GetJsonDate.getJsonData(response);
                        } else {
                            toast(GetJsonDate.getJsonMsg(response));
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }
                });
    }

    /**
     * Lets the Daguerre picker draw its previews with the app's ImageLoader. The video and GIF
     * flags are ignored, and every path is loaded the same way.
     */
    class MyImageLoader implements com.jay.daguerre.provider.ImageLoader {

        @Override
        public void loadImage(Context context, ImageView imageView, String imagePath, boolean isEnableVideo, boolean isGif) {
            ImageLoader.with(context).load(imagePath).into(imageView);

        }

        @Override
        public void loadPreviewImage(Context context, ImageView imageView, String imagePath, boolean isEnableVideo, boolean isGif) {
            ImageLoader.with(context).load(imagePath).into(imageView);
        }

        @Override
        public void loadAlbumImage(Context context, ImageView imageView, String imagePath) {
            ImageLoader.with(context).load(imagePath).into(imageView);
        }

    }
}
