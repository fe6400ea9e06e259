/*
 * Builds and publishes a sale listing. Pictures chosen through PhotoActivity are uploaded one at a
 * time, and the URL returned for each is kept in upFiles and shown in the grid. A video chosen
 * through Daguerre is uploaded, and a compressed thumbnail of one of its frames is uploaded
 * alongside it. Tapping the right toolbar button joins the picture URLs and asks the presenter to
 * post them. The presenter then calls back setPublicInterfaceData for the request fields and
 * onPublicInterfaceSuccess when the post succeeds. The isVideo flag is shared between the button
 * handler and the upload callbacks and decides where each uploaded URL is stored.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.network.GetJsonDate;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.PicAdapter;
import com.hjq.widget.view.ScaleImageView;
import com.jay.daguerre.Daguerre;
import com.jay.daguerre.provider.ImageLoader;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

public final class MySellActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.take_pic)
    ScaleImageView takePic;
    @BindView(R.id.take_video)
    ScaleImageView takeVideo;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.money)
    EditText money;

    private PublicInterfaceePresenetr presenetr;
    private PicAdapter adapter;
    private List<String> upFiles = new ArrayList<>(); //上传成功文件url
    private String imgs_url = ""; //上传到服务器zhihou
    /**
     * Stays "0" unless a video upload succeeds, and is sent as is in the listing.
     */
    private String video_url = "0";
    /**
     * Stays "0" unless the thumbnail upload succeeds.
     */
    private String video_img = "0";
    /**
     * Set by the button tapped last; upFile's callback reads it when each upload finishes to
     * decide whether the URL goes to upFiles or video_url.
     */
    private boolean isVideo = false;
    /**
     * Request code for the Daguerre picker, matched in onActivityResult.
     */
    private final static int VIDEO = 124;
    private Bitmap bitmap = null;
    /**
     * Ten random digits, built once in initData and sent as ordercode.
     */
    String orderCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        adapter = new PicAdapter(this);
        // Pictures are shown in a three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Random random = new Random();
        // Each pass appends one digit from 0 to 9, so the code is ten characters long and may
        // begin with 0.
        for (int i = 0; i < 10; i++) {
            orderCode += random.nextInt(10);
        }
    }

    @OnClick({R.id.take_pic, R.id.take_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_pic:
                isVideo = false;
                PhotoActivity.start(MySellActivity.this, 9, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<String> data) {
                        // The loading dialog is shown once and closed by showComplete in upFile's
                        // callbacks.
                        showLoading("上传中···");
                        // Starts the sequential upload from the first selected path.
                        upFile(data, 0);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.take_video:
                isVideo = true;
                // The picker allows one mp4 video in a two-column grid, and its result comes back
                // through onActivityResult with the VIDEO request code.
                Daguerre
                        .with(MySellActivity.this)
                        .theme(R.style.DaguerreTheme)
                        .spanCount(2)
                        .maxSelectable(1)
                        .setImageLoader(new MyImageLoader())
                        .mimeType(2, "video/mp4")
                        .launch(VIDEO);
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three methods loads the path into the view the same way, whatever the gif and
     * video flags are.
     */
    class MyImageLoader implements ImageLoader {

        @Override
        public void loadImage(Context context, ImageView imageView, String imagePath,
                boolean gif, boolean video) {
            com.hjq.image.ImageLoader.with(context).load(imagePath).into(imageView);
        }

        @Override
        public void loadPreviewImage(Context context, ImageView imageView, String imagePath,
                                     boolean gif, boolean video) {
            com.hjq.image.ImageLoader.with(context).load(imagePath).into(imageView);

        }

        @Override
        public void loadAlbumImage(Context context, ImageView imageView, String imagePath) {
            com.hjq.image.ImageLoader.with(context).load(imagePath).into(imageView);
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

        //发布出售
        if (upFiles.size() == 0) {
            toast("请选择图片");
            return;
        }
        // Reset first, so tapping publish again does not append the URLs twice.
        imgs_url = "";
        // A comma goes between URLs but not after the last, so the URLs a, b and c become "a,b,c".
        for (int i = 0; i < upFiles.size(); i++) {
            if (upFiles.size() - 1 != i) {
                imgs_url += upFiles.get(i) + ",";
            } else {
                imgs_url += upFiles.get(i);
            }
        }

        // The presenter builds the request body by calling setPublicInterfaceData with
        // Constant.addSellByUserid.
        presenetr.getPostTokenRequest(this, ServerUrl.addSellByUserid, Constant.addSellByUserid);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        // Any other type gets null instead of a map.
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case Constant.addSellByUserid:
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("title", title.getText().toString());
                map.put("content", content.getText().toString());
                map.put("imgs_url", imgs_url);
                map.put("video_url", video_url);
                // Money and number are sent as the raw text of their fields, without parsing.
                map.put("money", money.getText().toString());
                map.put("number", number.getText().toString());
                map.put("video_img", video_img);
                map.put("ordercode", orderCode);
                // The same fixed address string is sent with every listing.
                map.put("address", "示例省示例市示例路1号  示例用户  00000000000");
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int type) {
        switch (type) {
            case Constant.addSellByUserid:
                toast("发布成功,请等待审核");
                // The form closes only on success; onPublicInterfaceError is empty, so a failed
                // post leaves the form open and unchanged.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String reason, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result for any other request code, is ignored.
        if (requestCode == VIDEO && resultCode == RESULT_OK){
            String file = Daguerre.obtainResult(data);
            showLoading();
            bitmap = getVideoThumb(file);
            // The video and its thumbnail upload in parallel; video_img is set by its own
            // callback, independent of the video chain. A video with no frame that can be
            // decoded goes up without a thumbnail.
            upFile(file);
            if (bitmap != null) {
                upVideoImageFile(saveFile(bitmap));
            }
            // When no frame was obtained, bitmap is null and the video button shows no image.
            takeVideo.setImageBitmap(bitmap);
        }
    }

    /**
     * 根据视频地址获取第一帧图片
     */
    public static Bitmap getVideoThumb(String path) {
        // The frame comes from getFrameAtTime with no time argument, so the platform picks which
        // frame is returned.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    /**
     * Compresses the bitmap to JPEG and writes the bytes to a file in the external storage root.
     * The file is returned even if writing it failed.
     */
    public File saveFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Integer division, so the loop stops once the size is below 21504 bytes; 21503 bytes
        // gives 20 and passes. Quality drops by 10 per pass: 100, 90, 80... and stops at 0, the
        // lowest quality, however large the picture still is.
        while (baos.toByteArray().length / 1024 > 20 && options > 0) {//判断如果图片大于20k,//循环判断如果压缩后图片是否大于20k,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            int length = baos.toByteArray().length;
        }
        // The file name is the current time to the second.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = formatter.format(date);
        File file = new File(Environment.getExternalStorageDirectory(),
                filename + ".png");
        try {
            // Write and open errors are only printed, so a missing or partial file can still be
            // returned and uploaded.
            FileOutputStream fos = new FileOutputStream(file);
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
        Log.d("=-=-=-=-=-","compressImage: "+file);
        return file;
    }

    private void upFile(String filePath){
        // Wraps one path in a list so the recursive upload below handles the video.
        List<String>  data = new ArrayList<>();
        data.add(filePath);
        upFile(data,0);
    }
    /**
     * 逐个上传文件
     */
    private void upFile(final List<String> data, final int index) {
        // An index equal to the list size ends the chain; an empty list therefore completes at
        // once.
        if (data.size() == index) {
            //上传完成
            showComplete();
            toast("上传完成");
            return;
        }

        // The next file is requested only from this file's success callback, so uploads run
        // strictly one at a time in list order.
        File file = new File(data.get(index));
        OkHttpUtils
                .post()
                .url(ServerUrl.upload)
                .tag(this)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toast("上传失败");
                        showComplete();
                        toast(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showComplete();
                        if (GetJsonDate.getJsonCode(response) == 200) {
                            if (!isVideo){
                                upFiles.add(GetJsonDate.getJsonData(response));
                                // The adapter gets the whole list after each upload, so the grid
                                // grows by one picture at a time.
                                adapter.replaceData(upFiles);
                            }else {
                                toast("上传成功");
                                // Each successful video upload overwrites the previous video URL.
                                video_url = GetJsonDate.getJsonData(response);
                            }

                            upFile(data, index + 1);
                        } else {
                            // A non-200 code also stops the chain without uploading the remaining
                            // files.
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
     * Uploads the thumbnail once, with no loading dialog, and stores its URL in video_img on a 200
     * code.
     */
    private void upVideoImageFile(File file) {
        OkHttpUtils
                .post()
                .url(ServerUrl.upload)
                .tag(this)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

}
