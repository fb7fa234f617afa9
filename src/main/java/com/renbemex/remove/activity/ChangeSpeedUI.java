/*
 * Plays a local video named in the launching intent beside a strip of preview thumbnails whose
 * progress animation follows playback, and lets the user pick a playback speed. A five-step seek
 * bar sets mCurrentSpeedRate. Confirm then either hands the original path to onVideoResult or runs
 * getCoreService().changeSpeedRate and hands over the new file. videoTotalDuration is shared by
 * the thumbnail strip's autoMove, its drag listener and the restart and play buttons. The player's
 * status listener keeps the strip animation and the play/pause icon in step with the player state.
 */
package com.renbemex.remove.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.renbemex.circle.R;
import app.ui.binding2.ChangeSpeedBinding;
import app.media.ImageLoadUtils;
import app.media.CoreServiceImpl;
import com.renbemex.remove.view.VideoProgressView;
import com.renbemex.remove.view.WatermarkPlayer;
import com.zhouyou.view.seekbar.SignSeekBar;

import com.blankj.utilcode.util.ImageUtils;
import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 视频变速页面
 */
public final class ChangeSpeedUI extends VideoBaseUI<ChangeSpeedBinding> {
   
   /**
    * Written by the speed seek bar and read on confirm, where 1.0f skips conversion entirely.
    */
   private float mCurrentSpeedRate = 1.0f;
   
   /**
    * Read from the video once in initView, then scaled by drag percentages for seeks and remaining
    * time, and passed to autoMove.
    */
   private int videoTotalDuration;
   
   private File progressImageDir;
   
   private String mCurrentVideoPath;
   
   /**
    * Created disabled in initView, but still read by onBackPressed and released in onDestroy, so
    * both need initView to have run.
    */
   private OrientationUtils orientationUtils;
   
   @Nullable
   private File currentChangeSpeedRateFile;
   
   /**
    * Lazy, so the listener added in initView and the one it removes from inside itself are the
    * same instance, and the removal takes effect after the first layout pass.
    */
   @NotNull
   private final Lazy<ViewTreeObserver.OnGlobalLayoutListener> layoutListener$delegate;
   
   public ChangeSpeedUI() {
      super();
      // 布局完成后按视频总时长启动进度条，随后移除自身，只执行一次
      layoutListener$delegate = LazyKt.<ViewTreeObserver.OnGlobalLayoutListener>lazy(() -> () -> {
         binding.progressView.autoMove(videoTotalDuration);
         binding.progressView.getViewTreeObserver().removeOnGlobalLayoutListener(getLayoutListener());
      });
   }
   
   private final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
      return layoutListener$delegate.getValue();
   }
   
   /**
    * Failure shows a toast and hides the loading indicator. Success passes the converted file's
    * absolute path to onVideoResult, and progress is only logged.
    */
   private final void changeSpeedRate() {
      showLoading(false);
      setVideoPath(mCurrentVideoPath);
      getCoreService().changeSpeedRate(this, mCurrentVideoPath, mCurrentSpeedRate, new CoreServiceImpl.OnFFmpegExecuteListener() {
         @Override
         public void onProgress(int lastProgress) {
            EasyLog.print("changeSpeedRate lastProgress:" + lastProgress);
         }

         @Override
         public void onFailure() {
            Toaster.show("视频变速失败");
            hideLoading();
         }

         @Override
         public void onNewFileResult(@NotNull File newFile) {
            onVideoResult(newFile.getAbsolutePath());
         }
      });
   }
   
   @Override
   @NotNull
   public ChangeSpeedBinding createBinding() {
      return ChangeSpeedBinding.inflate(getLayoutInflater());
   }
   
   @Override
   public int getLayoutId() {
      return 0;
   }
   
   @Override
   public void initView() {
      // String.valueOf turns a missing extra into the text "null" rather than null, so the path
      // and directory are never null here, though they may not exist.
      this.mCurrentVideoPath = String.valueOf(getIntent().getStringExtra("VIDEO_PATH"));
      String previewImagesDir = String.valueOf(getIntent().getStringExtra("PREVIEW_IMAGES_DIR"));
      this.progressImageDir = new File(previewImagesDir);
      this.videoTotalDuration = getVideoDuration(mCurrentVideoPath);
      String videoUrl = "file://" + mCurrentVideoPath;
      // Stays 0 when listFiles returns null, for example when the directory is missing, and then
      // no thumbnails are loaded.
      int imageCount = 0;
      binding.player.setUp(videoUrl, false, "Title");
      // Rotation is disabled and the player is locked to landscape fullscreen, with its own start
      // and fullscreen buttons hidden in favour of this screen's controls.
      OrientationUtils utils = new OrientationUtils(this, binding.player);
      utils.setEnable(false);
      this.orientationUtils = utils;
      binding.player.setLockLand(true);
      binding.player.setRotateViewAuto(false);
      binding.player.getStartButton().setVisibility(View.GONE);
      binding.player.getFullscreenButton().setVisibility(View.GONE);
      binding.player.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> updateProgressText(this, progress, secProgress, currentPosition, duration));
      binding.player.startPlayLogic();
      binding.speedSeekBar.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
         @Override
         public void onProgressChanged(@Nullable SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
            // Seek bar steps 0 to 4 map to 0.25, 0.5, 1.0, 2.0 and 4.0; any other value falls back
            // to 1.0. For example, step 3 gives 2.0f.
            mCurrentSpeedRate = progress != 0 ? progress != 1 ? progress != 2 ? progress != 3 ? progress != 4 ? 1.0f : 4.0f : 2.0f : 1.0f : 0.5f : 0.25f;
         }
         
         @Override
         public void getProgressOnFinally(@Nullable SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
         }
         
         @Override
         public void getProgressOnActionUp(@Nullable SignSeekBar signSeekBar, int progress, float progressFloat) {
         }
      });
      binding.titleBar.getRightView().setOnClickListener((view) -> {
         onConfirmClick(this, view);
      });
      binding.titleBar.getLeftView().setOnClickListener((view) -> {
         onBackClick(this, view);
      });
      // The count of all files in the directory sets how many indices are loaded, so the loop
      // assumes the thumbnails are numbered contiguously from 1, each decoded at 100 by 100.
      List<Bitmap> arrayList = new ArrayList<>();
      File[] listFiles = progressImageDir.listFiles();
      if (listFiles != null) {
         imageCount = listFiles.length;
      }
      // 预览图按 previewImages1.png … previewImagesN.png 命名
      if (1 <= imageCount) {
         int index = 1;
         while (true) {
            String fileName = "previewImages" + index + ".png";
            Bitmap bitmap = ImageUtils.getBitmap(new File(progressImageDir, fileName), 100, 100);
            arrayList.add(bitmap);
            if (index == imageCount) {
               break;
            }
            index++;
         }
      }
      binding.progressView.setBitmap(arrayList);
      binding.progressView.setProgressListener(new VideoProgressView.ProgressListener() {
         @Override
         public int onProgress(float percent) {
            // percent runs 0–100. On an idle or finished player the target becomes the start
            // position and playback restarts; otherwise it seeks directly. With a total of 60000 and percent
            // 25, the target is 15000.
            int currentState = binding.player.getCurrentState();
            if (currentState != GSYVideoView.CURRENT_STATE_NORMAL && currentState != GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
               binding.player.seekTo((long) (videoTotalDuration * percent / 100));
            } else {
               binding.player.setSeekOnStart((long) (videoTotalDuration * percent / 100));
               binding.player.startPlayLogic();
            }
            // Resumes a paused player.
            if (binding.player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
               binding.player.onVideoResume();
            }
            EasyLog.print("拖动百分比：" + percent + "    视频时长：" + videoTotalDuration + "      计算视频百分比：" + videoTotalDuration * percent / 100 + "     剩余时长：" + (videoTotalDuration - videoTotalDuration * percent / 100));
            // Returns the remaining time: with a total of 60000 and percent 25, this is 60000 -
            // 15000 = 45000.
            return videoTotalDuration - (int) (videoTotalDuration * percent / 100);
         }
      });
      binding.player.setStatusChangeListener(new WatermarkPlayer.StatusChangeListener() {
         @Override
         public void onStatusChanged(int state) {
            // Playing resumes the progress animation with the pause icon, a pause pauses it with
            // the play icon, and completion only swaps in the play icon.
            if (state != GSYVideoView.CURRENT_STATE_PLAYING) {
                if (state != GSYVideoView.CURRENT_STATE_PAUSE) {
                    if (state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                        binding.playIv.setImageResource(R.drawable.icon_video_play);
                    }
                } else {
                      binding.progressView.pauseAnim();
                      binding.playIv.setImageResource(R.drawable.icon_video_play);
                }
            } else {
                  binding.progressView.resumeAnim();
                  binding.playIv.setImageResource(R.drawable.icon_video_pause);
            }
            // The first-frame cover shows only after playback completes and is hidden in every
            // other state.
            binding.firstFrameIv.setVisibility(state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE ? View.VISIBLE : View.GONE);
         }
      });
      binding.startIv.setOnClickListener((view) -> {
         onRestartClick(this, view);
      });
      binding.playIv.setOnClickListener((view) -> {
         onPlayPauseClick(this, view);
      });
      // Defers autoMove until the progress view has been laid out, and the listener then removes
      // itself.
      binding.progressView.getViewTreeObserver().addOnGlobalLayoutListener(getLayoutListener());
      // The first thumbnail also serves as the cover image shown on completion.
      String absolutePath = new File(progressImageDir, "previewImages1.png").getAbsolutePath();
      ImageLoadUtils.loadCircleAbsolute(this, absolutePath, binding.firstFrameIv, 1);
   }
   
   /**
    * Only this branch sets currentChangeSpeedRateFile; the conversion path leaves it as it was.
    */
   private static final void onConfirmClick(ChangeSpeedUI ui, View view) {
      // 原速时直接使用原视频，否则先变速
      if (ui.mCurrentSpeedRate == 1.0f) {
         ui.currentChangeSpeedRateFile = new File(ui.mCurrentVideoPath);
         ui.onVideoResult(ui.mCurrentVideoPath);
         return;
      }
      // Any other rate runs the conversion, whose result arrives asynchronously through the
      // listener in changeSpeedRate.
      ui.changeSpeedRate();
   }
   
   private static final void onBackClick(ChangeSpeedUI ui, View view) {
      ui.finish();
   }
   
   /**
    * Resumes a paused player, rewinds the strip, seeks or restarts the player at 0 through the
    * strip's own listener, and then animates the strip again over the full duration.
    */
   private static final void onRestartClick(ChangeSpeedUI ui, View view) {
      if (ui.binding.player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
         ui.binding.player.onVideoResume();
      }
      ui.binding.progressView.resetOffset();
      VideoProgressView.ProgressListener progressListener = ui.binding.progressView.getProgressListener();
      if (progressListener != null) {
         // The listener reads a percentage, so 0f moves the player to the start.
         progressListener.onProgress(0f);
      }
      ui.binding.progressView.autoMove(ui.videoTotalDuration);
   }
   
   private static final void onPlayPauseClick(ChangeSpeedUI ui, View view) {
      // On a finished or idle player the progress bar is reset and restarted before the start
      // icon is toggled.
      if (ui.binding.player.getCurrentState() == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE || ui.binding.player.getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL) {
                  ui.binding.progressView.resetOffset();
                  ui.binding.progressView.autoMove(ui.videoTotalDuration);
      }
      // The state change this toggle causes reaches the status listener, which updates the strip
      // animation and the icon.
      ui.binding.player.clickStartIcon();
   }
   
   /**
    * Only currentPosition and duration are shown; progress and secProgress are ignored.
    */
   private static final void updateProgressText(ChangeSpeedUI ui, long progress, long secProgress, long currentPosition, long duration) {
      ui.binding.playingTimeTv.setText(CommonUtil.stringForTime(currentPosition));
      ui.binding.totalDurationTv.setText(new StringBuilder("总时长：").append(CommonUtil.stringForTime(duration)).toString());
   }
   
   @Override
   public void onBackPressed() {
      // In landscape, back triggers the fullscreen button instead of leaving the screen.
      if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
         binding.player.getFullscreenButton().performClick();
      } else {
         // Clears the player callbacks before the screen closes so none fire during teardown.
         binding.player.setVideoAllCallBack(null);
         super.onBackPressed();
      }
   }
   
   @Override
   public void onDestroy() {
      super.onDestroy();
      // Releases every player held by GSYVideoManager, not just this screen's player.
      GSYVideoManager.releaseAllVideos();
      orientationUtils.releaseListener();
   }
   
   @Override
   public void onPause() {
      super.onPause();
      // Playback pauses and resumes along with the activity lifecycle.
      binding.player.onVideoPause();
   }
   
   @Override
   public void onResume() {
      super.onResume();
      binding.player.onVideoResume();
   }
}
