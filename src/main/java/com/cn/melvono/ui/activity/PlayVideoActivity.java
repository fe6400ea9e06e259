package com.cn.melvono.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 *    desc   : 短视频预览播放
 */
public final class PlayVideoActivity extends MyActivity {

    /**
     * The video path or URL travels in the "video" extra and is read back in initView.
     */
    public static void start(Context context, String videoPath) {
        context.startActivity(new Intent(context, PlayVideoActivity.class).putExtra("video", videoPath));
    }

    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    String videoPath;
    private TXVodPlayer mVodPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initView() {
        videoPath = getIntent().getStringExtra("video");
        // The player is created here because initData, which runs after this, configures and
        // starts it.
        mVodPlayer = new TXVodPlayer(this);
    }

    @Override
    protected void initData() {
        showLoading();
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mVodPlayer.setPlayerView(videoView);
        //设置播放器视图
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle params) {
                // The loading view shown in initData is closed only when playback actually begins.
                // If the stream never starts, it stays up.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    showComplete();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }

        });
        mVodPlayer.startPlay(videoPath);
    }

    @Override
    public boolean statusBarDarkFont() {
        //返回true表示黑色字体
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped and the last frame cleared on pause. Nothing in this class restarts
        // it on resume; onDestroy stops one that had not begun playing.
        if (mVodPlayer.isPlaying()) {
            //停止播放
            mVodPlayer.stopPlay(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops a video still loading when the screen was left, which onPause leaves.
        mVodPlayer.stopPlay(true);
    }
}
