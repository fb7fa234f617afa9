package com.renbemex.remove.activity;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;
import com.renbemex.circle.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;

import app.media.CoreServiceImpl;
import app.media.VideoEditUtil;
import app.ui.binding2.CropSizeBinding;
import kotlin.Pair;

/**
 * 尺寸裁剪页面: the video plays under a crop frame, free or at 1:1, 3:4 or 4:3; the title bar's
 * right button crops the video to the frame.
 */
public final class SizeCropUI extends VideoBaseUI<CropSizeBinding> {
    private int videoDuration;
    private OrientationUtils orientationUtils;

    @Override
    public CropSizeBinding createBinding() {
        return CropSizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setVideoPath(String.valueOf(getIntent().getStringExtra(VideoEditUtil.VIDEO_PATH)));
        videoDuration = getVideoDuration();
        binding.player.setUp("file://" + getVideoPath(), false, "Title");
        orientationUtils = new OrientationUtils(this, binding.player);
        orientationUtils.setEnable(false);
        binding.player.setLockLand(true);
        binding.player.setRotateViewAuto(false);
        binding.player.getStartButton().setVisibility(View.GONE);
        binding.player.getFullscreenButton().setVisibility(View.GONE);
        binding.player.setGSYVideoProgressListener((progress, secProgress, currentTime, totalTime) -> {
            binding.startTimeTv.setText(CommonUtil.stringForTime(currentTime));
            binding.endTimeTv.setText("总长：" + CommonUtil.stringForTime(totalTime));
        });
        binding.player.setStatusChangeListener(state -> {
            if (state == GSYVideoView.CURRENT_STATE_PLAYING) binding.imageProgressView.resumeAnim();
            if (state == GSYVideoView.CURRENT_STATE_PAUSE) binding.imageProgressView.pauseAnim();
            binding.playIv.setImageResource(state == GSYVideoView.CURRENT_STATE_PLAYING ? R.drawable.icon_video_pause : R.drawable.icon_video_play);
            binding.firstFrameIv.setVisibility(state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE ? View.VISIBLE : View.GONE);
        });
        // The strip's percent seeks the player; it returns the time left for the strip to run.
        binding.imageProgressView.setProgressListener(percent -> {
            int state = binding.player.getCurrentState();
            if (state == GSYVideoView.CURRENT_STATE_NORMAL || state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                binding.player.setSeekOnStart((long) (videoDuration * percent / 100));
                binding.player.startPlayLogic();
            } else {
                binding.player.seekTo((long) (videoDuration * percent / 100));
            }
            if (binding.player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) binding.player.onVideoResume();
            return videoDuration - (int) (videoDuration * percent / 100);
        });
        binding.startIv.setOnClickListener(v -> {
            binding.imageProgressView.resetOffset();
            binding.imageProgressView.getProgressListener().onProgress(0f);
            binding.imageProgressView.autoMove(videoDuration);
        });
        binding.playIv.setOnClickListener(v -> {
            int state = binding.player.getCurrentState();
            if (state == GSYVideoView.CURRENT_STATE_NORMAL || state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                binding.imageProgressView.resetOffset();
                binding.imageProgressView.autoMove(videoDuration);
            }
            binding.player.clickStartIcon();
        });
        binding.rateControllerGroup.setOnCheckedChangeListener((group, checkedId) -> binding.cropFrame.setRatio(
                checkedId == R.id.mSizeOneToOneRb ? 1f : checkedId == R.id.mSizeThreeToFourRb ? 3f / 4
                        : checkedId == R.id.mSizeFourToThreeRb ? 4f / 3 : 0f));
        // Once laid out, the player and the frame take the video's proportions, so the frame's
        // pixels map straight onto the video's.
        binding.videoControllerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.videoControllerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fitToVideo();
                binding.imageProgressView.autoMove(videoDuration);
            }
        });
        binding.titleBar.getRightView().setOnClickListener(v -> sizeCrop());
        binding.titleBar.getLeftView().setOnClickListener(v -> finish());
        binding.player.startPlayLogic();
    }

    private void fitToVideo() {
        Pair<Integer, Integer> size = getCoreService().calculateNewPlayerSizeByVideoSize(
                binding.videoControllerLayout.getWidth(), binding.videoControllerLayout.getHeight(), getVideoPath());
        for (View view : new View[]{binding.player, binding.cropFrame}) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = size.getFirst();
            params.height = size.getSecond();
            view.setLayoutParams(params);
        }
    }

    private void sizeCrop() {
        Pair<Integer, Integer> size = getVideoSize();
        RectF frame = binding.cropFrame.getFrame();
        float scaleX = size.getFirst() / (float) binding.cropFrame.getWidth();
        float scaleY = size.getSecond() / (float) binding.cropFrame.getHeight();
        showLoading(false);
        getCoreService().sizeCrop(this, getVideoPath(), frame.left * scaleX, frame.top * scaleY,
                frame.width() * scaleX, frame.height() * scaleY, new CoreServiceImpl.OnFFmpegExecuteListener() {
                    @Override
                    public void onProgress(int progress) {
                        EasyLog.print("sizeCrop lastProgress:" + progress);
                    }

                    @Override
                    public void onFailure() {
                        Toaster.show("尺寸裁剪失败");
                        hideLoading();
                    }

                    @Override
                    public void onNewFileResult(File newFile) {
                        onVideoResult(newFile.getAbsolutePath());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        binding.player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.player.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        orientationUtils.releaseListener();
    }
}
