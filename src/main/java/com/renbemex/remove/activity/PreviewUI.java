/*
 * Plays a video whose path arrives in the launching intent and lets the user save it. initView
 * reads the path, starts playback through the VideoPlayer helper, and wires the save text and both
 * title bar buttons. saveVideo either asks the core service to rewrite the video with the changed
 * cover and then opens the new file, or opens the original path directly when no cover was
 * changed. Lifecycle callbacks forward pause, resume and release to the player, and back press
 * shows an exit confirmation while isSave is false.
 */
package com.renbemex.remove.activity;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.hjq.bar.TitleBar;
import app.ui.binding2.PreviewBinding;
import com.renbemex.circle.ui.dialog.user.ConfirmDialog;
import app.media.CoreServiceImpl;
import app.media.ICoreService;
import com.renbemex.remove.utils.IFileOpener;
import app.media.VideoPlayer;

import com.hjq.http.EasyLog;

import java.io.File;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewUI extends VideoBaseUI<PreviewBinding> {
    /**
     * One player helper owned by this screen; every lifecycle callback below forwards to it.
     */
    @NotNull
    private final VideoPlayer playUtil = new VideoPlayer();

    /**
     * Chooses the branch in saveVideo: non-null means re-encode with this cover, null means open
     * the original file unchanged.
     */
    @Nullable
    private File changedCoverFile;

    /**
     * isPause is true after onPause and false after onResume; isSave decides whether back press
     * shows the exit confirmation.
     */
    private boolean isPause, isPlay, isSave;

    /**
     * Taken from the "VIDEO_PATH" extra; when null, initPlayer starts no playback.
     */
    @Nullable
    private String currentVideoFilePath;

    @Override
    @Nullable
    public PreviewBinding createBinding() {
        return PreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        // The path must be read before initPlayer, which passes it to the player.
        currentVideoFilePath = getIntent().getStringExtra("VIDEO_PATH");
        initPlayer();

        // Each block re-reads binding and null-checks every view, so a missing view only skips its
        // listener.
        PreviewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            TextView saveVideoTv = viewBinding.saveVideoTv;
            if (saveVideoTv != null) {
                saveVideoTv.setOnClickListener(v -> saveVideo());
            }
        }
        PreviewBinding titleBindingView = this.binding;
        if (titleBindingView != null) {
            TitleBar titleBar = titleBindingView.titleBar;
            if (titleBar != null) {
                TextView leftView = titleBar.getLeftView();
                if (leftView != null) {
                    leftView.setOnClickListener(v -> finish());
                }
            }
        }
        // The right title button and the save text both lead to saveVideo.
        PreviewBinding titleBindingViewWithRight = this.binding;
        if (titleBindingViewWithRight != null) {
            TitleBar titleBar = titleBindingViewWithRight.titleBar;
            if (titleBar != null) {
                TextView rightView = titleBar.getRightView();
                if (rightView != null) {
                    rightView.setOnClickListener(v -> saveVideo());
                }
            }
        }
    }

    private void initPlayer() {
        playUtil.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The first-frame image covers the player while buffering and is hidden once
                // ready; at the end the position returns to 0.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        binding.firstFrameIv.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        binding.firstFrameIv.setVisibility(View.GONE);
                        break;
                    case Player.STATE_ENDED:
                        playUtil.seekTo(0);
                        break;
                    case Player.STATE_IDLE:
                        break;
                }
            }
        });
        String filePath = currentVideoFilePath;
        if (filePath != null) {
            playUtil.play(binding.playerView, filePath);
        }
    }

    private void saveVideo() {
        if (changedCoverFile != null) {
            showLoading(false);
            String filePath = currentVideoFilePath;
            setVideoPath(filePath);

            // Called with all default arguments
            Pair<?, ?> size = getVideoSize();

            final ICoreService coreService = getCoreService();
            final String inputPath = currentVideoFilePath;
            final String coverPath = changedCoverFile.getAbsolutePath();

            // Each size value is cut to an int and then widened to float, e.g. 1920.7 becomes
            // 1920f.
            coreService.changeVideoCover(this, inputPath, coverPath,
                    new Pair<>((float) ((Number) size.getFirst()).intValue(), (float) ((Number) size.getSecond()).intValue()),
                    new Pair<>(0f, 0f), new CoreServiceImpl.OnFFmpegExecuteListener() {

                @Override
                public void onProgress(int progress) {
                    // Progress is only logged; the loading indicator shows no percentage.
                    EasyLog.print("saveVideo lastProgress:" + progress);
                }

                @Override
                public void onFailure() {
                    // Removes the loading indicator shown at the start of saveVideo before the
                    // failure toast appears.
                    hideLoading();
                    com.hjq.toast.Toaster.show("保存失败，请重试");
                }

                @Override
                public void onNewFileResult(@NotNull File newFile) {
                    // Mask 4: the boolean argument takes its default value
                    IFileOpener.Companion.openFile(getCoreService(), PreviewUI.this, newFile, false, 4, null);

                }
            });

        } else {
            // String.valueOf turns a null path into the text "null", so this call always receives
            // a File object.
            IFileOpener.Companion.openFile(getCoreService(), this, new File(String.valueOf(currentVideoFilePath)), false, 4, null);

        }

    }

    private void showConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(PreviewUI.this);
        // The left button exits and the right button saves; because outside taps don't dismiss,
        // the user must pick one.
        dialog.setContentText("当前视频未保存，确定退出吗？").setLeftText("退出").setRightText("保存");
        dialog.setOutSideDismiss(false);
        dialog.setListener(new ConfirmDialog.Listener() {

            @Override
            public void onConfirm(@Nullable ConfirmDialog dialog) {
                saveVideo();
            }

            @Override
            public void onCancel(@Nullable ConfirmDialog dialog) {
                // Temporary files are removed before closing when the user leaves without saving.
                getCoreService().cleanTempFile();
                finish();
            }
        });
        dialog.showPopupWindow();
    }

    @Override
    public void onBackPressed() {
        // When isSave is true nothing happens, since default back handling is never called here.
        if (!isSave) {
            showConfirmDialog();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Global players are released along with this screen's own helper.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        playUtil.onRelease();
    }

    @Override
    public void onPause() {
        // The player pauses before the base class, and on resume it restarts before the base
        // class.
        playUtil.onPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        playUtil.onResume();
        super.onResume();
        isPause = false;
    }
}
