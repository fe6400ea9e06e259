/*
 * Shows short videos as a vertical list that pages one item at a time, and plays the selected
 * item's video with one shared TXVodPlayer. initView sets up the paging layout manager, adapter
 * and presenter. initData and load-more both fetch a list page, and each non-empty reply is
 * appended to xspList. The layout manager then drives playback: onInitComplete plays item 0,
 * onPageSelected plays the new item and records a footprint, and onPageRelease stops the item
 * leaving view when load more is off. Follow changes, made here or returned through
 * onActivityResult, are copied to every item by the same userid.
 */
package com.cn.melvono.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.melvono.R;
import com.cn.melvono.bean.XSPBean;
import com.cn.melvono.common.BaseResult;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.helper.OnViewPagerListener;
import com.cn.melvono.helper.ViewPagerLayoutManager;
import com.cn.melvono.net.CreateRequestEntity;
import com.cn.melvono.net.errer.ResultVerifier;
import com.cn.melvono.network.Constant;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.network.ServerUrl;
import com.cn.melvono.presenter.PublicInterfaceePresenetr;
import com.cn.melvono.presenter.view.PublicInterfaceView;
import com.cn.melvono.ui.adapter.XSPAdapter;
import com.cn.melvono.ui.dialog.ShopBuyDialogFragment;
import com.cn.melvono.utils.GlobalConstant;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XSPLivePlayerActivity extends MyActivity  implements OnViewPagerListener, BaseQuickAdapter.RequestLoadMoreListener, PublicInterfaceView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Pages the RecyclerView one item at a time and reports init, selection and release to this
     * activity through OnViewPagerListener.
     */
    private ViewPagerLayoutManager mLayoutManager;

    /**
     * One player serves every page; each play or release rebinds it to that page's
     * TXCloudVideoView, so only one video plays at a time.
     */
    private TXVodPlayer mVodPlayer;
    private XSPAdapter adapter;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Read from the launching intent, -1 when the extra is absent, and sent as "videoid" with
     * every list request.
     */
    private int small_video_id=-1;
    /**
     * Sent as "pages"; after each non-empty reply it is replaced by the pages value of the first
     * returned item, not incremented here.
     */
    private int page = 1;
    /**
     * Backing list for the adapter; positions reported by the layout manager index into it.
     */
    private List<XSPBean>xspList=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xsp_play_room;
    }

    @Override
    protected void initView() {
        presenetr=new PublicInterfaceePresenetr(this);
        small_video_id=getIntent().getIntExtra("small_video_id",-1);
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOnViewPagerListener(this);
        mVodPlayer = new TXVodPlayer(this);
        adapter = new XSPAdapter(this,UserBean());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        // Gives the adapter its RecyclerView, which getViewByPosition in onActivityResult looks
        // item views up in.
        adapter.bindToRecyclerView(recyclerView);

    }

    @Override
    protected void initData() {
        shipinData();
    }

    //恢复和暂停播放
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when not already playing, so returning to a running video does not disturb
        // it.
        if (!mVodPlayer.isPlaying()) {
            mVodPlayer.resume();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mVodPlayer.pause();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    //获取视频列表
    private void shipinData() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The same Constant code is matched in setPublicInterfaceData, which builds this request's
        // parameters, and in onPublicInterfaceSuccess, which handles the returned list.
        presenetr.getPostRequest(this,ServerUrl.selectShopDetailsByShopidAndVideo,Constant.selectShopDetailsByShopidAndVideo);
    }

    @Override
    public void onBackPressed() {
        // Stops the shared player before finishing so audio does not continue after leaving.
        mVodPlayer.stopPlay(true);
        super.onBackPressed();
    }

    //视频播放
    private void playVideo(final int position) {
        // Views come from the first attached child, not from a lookup by position; position is
        // used only to index xspList.
        View itemView = recyclerView.getChildAt(0);
        final TXCloudVideoView videoView = itemView.findViewById(R.id.video_view);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        final ImageView  iv_GZ= itemView.findViewById(R.id.guanzhu);
        // The listener is replaced each time a page plays, so it captures that page's position.
        iv_GZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUserLogin()){
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("userid",""+UserBean().getAppUser().getUserid());
                    paramsMap.put("attentionUserid",""+xspList.get(position).getUserid());
                    // The icon changes before the request is sent: an item stored as 2 gets the
                    // yes icon and sends status 0, any other value gets the no icon and sends
                    // status 1; the reply then sets the final icon.
                    if (xspList.get(position).getIs_follow()==2){
                        paramsMap.put("status","0");
                        ImageLoader.with(XSPLivePlayerActivity.this).load(R.mipmap.guanzhu_yes).into(iv_GZ);
                    }else {
                        ImageLoader.with(XSPLivePlayerActivity.this).load(R.mipmap.guanzhu_no).into(iv_GZ);
                        paramsMap.put("status","1");
                    }
                    CreateRequestEntity
                            .getWebService().updateAttention(paramsMap).enqueue(new Callback<BaseResult<Integer>>() {
                        @Override
                        public void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
                            if (ResultVerifier.isSucceed(response)) {
                                // A data value of 1 is stored as followed (1); any other value is
                                // stored as 2.
                                if (response.body().data==1){
                                    Toast.makeText(XSPLivePlayerActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                                    ImageLoader.with(XSPLivePlayerActivity.this).load(R.mipmap.guanzhu_yes).into(iv_GZ);
                                    xspList.get(position).setIs_follow(1);

                                }else{
                                    xspList.get(position).setIs_follow(2);
                                    Toast.makeText(XSPLivePlayerActivity.this, "取消关注", Toast.LENGTH_SHORT).show();
                                    ImageLoader.with(XSPLivePlayerActivity.this).load(R.mipmap.guanzhu_no).into(iv_GZ);
                                }
                                // Copies the stored follow state to every item by the same userid, so
                                // other videos from that author show the same follow state.
                                String  userid=String.valueOf(adapter.getItem(position).getUserid());
                                for (int i=0;i<xspList.size();i++){
                                    String  user=String.valueOf(xspList.get(i).getUserid());
                                    if (user.equals(userid)){
                                        xspList.get(i).setIs_follow(response.body().data == 1 ? 1 : 2);
                                    }
                                }

                            } else {
                                ToastUtils.show(response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResult<Integer>> call, Throwable t) {

                        }
                    });
                }else {
                    // Without a login no request is made; the user is sent to the login screen
                    // instead.
                    startActivity(new Intent(XSPLivePlayerActivity.this, LoginActivity.class));
                }

                

            }
        });
        // The icon is drawn from the stored state; values other than 1 or 2 leave the icon the
        // view already had.
        switch (xspList.get(position).getIs_follow()){
            case 1:
                ImageLoader.with(XSPLivePlayerActivity.this).load(R.mipmap.guanzhu_yes).into(iv_GZ);
                break;
            case 2:
                ImageLoader.with(XSPLivePlayerActivity.this).load(R.mipmap.guanzhu_no).into(iv_GZ);
                break;
        }
        // The cover stays visible until the play-begin event below hides it.
        imgThumb.setVisibility(View.VISIBLE);
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mVodPlayer.setPlayerView(videoView);
        mVodPlayer.startPlay(xspList.get(position).getVideo_url());
        // The listener is set again on every play, so the restart branch uses the current
        // position's URL.
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//视频播放开始，封面消失
                    imgThumb.setVisibility(View.GONE);
                }else if(event==2006){//播放结束后重新播放
                    // Starts the same item's URL again on the shared player.
                    mVodPlayer.startPlay(xspList.get(position).getVideo_url());
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });
    }

    //释放视频
    private void releaseVideo(int index) {
        // Index is 0 or 1, chosen by onPageRelease from the swipe direction.
        View itemView = recyclerView.getChildAt(index);
        TXCloudVideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        // The player is bound to the outgoing view before stopping; then that view's cover is
        // restored to full opacity and its play icon faded out.
        mVodPlayer.setPlayerView(videoView);
        mVodPlayer.stopPlay(true);
        imgThumb.setVisibility(View.VISIBLE);
        imgThumb.animate().alpha(1f).start();
        imgPlay.animate().alpha(0f).start();
    }

    //布局初始化
    @Override
    public void onInitComplete() {
        playVideo(0);
    }

    //释放视频和滑动加载数据的条件下
    @Override
    public void onPageRelease(boolean isNext, int position) {
        int index;
        // Moving forward leaves the old page as child 0; moving back leaves it as child 1.
        if (isNext) {
            index = 0;
        } else {
            index = 1;
        }
        // The outgoing video is released only while load more is disabled on the adapter.
        if (!adapter.isLoadMoreEnable()) {
            releaseVideo(index);
        }
    }

    //当前条目获取数据
    @Override
    public void onPageSelected(int position, boolean isBottom) {
        Log.e("TAG", "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
        playVideo(position);
        // Each selection posts a footprint for that item, so paging back and forth posts it again.
        addFoot(position);
    }
    //视频添加足迹
    private void addFoot(int position) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", ""+UserBean().getAppUser().getUserid());
        paramsMap.put("videoid", ""+xspList.get(position).getSmall_video_id());
        CreateRequestEntity
                .getWebService().addAppUserFootprint(UserBean().getAppUser().getToken(),paramsMap)
                .enqueue(new Callback<BaseResult<String>>() {
                    @Override
                    public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                        // The reply is passed through the verifier, but its result is not used.
                        ResultVerifier.isSucceed(response);
                    }
                    @Override
                    public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                    }
                });

    }
    @Override
    public void onLoadMoreRequested() {
        // Repeats the list request with the current page value.
        shipinData();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before any extras are read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case GlobalConstant.REQUEST_CODE_ADDRESS:
                // The open buy dialog, found by its tag so that one remade after a rotation gets it.
                ((ShopBuyDialogFragment) getSupportFragmentManager().findFragmentByTag("shoppingDialogFragment")).setAddress(
                        data.getStringExtra("name"),
                        data.getStringExtra("phone"),
                        data.getStringExtra("address"),data.getIntExtra("id",0));
                break;
            case 1087:
                // The follow state defaults to 2 and the position to 0 when extras are missing;
                // the icon at that position is set, then the state is copied to every item with
                // the same userid, e.g. state 1 at an item whose userid is 42 marks all items with
                // userid 42 as 1.
                int Is_follow=data.getIntExtra("Is_follow",2);
                int position_item=data.getIntExtra("position",0);
                if (Is_follow==1){
                    ImageLoader.with(this).load(R.mipmap.guanzhu_yes).into((ImageView) adapter.getViewByPosition( position_item,R.id.guanzhu));
                }else{
                    ImageLoader.with(this).load(R.mipmap.guanzhu_no).into((ImageView)adapter.getViewByPosition( position_item,R.id.guanzhu));

                }
                String  userid=String.valueOf(adapter.getItem(position_item).getUserid());
                for (int i=0;i<xspList.size();i++){
                    String  user=String.valueOf(xspList.get(i).getUserid());
                    if (user.equals(userid)){
                        xspList.get(i).setIs_follow(Is_follow);
                    }
                }
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        switch (requestCode){
            case Constant.selectShopDetailsByShopidAndVideo:
                // All three parameters are sent as strings built by concatenation with "".
                paramsMap.put("userid", ""+UserBean().getAppUser().getUserid());
                paramsMap.put("videoid", ""+small_video_id);
                paramsMap.put("pages", ""+page);
                return paramsMap;
            default:
                // No other request code is built here.
                return null;
        }

    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        switch (requestCode){
            case Constant.selectShopDetailsByShopidAndVideo:
                List<XSPBean> list = GsonUtils.getPersons(data, XSPBean.class);
                // For a non-empty list the loading footer is closed, page is taken from the first
                // item (pages 2 means the next request sends pages=2), the items are appended, and
                // the list is handed to the adapter; an empty list ends load more.
                if (list.size() != 0) {
                    adapter.loadMoreComplete();
                    page=list.get(0).getPages();
                    xspList.addAll(list);
                    adapter.setNewData(xspList);
                } else {
                    adapter.loadMoreEnd();
                }
                break;

        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }
}
