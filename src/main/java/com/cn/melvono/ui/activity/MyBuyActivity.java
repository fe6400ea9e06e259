/*
 * Lets the user publish a purchase request with a title, a description and photos. upFile uploads
 * the picked photos one at a time, appends each returned URL to upFiles and shows it in a
 * three-column grid. Tapping the button joins the collected URLs with commas into imgs_url and
 * posts it with the text fields and user id through a token request. setPublicInterfaceData
 * supplies that body, and a success closes the screen. Uploads from later picks add to the same
 * list.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public final  class MyBuyActivity extends MyActivity  implements PublicInterfaceView {

    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.take_pic)
    ScaleImageView takePic;
    @BindView(R.id.button)
    Button button;

    private PublicInterfaceePresenetr presenetr;
    /**
     * Holds the returned path of each uploaded photo in upload order; nothing here clears it, so
     * photos picked in separate rounds all go into the request.
     */
    private List<String> upFiles = new ArrayList<>();
    private PicAdapter adapter;
    /**
     * Rebuilt from upFiles on each submit, and empty when no photo has been uploaded.
     */
    private String imgs_url="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy;
    }
    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);

        adapter=new PicAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int where) {
        switch (where){
            case Constant.addBuyByUserid://发布求购
                Map<String,Object> map=new HashMap<>();
                // The user id is read through UserBean() when the request body is built.
                map.put("userid",UserBean().getAppUser().getUserid());
                map.put("title",title.getText().toString());
                map.put("content",content.getText().toString());
                map.put("imgs_url",imgs_url);
                return map;

        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int where) {

        switch (where){
            case Constant.addBuyByUserid://求购
                toast("发布成功,请等待审核");
                finish();
                break;

        }
    }

    @Override
    public void onPublicInterfaceError(String reason, int where) {

    }

    @OnClick({R.id.take_pic, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_pic:
                // The selected local paths go straight into upFile starting at index 0, under a
                // loading message that upFile later ends with showComplete or showError.
                PhotoActivity.start(this,9, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<String> data) {

                        showLoading("上传中···");
                        upFile(data, 0);
                    }
                    @Override
                    public void onCancel() {

                    }
                });

                break;
            case R.id.button:

                // Reset before joining so that repeated taps do not append to the previous string.
                // For example, upFiles [a, b, c] gives "a,b,c", because each element but the last
                // is followed by a comma.
                imgs_url="";
                for (int i=0;i<upFiles.size();i++){
                    if (upFiles.size()-1!=i){
                        imgs_url+=upFiles.get(i)+",";
                    }else {
                        imgs_url+=upFiles.get(i);
                    }
                }
                presenetr.getPostTokenRequest(this, ServerUrl.addBuyByUserid,Constant.addBuyByUserid);
                break;
        }
    }
    // uploads the selected files one after another, starting at index i
    private void upFile(List<String> data, int i) {
        // Base case: once i reaches the list size, every file has been handled, so an empty
        // selection finishes at once with the completion toast.
        if (data.size() == i) {
            showComplete();
            toast("上传完成");
            return;
        }
        File file= new File(data.get(i));
        // The next file starts only from inside this callback, so uploads never overlap and their
        // URLs keep the selection order.
        OkHttpUtils
                .post()
                .url(ServerUrl.upload)
                .tag(this)
                .addFile("file",file.getName(),file)
                .build()
                .execute(new StringCallback() {
                    // A network failure shows the error state and stops the chain; files after
                    // index i are not uploaded, but URLs already added stay in upFiles.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showError();
                        toast(e.toString());
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a response code of 200 adds the returned data string and moves on
                        // to i + 1; any other code stops the chain and shows the server message.
                        if (GetJsonDate.getJsonCode(response) == 200) {
                            upFiles.add(GetJsonDate.getJsonData(response));
                            adapter.replaceData(upFiles);
                            upFile(data, i + 1);
                        }else {
                            showComplete();
                            toast(GetJsonDate.getJsonMsg(response));
                        }
                    }
                });
    }
}
