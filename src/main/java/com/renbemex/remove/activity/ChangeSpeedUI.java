package com.renbemex.remove.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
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
   
   private float mCurrentSpeedRate = 1.0f;
   
   private int videoTotalDuration;
   
   private File progressImageDir;
   
   private String mCurrentVideoPath;
   
   private OrientationUtils orientationUtils;
   
   @Nullable
   private File currentChangeSpeedRateFile;
   
   @NotNull
   private final Lazy<ViewTreeObserver.OnGlobalLayoutListener> layoutListener$delegate;
   
   /**
    * lazy hands back one listener instance, so the removal in it matches the one added in
    * initView; autoMove therefore runs once, on the first layout pass.
    */
   public ChangeSpeedUI() {
      super();
      // 布局完成后按视频总时长启动进度条，随后移除自身，只执行一次
      layoutListener$delegate = LazyKt.<ViewTreeObserver.OnGlobalLayoutListener>lazy(() -> () -> {
         ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(this)).progressView.autoMove(ChangeSpeedUI.access$getVideoTotalDuration$p(this));
         ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(this)).progressView.getViewTreeObserver().removeOnGlobalLayoutListener(ChangeSpeedUI.access$getLayoutListener(this));
      });
   }
   
   private final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
      return layoutListener$delegate.getValue();
   }
   
   /**
    * Shows progress before the edit; only onFailure hides it, and a success goes to onVideoResult
    * with the new file's path.
    */
   private final void changeSpeedRate() {
      showLoading(false);
      setVideoPath(mCurrentVideoPath);
      CoreServiceImpl videoEditHelper = getCoreService();
      videoEditHelper.changeSpeedRate(this, mCurrentVideoPath, mCurrentSpeedRate, new CoreServiceImpl.OnFFmpegExecuteListener() {
         @Override
         public void onProgress(int lastProgress) {
            EasyLog.print("changeSpeedRate lastProgress:" + lastProgress);
         }

         @Override
         public void onFailure() {
            Toaster.show("视频变速失败");
            ChangeSpeedUI.access$hideProgress(ChangeSpeedUI.this);
         }

         @Override
         public void onNewFileResult(@NotNull File newFile) {
            String absolutePath = newFile.getAbsolutePath();
            ChangeSpeedUI.this.onVideoResult(absolutePath);
         }
      });
   }
   
   @Override
   @NotNull
   public ChangeSpeedBinding createBinding() {
      ChangeSpeedBinding inflate = ChangeSpeedBinding.inflate(getLayoutInflater());
      return inflate;
   }
   
   @Override
   public int getLayoutId() {
      return 0;
   }
   
   @Override
   public void initView() {
      // String.valueOf turns a missing extra into the text "null", not null.
      this.mCurrentVideoPath = String.valueOf(getIntent().getStringExtra("VIDEO_PATH"));
      String previewImagesDir = String.valueOf(getIntent().getStringExtra("PREVIEW_IMAGES_DIR"));
      this.progressImageDir = new File(previewImagesDir);
      ChangeSpeedUI this$0 = this;
      // Read once here; autoMove, seeking and the remaining-time result all use this value.
      this.videoTotalDuration = this$0.getVideoDuration(mCurrentVideoPath);
      GSYVideoControlView player = binding.player;
      StringBuilder append = new StringBuilder("file://");
      String videoUrl = append.append(mCurrentVideoPath).toString();
      // Stays 0 when listFiles returns null, so no preview bitmaps are loaded.
      int imageCount = 0;
      player.setUp(videoUrl, false, "Title");
      OrientationUtils utils = new OrientationUtils(this, binding.player);
      utils.setEnable(false);
      this.orientationUtils = utils;
      binding.player.setLockLand(true);
      binding.player.setRotateViewAuto(false);
      // 8 is View.GONE.
      binding.player.getStartButton().setVisibility(8);
      binding.player.getFullscreenButton().setVisibility(8);
      binding.player.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> updateProgressText(this$0, progress, secProgress, currentPosition, duration));
      binding.player.startPlayLogic();
      binding.speedSeekBar.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
         @Override
         public void onProgressChanged(@Nullable SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
            // Seek bar step to rate: 0→0.25, 1→0.5, 2→1.0, 3→2.0, 4→4.0; any other step falls back
            // to 1.0.
            ChangeSpeedUI.access$setMCurrentSpeedRate$p(ChangeSpeedUI.this, progress != 0 ? progress != 1 ? progress != 2 ? progress != 3 ? progress != 4 ? 1.0f : 4.0f : 2.0f : 1.0f : 0.5f : 0.25f);
         }
         
         @Override
         public void getProgressOnFinally(@Nullable SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
         }
         
         @Override
         public void getProgressOnActionUp(@Nullable SignSeekBar signSeekBar, int progress, float progressFloat) {
         }
      });
      binding.titleBar.getRightView().setOnClickListener((view) -> {
         onConfirmClick(this$0, view);
      });
      binding.titleBar.getLeftView().setOnClickListener((view) -> {
         onBackClick(this$0, view);
      });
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
            // percent runs 0–100. In states 0 and 6 the target becomes the start position and
            // playback restarts; otherwise it seeks directly. With a total of 60000 and percent
            // 25, the target is 15000.
            int currentState = ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).player.getCurrentState();
            if (currentState != 0 && currentState != 6) {
               ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).player.seekTo((long) (ChangeSpeedUI.access$getVideoTotalDuration$p(ChangeSpeedUI.this) * percent / 100));
            } else {
               ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).player.setSeekOnStart((long) (ChangeSpeedUI.access$getVideoTotalDuration$p(ChangeSpeedUI.this) * percent / 100));
               ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).player.startPlayLogic();
            }
            // Resumes if the player is in state 5.
            if (((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).player.getCurrentState() == 5) {
               ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).player.onVideoResume();
            }
            int totalDuration = ChangeSpeedUI.access$getVideoTotalDuration$p(ChangeSpeedUI.this);
            float scaledDuration = ChangeSpeedUI.access$getVideoTotalDuration$p(ChangeSpeedUI.this) * percent;
            float hundred = 100;
            EasyLog.print("拖动百分比：" + percent + "    视频时长：" + totalDuration + "      计算视频百分比：" + scaledDuration / hundred + "     剩余时长：" + (ChangeSpeedUI.access$getVideoTotalDuration$p(ChangeSpeedUI.this) - ChangeSpeedUI.access$getVideoTotalDuration$p(ChangeSpeedUI.this) * percent / hundred));
            // Returns the time left after the target, truncated to int: 60000 − 15000 = 45000.
            return ChangeSpeedUI.access$getVideoTotalDuration$p(ChangeSpeedUI.this) - (int) (ChangeSpeedUI.access$getVideoTotalDuration$p(ChangeSpeedUI.this) * percent / hundred);
         }
      });
      binding.player.setStatusChangeListener(new WatermarkPlayer.StatusChangeListener() {
         @Override
         public void onStatusChanged(int state) {
            // State 2 resumes the progress animation with the pause icon, 5 pauses it with the
            // play icon, and 6 only swaps in the play icon.
            if (state != 2) {
                if (state != 5) {
                    if (state == 6) {
                        ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).playIv.setImageResource(R.drawable.icon_video_play);
                    }
                } else {
                      ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).progressView.pauseAnim();
                      ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).playIv.setImageResource(R.drawable.icon_video_play);
                }
            } else {
                  ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).progressView.resumeAnim();
                  ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).playIv.setImageResource(R.drawable.icon_video_pause);
            }
            ((ChangeSpeedBinding) ChangeSpeedUI.access$getBinding$p(ChangeSpeedUI.this)).firstFrameIv.setVisibility(state == 6 ? 0 : 8);
         }
      });
      binding.startIv.setOnClickListener((view) -> {
         onRestartClick(this$0, view);
      });
      binding.playIv.setOnClickListener((view) -> {
         onPlayPauseClick(this$0, view);
      });
      binding.progressView.getViewTreeObserver().addOnGlobalLayoutListener(getLayoutListener());
      String absolutePath = new File(progressImageDir, "previewImages1.png").getAbsolutePath();
      ChangeSpeedBinding binding2 = binding;
      // Left null when binding is null; it is passed on as is.
      ImageView firstFrameView = null;
      if (binding2 != null) {
         firstFrameView = binding2.firstFrameIv;
      }
      ImageLoadUtils.loadCircleAbsolute(this, absolutePath, firstFrameView, 1);
   }
   
   private static final void onConfirmClick(ChangeSpeedUI this$0, View view) {
      // 原速时直接使用原视频，否则先变速
      if (this$0.mCurrentSpeedRate == 1.0f) {
         // At rate 1.0 the source file is reused and no conversion runs.
         this$0.currentChangeSpeedRateFile = new File(this$0.mCurrentVideoPath);
         this$0.onVideoResult(this$0.mCurrentVideoPath);
         return;
      }
      this$0.changeSpeedRate();
   }
   
   private static final void onBackClick(ChangeSpeedUI this$0, View view) {
      this$0.finish();
   }
   
   private static final void onRestartClick(ChangeSpeedUI this$0, View view) {
      if (this$0.binding.player.getCurrentState() == 5) {
         this$0.binding.player.onVideoResume();
      }
      this$0.binding.progressView.resetOffset();
      VideoProgressView.ProgressListener progressListener = this$0.binding.progressView.getProgressListener();
      if (progressListener != null) {
         // The listener reads a percentage, so 0f moves the player to the start.
         progressListener.onProgress(0f);
      }
      this$0.binding.progressView.autoMove(this$0.videoTotalDuration);
   }
   
   private static final void onPlayPauseClick(ChangeSpeedUI this$0, View view) {
      // From states 6 or 0 the progress bar is reset and restarted before the start icon is
      // toggled.
      if (this$0.binding.player.getCurrentState() == 6 || this$0.binding.player.getCurrentState() == 0) {
                  this$0.binding.progressView.resetOffset();
                  this$0.binding.progressView.autoMove(this$0.videoTotalDuration);
      }
      this$0.binding.player.clickStartIcon();
   }
   
   private static final void updateProgressText(ChangeSpeedUI this$0, long progress, long secProgress, long currentPosition, long duration) {
      this$0.binding.playingTimeTv.setText(CommonUtil.stringForTime(currentPosition));
      this$0.binding.totalDurationTv.setText(new StringBuilder("总时长：").append(CommonUtil.stringForTime(duration)).toString());
   }
   
   @Override
   public void onBackPressed() {
      // With screen type 0, back triggers the fullscreen button instead of leaving the screen.
      if (orientationUtils.getScreenType() == 0) {
         binding.player.getFullscreenButton().performClick();
      } else {
         // Callbacks are cleared before leaving so none reach a finishing activity.
         binding.player.setVideoAllCallBack(null);
         super.onBackPressed();
      }
   }
   
   @Override
   public void onDestroy() {
      super.onDestroy();
      GSYVideoManager.releaseAllVideos();
      orientationUtils.releaseListener();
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
   
    /**
     * Static accessors that let the listeners above reach private members.
     */
    public static final void access$hideProgress(ChangeSpeedUI p0) {
        p0.hideLoading();
    }

    public static final ViewTreeObserver.OnGlobalLayoutListener access$getLayoutListener(ChangeSpeedUI p0) {
        return p0.getLayoutListener();
    }

    public static final int access$getVideoTotalDuration$p(ChangeSpeedUI p0) {
        return p0.videoTotalDuration;
    }

    public static final ViewBinding access$getBinding$p(ChangeSpeedUI p0) {
        return p0.binding;
    }

    public static final void access$setMCurrentSpeedRate$p(ChangeSpeedUI p0, float p1) {
        p0.mCurrentSpeedRate = p1;
    }
}
