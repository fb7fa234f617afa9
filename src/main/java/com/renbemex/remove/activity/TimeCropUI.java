/*
 * Lets the user choose a time range of a video by dragging a range seek bar over preview
 * thumbnails, previews that range in a player that restarts when it completes, then exports it.
 * The range listener writes startTime and duration in milliseconds, and export reads them later.
 * Export runs two core-service calls in order: frameInnerEncode's result file is passed to
 * timeCrop, whose result goes to onVideoResult. Logged progress covers 0–50 for the first call and
 * 50–100 for the second.
 */
package com.renbemex.remove.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import app.ui.binding2.CropTimeBinding;
import app.media.CoreServiceImpl;
import app.media.ImageLoadUtils;
import com.renbemex.remove.view.VideoRangeSeekBar;
import com.renbemex.remove.view.WatermarkPlayer;

import com.blankj.utilcode.util.ImageUtils;
import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TimeCropUI extends VideoBaseUI<CropTimeBinding> {
    /**
     * Selected range length in milliseconds; initView replaces the 3000 default with the whole
     * video length.
     */
    private float duration = 3000;
    private float startTime = 0;
    private String currentVideoFile;
    private File progressImageDir;
    /**
     * Full video length; seek-bar fractions are scaled by it.
     */
    private int totalDuration;
    private OrientationUtils orientationUtils;

    @Override
    @NotNull
    public CropTimeBinding createBinding() {
        return CropTimeBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        currentVideoFile = String.valueOf(getIntent().getStringExtra("VIDEO_PATH"));
        progressImageDir = new File(String.valueOf(getIntent().getStringExtra("PREVIEW_IMAGES_DIR")));
        setVideoPath(currentVideoFile);

        File file = new File(progressImageDir, "previewImages1.png");
        ImageLoadUtils.loadCircleAbsolute(this, file.getAbsolutePath(), binding != null ? binding.firstFrameIv : null, 1);

        // Both values start as the whole video, so exporting without touching the seek bar keeps
        // the full length.
        duration = totalDuration = getVideoDuration();
        List<Bitmap> bitmaps = new ArrayList<>();
        // Each file in the directory adds one index, so the thumbnails must be named
        // previewImages1 through previewImagesN with no other files present.
        File[] files = progressImageDir.listFiles();
        int size = files != null ? files.length : 0;
        for (int i = 1; i <= size; i++) {//这里1不要写0
            File file1 = new File(progressImageDir, "previewImages" + i + ".png");
            // Thumbnails are loaded scaled to at most 100 by 100 for the seek bar strip.
            Bitmap bitmap = ImageUtils.getBitmap(file1, 100, 100);
            bitmaps.add(bitmap);
        }

        binding.rangeSeekBar.setBitmap(bitmaps);
        binding.rangeSeekBar.setRangeChangedListener(new VideoRangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(float start, float end) {
                EasyLog.print(start + "-------" + end);
                // start and end are fractions of the video; with totalDuration 10000, start 0.2
                // and end 0.7 give startTime 2000 and duration 5000.
                startTime = start * totalDuration;
                duration = end * totalDuration - startTime;
                // A playing video jumps straight to the new start; otherwise the start is set as
                // the seek-on-start position and playback begins there.
                if (binding.player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    binding.player.seekTo((long) startTime);
                } else {
                    binding.player.setSeekOnStart(((long) startTime));
                    binding.player.startPlayLogic();
                }
            }
        });

        binding.player.setUp("file://" + currentVideoFile, false, "Title");

        //设置横向竖向旋转 begin
        orientationUtils = new OrientationUtils(this, binding.player);
        orientationUtils.setEnable(false);
        //设置横向竖向旋转 end

        binding.player.setLockLand(true);
        binding.player.setRotateViewAuto(false);

        binding.player.getStartButton().setVisibility(View.GONE);
        binding.player.getFullscreenButton().setVisibility(View.GONE);
        binding.player.setGSYVideoProgressListener((progress, secProgress, currentTime, totalTime) -> {
            binding.startTimeTv.setText(CommonUtil.stringForTime(currentTime));
            binding.endTimeTv.setText("总长：" + CommonUtil.stringForTime(totalTime));
        });
        binding.player.setStatusChangeListener(new WatermarkPlayer.StatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {
                // Any state except completion hides the first-frame overlay, so it shows only
                // until playback begins.
                if (state != StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                    binding.firstFrameIv.setVisibility(View.GONE);
                }
                // restart playback once it has finished
                if (state == StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                    CropTimeBinding currentBinding = binding;
                    if (currentBinding != null) {
                        StandardGSYVideoPlayer player = currentBinding.player;
                        if (player != null) {
                            player.startPlayLogic();
                        }
                    }
                }
            }
        });

        binding.player.startPlayLogic();

        // Export shows the loading view; each failure callback hides it again.
        binding.titleBar.getRightView().setOnClickListener(v -> {
            showLoading(false);
            frameInnerEncode();
        });
        binding.titleBar.getLeftView().setOnClickListener(v -> finish());
    }

    private void frameInnerEncode() {
        setVideoPath(currentVideoFile);
        int videoDuration = getVideoDuration();
        getCoreService().frameInnerEncode(getContext(), getVideoPath(), new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onProgress(int progress) {
                // Maps progress into the first half; with videoDuration 10000, progress 5000 gives
                // 25.
                int lastProgress = (int) ((progress * 50.0f) / videoDuration);
                EasyLog.print("timeCrop lastProgress:" + lastProgress);
            }

            @Override
            public void onFailure() {
                Toaster.show("帧内编码失败。");
                hideLoading();
            }

            @Override
            public void onNewFileResult(@NotNull File newFile) {
                timeCrop(newFile.getAbsolutePath());
            }
        });
    }

    private void timeCrop(String filePath) {
        // The intermediate file becomes the video path so getVideoDuration measures it rather than
        // the source.
        setVideoPath(filePath);
        int videoDuration = getVideoDuration();
        // Milliseconds are converted to seconds, so startTime 2000 is passed as 2.0.
        getCoreService().timeCrop(this, filePath, startTime / 1000, duration / 1000, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onProgress(int progress) {
                // Adds 50 so this step reports the second half; progress 5000 of 10000 gives 75.
                int lastProgress = (int) ((progress * 50.0f) / videoDuration + 50);
                EasyLog.print("timeCrop lastProgress:" + lastProgress);
            }

            @Override
            public void onFailure() {
                Toaster.show("时长裁剪失败");
                hideLoading();
            }

            @Override
            public void onNewFileResult(@NotNull File newFile) {
                onTimeCropSuccess(newFile);
            }
        });
    }

    private void onTimeCropSuccess(File newFile) {
        onVideoResult(newFile.getAbsolutePath());
    }

    @Override
    public void onBackPressed() {
        // When the orientation helper reports screen type 0, back clicks the fullscreen button and
        // stays on this screen.
        if (orientationUtils.getScreenType() == 0) {
            binding.player.getFullscreenButton().performClick();
            return;
        }
        // Detaches the player's callback before the activity closes.
        binding.player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the player together with the activity.
        binding.player.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.onVideoResume();
    }
}
