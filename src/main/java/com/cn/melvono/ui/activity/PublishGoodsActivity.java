/*
 * Lets a seller publish a goods listing. The seller picks a first-level category, which sends a
 * request for its second-level categories, then picks one of those, uploads carousel and detail
 * images, fills in the text fields, and submits from the title bar's right button. Every server
 * call goes through the presenter. The presenter asks setPublicInterfaceData for the parameters of
 * a request id, then reports back to onPublicInterfaceSuccess or onPublicInterfaceError with that
 * same id. Each image is uploaded as soon as it is picked, and only the returned server strings
 * are kept, in mlistimage for the carousel and detailImages for the details. On submit, those
 * strings are joined with commas into shuffling_imgs and shop_details_img, and the saveShop
 * parameters read them from there.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.ShoppingMallBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.helper.PopupWindowHelper;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.ImageAdapter;
import com.cn.melvono.ui.adapter.NameAdapter;
import com.cn.melvono.ui.adapter.PicAdapter;
import com.cn.melvono.widget.MyGridView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.ScaleImageView;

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

public final class PublishGoodsActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ming_cheng)
    EditText mingCheng;
    @BindView(R.id.editText2)
    EditText editText2;
    @BindView(R.id.grigview)
    MyGridView grigview;
    @BindView(R.id.ku_cun)
    EditText kuCun;
    @BindView(R.id.gui_ge)
    EditText guiGe;
    @BindView(R.id.jia_ge)
    EditText jiaGe;
    @BindView(R.id.scaleImageView)
    ScaleImageView scaleImageView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PopupWindowHelper popupHelper1;//品类选择弹框
    private PopupWindowHelper popupHelper2;//子类选择弹框
    private RecyclerView listRecyclerView1;  //品类列表
    private RecyclerView listRecyclerView2;  //子类列表
    private NameAdapter nameAdapter1;
    private NameAdapter nameAdapter2;
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    List<String> data = new ArrayList<>();
    private List<String> detailImages = new ArrayList<>();
    private PicAdapter picAdapter;  //商品详情图

    private PublicInterfaceePresenetr presenetr;
    /**
     * typeid1 is sent as upid when the second-level categories are loaded. typeid2 is the type_id
     * that is saved with the goods.
     */
    private String typeid1;//第一层
    private String typeid2;//第二层
    /**
     * Set from the selectAllShopType response. nameAdapter1 lists the names in the same order, so
     * a click position indexes straight into this list.
     */
    private List<ShoppingMallBean> mallBeanList;
    /**
     * Replaced by each second-level response. Positions in nameAdapter2 index into it.
     */
    private List<ShoppingMallBean> classifyshopinfo = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Server strings of the uploaded carousel images, in the order their uploads completed. The
     * first one is sent as shop_img.
     */
    private List<String> mlistimage = new ArrayList<>();
    /**
     * onRightClick rebuilds both strings right before saveShop is sent, and only
     * setPublicInterfaceData reads them.
     */
    private String shuffling_imgs = "";  //轮播图
    private String shop_details_img = ""; //商品详情图

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_publish;
    }




    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // picAdapter shares the detailImages list, which upLoad appends to for type 2.
        picAdapter = new PicAdapter(PublishGoodsActivity.this, detailImages);
        recyclerView.setAdapter(picAdapter);
        presenetr = new PublicInterfaceePresenetr(this);
        // 新建一个简单弹窗
        popupHelper1 = new PopupWindowHelper(this, R.layout.popup_list);
        popupHelper2 = new PopupWindowHelper(this, R.layout.popup_list);
        // Both popups use the same layout, so each one's list is found by the same id inside its
        // own popup view.
        listRecyclerView1 = (RecyclerView) popupHelper1.getPopupView().findViewById(R.id.popup_recyclerView);
        listRecyclerView2 = (RecyclerView) popupHelper2.getPopupView().findViewById(R.id.popup_recyclerView);
        nameAdapter1 = new NameAdapter(this);
        nameAdapter2 = new NameAdapter(this);

        // 设置数据
        listRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        listRecyclerView1.setAdapter(nameAdapter1);
        listRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        listRecyclerView2.setAdapter(nameAdapter2);

        // Picking a first-level category stores its type_id and name, then requests that
        // category's children. setPublicInterfaceData reads typeid1 as upid when that request is
        // built.
        nameAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupHelper1.dismiss();
                // Appending "" turns the id into a String.
                typeid1 = mallBeanList.get(position).getType_id() + "";
                textView1.setText(mallBeanList.get(position).getName());
                //选择一级品类,请求获取获取二级品类
                showLoading();
                presenetr.getPostRequest(PublishGoodsActivity.this, ServerUrl.selectShopTypeByTwoAndThree, Constant.selectShopTypeByTwoAndThree);
            }
        });
        // Picking a second-level category sets typeid2, which saveShop sends as type_id.
        nameAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupHelper2.dismiss();
                textView2.setText(classifyshopinfo.get(position).getName());
                typeid2 = classifyshopinfo.get(position).getType_id() + "";

            }
        });
        // Adapter for the carousel-image grid. upLoad feeds it the mlistimage list.
        imageAdapter = new ImageAdapter(this);
        grigview.setAdapter(imageAdapter);


    }

    @Override
    protected void initData() {
        showLoading();
        // Requests the first-level categories once, when the screen is set up. This request sends
        // no parameters, because setPublicInterfaceData returns null for it.
        presenetr.getPostRequest(PublishGoodsActivity.this, ServerUrl.selectAllShopType, Constant.selectAllShopType);
        grigview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only a click at a position equal to the image count opens the carousel picker,
                // for example position 3 when there are 3 images. That index lies past the last
                // image, and clicks on existing images do nothing here.
                if (imageAdapter.datas.size() == position) {
                    Select(1);
                }
            }
        });
    }

    @OnClick({R.id.textView1, R.id.textView2, R.id.scaleImageView})
    public void onViewClicked(View view) {
        // The two text views open their category popups anchored to themselves. The image view
        // opens the detail-image picker.
        switch (view.getId()) {
            case R.id.textView1:
                popupHelper1.show(textView1);

                break;
            case R.id.textView2:
                popupHelper2.show(textView2);
                break;
            case R.id.scaleImageView:
                Select(2);
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // At least one carousel image is required, because saveShop sends the first one as
        // shop_img.
        if (mlistimage.size() == 0) {
            toast("请添加图片");
            return;
        }
        // Both strings are reset first, so a repeated submit does not append to the previous join.
        shuffling_imgs = "";
        shop_details_img = "";
        // Joins with commas and no trailing comma. For example, a, b and c give "a,b,c".
        for (int i = 0; i < mlistimage.size(); i++) {
            if (mlistimage.size() - 1 != i) {
                shuffling_imgs = shuffling_imgs + mlistimage.get(i) + ",";
            } else {
                shuffling_imgs = shuffling_imgs + mlistimage.get(i);
            }
        }
        // An empty detailImages leaves shop_details_img as an empty string.
        for (int i = 0; i < detailImages.size(); i++) {
            if (detailImages.size() - 1 != i) {
                shop_details_img = shop_details_img + detailImages.get(i) + ",";
            } else {
                shop_details_img = shop_details_img + detailImages.get(i);
            }
        }
        showLoading();
        // Sent with the token. Its parameters come from setPublicInterfaceData under
        // Constant.saveShop.
        presenetr.getPostTokenRequest(PublishGoodsActivity.this, ServerUrl.saveShop, Constant.saveShop);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestId) {
        Map<String, Object> map = new HashMap<>();
        // Returns null for any request id without parameters, such as selectAllShopType.
        switch (requestId) {
            case Constant.selectShopTypeByTwoAndThree:
                map.put("upid", typeid1);
                break;
            case Constant.saveShop:
                map.put("userid", UserBean().getAppUser().getUserid());
                map.put("shop_name", mingCheng.getText().toString());
                map.put("shuffling_imgs", shuffling_imgs);
                // mlistimage is non-empty here, because onRightClick returns before submitting
                // when it is empty.
                map.put("shop_img", mlistimage.get(0));
                map.put("shopDescribe", editText2.getText().toString());
                map.put("shop_price", jiaGe.getText().toString());
                map.put("shop_stock", kuCun.getText().toString());
                // typeid2 stays null until a second-level category is picked.
                map.put("type_id", typeid2);
                map.put("size", guiGe.getText().toString());
                map.put("shop_details_img", shop_details_img);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestId) {
        showComplete();
        switch (requestId) {
            case Constant.selectAllShopType:
                // Names are added to list1 in mallBeanList order, so adapter positions match the
                // beans.
                mallBeanList = GsonUtils.getPersons(result, ShoppingMallBean.class);
                for (int i = 0; i < mallBeanList.size(); i++) {
                    list1.add(mallBeanList.get(i).getName());
                }
                nameAdapter1.replaceData(list1);
                break;
            case Constant.selectShopTypeByTwoAndThree:
                classifyshopinfo = GsonUtils.getPersons(result, ShoppingMallBean.class);
                // list2 is cleared so that each first-level choice shows only its own children.
                list2.clear();
                for (int i = 0; i < classifyshopinfo.size(); i++) {
                    list2.add(classifyshopinfo.get(i).getName());
                }
                nameAdapter2.replaceData(list2);
                break;
            case Constant.saveShop:
                toast("发布成功,请等待审核");
                // Closes the screen once the server accepts the goods.
                finish();
                break;

        }
    }

    @Override
    public void onPublicInterfaceError(String result, int requestId) {
        showComplete();
        // The result string is shown as it is, whatever the request id.
        ToastUtils.show(result);
    }

    /**
     * 相册选择
     */
    private void Select(final int type) {
        // Free slots out of 9, e.g. 4 images gives 5. When all 9 are used, no picker opens, and
        // the carousel picker lets no more than the free slots be picked.
        int length = 9 - mlistimage.size();
        if (length == 0) {
            return;
        }
        // For type 2, up to 9 detail images may be picked each time, whatever the number of detail
        // images already uploaded.
        PhotoActivity.start(this, type == 1 ? length : 9, new PhotoActivity.OnPhotoSelectListener() {

            @Override
            public void onSelect(List<String> data) {
                // Each chosen path gets its own upload request, so n picks make n requests. List
                // order follows the order in which the uploads complete.
                for (int i = 0; i < data.size(); i++) {
                    upLoad(new File(data.get(i)), type);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void upLoad(File file, final int type) {
        // Every upload shows the loading view, and each of its callbacks calls showComplete.
        showLoading();
        // 创建 RequestBody 对象
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 和后端约定好Key，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        CreateRequestEntity.getWebService().uploadPhotoImage(body).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                showComplete();
                if (ResultVerifier.isSucceed(response)) {
                    // Type 1 is a carousel image (mlistimage) and type 2 is a detail image
                    // (detailImages). Any other type is dropped.
                    switch (type) {
                        case 1:
                            // data is the server string for the image. It is later joined into
                            // shuffling_imgs.
                            mlistimage.add(response.body().data);
                            imageAdapter.setData(mlistimage);
                            break;
                        case 2:
                            detailImages.add(response.body().data);
                            picAdapter.replaceData(detailImages);
                            break;
                    }
                } else {
                    // On a server-side failure the error text is shown, and neither list changes.
                    ToastUtils.show(ResultVerifier.serceErrers(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                showComplete();
                // Failures before a response are handed to ResultVerifier, and nothing is added to
                // either list.
                ResultVerifier.systerErrers(t);
            }
        });
    }

}
