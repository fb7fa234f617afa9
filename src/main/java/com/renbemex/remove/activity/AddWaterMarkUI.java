/*
 * Shows a local video with a thumbnail strip that scrolls with playback, and lets the user lay
 * image stickers, text stickers and doodles over it for export. initView reads the intent extras
 * and wires the player, swatches, sticker icons and clicks. initData relies on the path and
 * directory set there, loads the thumbnails, and links strip and player both ways. Dragging the
 * strip seeks the player through the progress listener, and player state changes pause or resume
 * the strip animation. The export click renders the overlay frame to a PNG sized to the video and
 * passes it to the core service, whose result goes to onVideoResult.
 */
package com.renbemex.remove.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import common.app.base.track.ClickTracker;
import com.renbemex.circle.R;
import com.renbemex.remove.adapter.ColorAdapter;
import app.ui.binding2.AddWatermarkBinding;
import com.renbemex.remove.entity.ColorSwitch;
import app.media.CoreServiceImpl;
import app.media.ImageLoadUtils;
import app.media.MediaPicker;
import com.renbemex.remove.utils.TextStickerParams;
import app.media.VideoEditUtil;
import com.renbemex.remove.view.SeekColorPickerView;
import com.renbemex.remove.view.VideoProgressView;

import com.blankj.utilcode.util.ImageUtils;
import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddWaterMarkUI extends VideoBaseUI<AddWatermarkBinding> {
    private String videoPath;
    private int videoDuration;
    /**
     * Directory of strip thumbnails named previewImages1.png, previewImages2.png and so on; the
     * first one also serves as the end-of-playback frame.
     */
    private File progressImageDir;
    private OrientationUtils orientationUtils;

    /**
     * Held lazily so getLayoutListener returns the same instance each time, which
     * removeOnGlobalLayoutListener needs in order to find and detach it. It starts the strip
     * animation once, after the first layout gives the strip its size, then removes itself so
     * later layouts do not restart it.
     */
    private final Lazy layoutListener$delegate = LazyKt.lazy(new Function0<ViewTreeObserver.OnGlobalLayoutListener>() {
        @Override
        public final ViewTreeObserver.OnGlobalLayoutListener invoke() {
            return  () -> {
                if (binding != null) {
                    binding.videoProgressView.autoMove(videoDuration);
                }
                if (binding != null) {
                    binding.videoProgressView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(getLayoutListener());
                }
            };
        }
    });

    private final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        return (ViewTreeObserver.OnGlobalLayoutListener) layoutListener$delegate.getValue();
    }

    /**
     * Color of the last tapped swatch; the slider picker changes only the doodle paint and leaves
     * this value as it is.
     */
    private int currentColor = Color.parseColor("#F6F6F6");
    /**
     * The adapter is built on first access through the shared factory, so each screen gets its own
     * instance.
     */
    private final Lazy colorAdapter$delegate = LazyKt.lazy(ColorAdapterFactory.INSTANCE);

    private final ColorAdapter getColorAdapter() {
        return (ColorAdapter) colorAdapter$delegate.getValue();
    }

    /**
     * Swatch palette: each entry holds the color value, its color resource and a selected flag.
     * Only the first (white) starts selected, and the tap handler keeps it to a single selection.
     */
    private List<ColorSwitch> colorOptions = CollectionsKt.mutableListOf(new ColorSwitch[]{
            new ColorSwitch(Color.parseColor("#FFFFFF"), R.color.C_FFFFFF, true),
            new ColorSwitch(Color.parseColor("#000000"), R.color.C_000000, false),
            new ColorSwitch(Color.parseColor("#EA4028"), R.color.EA4028, false),
            new ColorSwitch(Color.parseColor("#F2E43E"), R.color.F2E43E, false),
            new ColorSwitch(Color.parseColor("#BDF14B"), R.color.BDF14B, false),
            new ColorSwitch(Color.parseColor("#F395F5"), R.color.F395F5, false),
            new ColorSwitch(Color.parseColor("#EC37B8"), R.color.EC37B8, false),
            new ColorSwitch(Color.parseColor("#EF6A89"), R.color.EF6A89, false),
            new ColorSwitch(Color.parseColor("#FA6400"), R.color.FA6400, false),
            new ColorSwitch(Color.parseColor("#32C5FF"), R.color.C_32C5FF, false),
            new ColorSwitch(Color.parseColor("#44D7B6"), R.color.C_44D7B6, false),
            new ColorSwitch(Color.parseColor("#0091FF"), R.color.C_0091FF, false)
    });


    @Override
    @NotNull
    public AddWatermarkBinding createBinding() {
        return AddWatermarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Order matters: the path and duration must be set before the strip listeners convert
     * percentages into positions. The layout listener is registered before playback starts, so the
     * strip animation begins once the strip is measured.
     */
    @Override
    public void initData() {
        super.initData();
        setVideoPath(videoPath);
        // The duration is narrowed to int, and this one value drives both the strip animation
        // length and every seek computed from a strip percentage.
        videoDuration = (int) getVideoDuration();
        loadPreviewImages();
        setProgressListener();
        setStatusChangeListener();
        // Restarts from the beginning. A paused player is resumed first so the strip animation
        // and the video move together.
        binding.seekToStartIv.setOnClickListener(v -> {
            if (binding.player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                binding.player.onVideoResume();
            }
            binding.videoProgressView.resetOffset();
            // The listener reads progress as a percentage, so 0f seeks to the start of videoDuration.
            // For example, a duration of 60000 gives a seek to 0.
            if (binding.videoProgressView.getProgressListener() != null) {
                binding.videoProgressView.getProgressListener().onProgress(0f);
            }
            binding.videoProgressView.autoMove(videoDuration);
        });
        binding.playAndPauseIv.setOnClickListener(v -> {
            // On a finished or idle player, playback starts over, so the strip offset is reset and
            // its animation restarted before the start icon is clicked.
            if (binding.player.getCurrentState() == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE || binding.player.getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL) {
                binding.videoProgressView.resetOffset();
                binding.videoProgressView.autoMove(videoDuration);
            }
            binding.player.clickStartIcon();
        });
        binding.videoProgressView.getViewTreeObserver().addOnGlobalLayoutListener(getLayoutListener());
        // Start video by default
        binding.player.startPlayLogic();
    }

    @Override
    public void initView() {
        // String.valueOf turns a missing extra into the text "null", so later file paths are built
        // from that text and nothing fails at this point.
        videoPath = String.valueOf(getIntent().getStringExtra("VIDEO_PATH"));
        String previewImagesDir = String.valueOf(getIntent().getStringExtra("PREVIEW_IMAGES_DIR"));
        progressImageDir = new File(previewImagesDir);

        viewInitialized = true;
        // Every one of these views routes to onClick, which dispatches by identity.
        setOnClickListener(
                binding != null ? binding.sizeFreeTv : null,
                binding.titleBar.getRightView(),
                binding.imageWaterMarkTv,
                binding.waterMarkTv,
                binding.doodleColorPickerBinding.conformIv,
                binding.doodleColorPickerBinding.closeIv,
                binding.doodleColorPickerBinding.undoIv
        );
        // The swatches scroll horizontally inside the doodle panel.
        binding.doodleColorPickerBinding.recyclerViewColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.doodleColorPickerBinding.recyclerViewColor.setAdapter(getColorAdapter());
        getColorAdapter().setNewInstance(colorOptions);
        getColorAdapter().setOnItemClickListener((adapter, view, position) -> {
            // already selected
            if (getColorAdapter().getItem(position).isSelected()) {
                return;
            }
            // clear the previous selection
            for (ColorSwitch colorSwitch : getColorAdapter().getData()) {
                colorSwitch.setSelected(false);
            }
            // select the tapped color
            getColorAdapter().getItem(position).setSelected(true);
            // A full refresh is used because both the old and the new selected swatch must redraw.
            getColorAdapter().notifyDataSetChanged();
            currentColor = getColorAdapter().getItem(position).getColor();

            if (binding != null) {
                // The tapped swatch also becomes the doodle paint color at once, so strokes drawn
                // next use it.
                binding.doodleView.setPaintColor(getColorAdapter().getItem(position).getColor());
            }
        });
        // The player is given a file URL built from the raw path, with caching while playing
        // turned off.
        binding.player.setUp("file://" + videoPath, false, "Title");
        // Orientation tracking is created but disabled. The player's own start and fullscreen
        // buttons are hidden because playAndPauseIv and seekToStartIv drive playback.
        orientationUtils = new OrientationUtils(this, binding.player);
        orientationUtils.setEnable(false);
        if (binding.player != null) binding.player.setLockLand(true);
        if (binding.player != null) binding.player.setRotateViewAuto(false);
        if (binding.player != null && binding.player.getStartButton() != null) binding.player.getStartButton().setVisibility(View.GONE);
        if (binding.player != null && binding.player.getFullscreenButton() != null) binding.player.getFullscreenButton().setVisibility(View.GONE);

        // On each progress tick the current position and total length are formatted into the two
        // time labels, and the video's pixel size is logged.
        if (binding != null) binding.player.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            binding.startTimeTv.setText(CommonUtil.stringForTime(currentPosition));
            binding.endTimeTv.setText(new StringBuilder("总长：").append(CommonUtil.stringForTime(duration)).toString());
            EasyLog.print(String.valueOf(binding.player.getCurrentVideoWidth()) + "--" + binding.player.getCurrentVideoHeight());
        });

        // The delete and scale icons are drawn on each selected sticker. The list handed to
        // setIcons holds only these two.
        Drawable drawableDelete = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_sticker_remove, null);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(drawableDelete, 0);

        Drawable drawableClose = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_sticker_scale, null);
        BitmapStickerIcon closeIcon = new BitmapStickerIcon(drawableClose, 3);

        deleteIcon.setIconEvent(new DeleteIconEvent());
        closeIcon.setIconEvent(new ZoomIconEvent());

        binding.stickerView.setIcons(CollectionsKt.mutableListOf(new BitmapStickerIcon[]{deleteIcon, closeIcon}));
        // Slider changes go straight to the doodle paint and do not change the swatch selection.
        binding.doodleColorPickerBinding.colorPicker.setColorChangeListener(new SeekColorPickerView.OnColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                binding.doodleView.setPaintColor(color);
            }
        });

        // Set initial preview frame
        String firstFrameImagePath = new File(progressImageDir, "previewImages1.png").getAbsolutePath();
        // This frame is shown over the player only while playback has ended.
        ImageLoadUtils.loadLocalFile(this, firstFrameImagePath, binding.firstFrameIv, 1);
    }

    /**
     * Uses the number of entries in the directory as N and decodes previewImages1.png to
     * previewImagesN.png in order, each scaled to at most 100 by 100. The names must therefore run
     * from 1 to N without gaps. A missing directory lists as null, giving N = 0 and an empty
     * strip.
     */
    private void loadPreviewImages() {
        long startTime = System.currentTimeMillis();
        List<Bitmap> data = new ArrayList<>();
        int size = progressImageDir.listFiles() != null ? progressImageDir.listFiles().length : 0;
        for (int i = 1; i <= size; i++) {
            File imageFile = new File(progressImageDir, "previewImages" + i + ".png");
            Bitmap bitmap = ImageUtils.getBitmap(imageFile, 100, 100);
            data.add(bitmap);
        }
        long endTime = System.currentTimeMillis();
        // Logs the time the decoding took, in milliseconds.
        EasyLog.print("总耗时：" + (endTime - startTime));
        binding.videoProgressView.setBitmap(data);
    }

    /**
     * The strip reports a drag as a percentage from 0 to 100, and this listener converts it to a
     * position of videoDuration * progress / 100. For example, 60000 at 25 gives 15000. The return
     * value is the remaining time, 45000 in that case, which the strip uses.
     */
    private void setProgressListener() {
        binding.videoProgressView.setProgressListener(new VideoProgressView.ProgressListener() {

            @Override
            public int onProgress(float progress) {
                int currentState = binding.player.getCurrentState();
                // An idle or finished player is restarted with the seek applied as its start
                // position. A player that is running seeks in place.
                if (currentState == GSYVideoView.CURRENT_STATE_NORMAL || currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                    binding.player.setSeekOnStart((long) (videoDuration * progress / 100));
                    binding.player.startPlayLogic();
                } else {
                    binding.player.seekTo((long) (videoDuration * progress / 100));
                }
                // Seeking while paused would leave the strip and the video apart, so playback
                // resumes after any seek.
                if (binding.player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE){
                    binding.player.onVideoResume();
                }
                EasyLog.print("拖动百分比：" + progress + "    视频时长：" + videoDuration + "      计算视频百分比：" + (videoDuration * progress/100.0f )
                        + "     剩余时长：" + (videoDuration - videoDuration * progress/100.0f));

                // The position is truncated before subtraction. For example, 1001 at 33.3 gives
                // 333.33, then 333, and returns 668.
                return (int) (videoDuration - (int) (videoDuration * progress/100.0f));
            }
        });
    }

    /**
     * Playing resumes the strip animation and shows the pause icon. Pause pauses the strip and
     * shows the play icon. Completion only swaps the icon. Any other state changes only the
     * first-frame overlay.
     */
    private void setStatusChangeListener() {
        binding.player.setStatusChangeListener(currentPlayerState -> {
            switch (currentPlayerState) {

                case GSYVideoView.CURRENT_STATE_PLAYING:
                    binding.videoProgressView.resumeAnim();
                    binding.playAndPauseIv.setImageResource(R.drawable.icon_video_pause);
                    break;
                case GSYVideoView.CURRENT_STATE_PAUSE:
                    binding.videoProgressView.pauseAnim();
                    binding.playAndPauseIv.setImageResource(R.drawable.icon_video_play);
                    break;
                case GSYVideoView.CURRENT_STATE_AUTO_COMPLETE:
                    binding.playAndPauseIv.setImageResource(R.drawable.icon_video_play);
                    break;
            }
            if (currentPlayerState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                binding.firstFrameIv.setVisibility(View.VISIBLE);
            } else {
                binding.firstFrameIv.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Runs on the main thread because it adds to the sticker view. A blank path is ignored, and
     * any other path is loaded as a drawable and added as a new sticker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextParamsEvent(@NotNull TextStickerParams event) {
        if (!StringsKt.isBlank(event.getPath())) {
            // Convert to Android Drawable
            android.graphics.drawable.Drawable androidDrawable = BitmapDrawable.createFromPath(event.getPath());
            // Wrap it in a sticker
            DrawableSticker fyDrawable = new DrawableSticker(androidDrawable);
            binding.stickerView.addSticker(fyDrawable);
        }
    }

    /**
     * While the player is in landscape fullscreen, back first clicks the fullscreen button to
     * leave that mode and is consumed. Otherwise the player callbacks are cleared before the
     * screen closes.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.player.getFullscreenButton().performClick();
            return;
        }
        // Sever connection with video
        binding.player.setVideoAllCallBack(null);
        super.onBackPressed();
    }


    /**
     * Undo removes the last doodle stroke. Close discards all strokes, while confirm keeps them;
     * both turn drawing off and hide the panel with the exit animation. The watermark button shows
     * the panel and turns drawing on.
     */
    @Override
    public void onClick(@Nullable View view) {
        ClickTracker.track(this, view);
        if (view == binding.doodleColorPickerBinding.undoIv) {
            binding.doodleView.undo();
            return;
        }
        if (view == binding.doodleColorPickerBinding.closeIv) {
            binding.doodleColorPickerBinding.getRoot().startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_color_picker_exit));
            binding.doodleView.cleanDoodle();
            binding.doodleView.setEnable(false);
            binding.doodleColorPickerBinding.getRoot().setVisibility(View.GONE);
        } else if (view == binding.doodleColorPickerBinding.conformIv) {
            binding.doodleColorPickerBinding.getRoot().startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_color_picker_exit));
            binding.doodleView.setEnable(false);
            binding.doodleColorPickerBinding.getRoot().setVisibility(View.GONE);
        } else if (view == binding.waterMarkTv) {
            binding.doodleColorPickerBinding.getRoot().startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_color_picker_enter));
            binding.doodleColorPickerBinding.getRoot().setVisibility(View.VISIBLE);
            binding.doodleView.setEnable(true);
            return;
        } else if (view == binding.imageWaterMarkTv) {
            // The picked image becomes a sticker. A failure while decoding or wrapping it is
            // logged rather than thrown.
            MediaPicker.getInstance().pickSingleImage(this, imagePath -> {
                try {
                    Bitmap imageBitmap = ImageUtils.getBitmap(imagePath);
                    android.graphics.drawable.Drawable androidDrawable = ImageUtils.bitmap2Drawable(imageBitmap);
                    DrawableSticker sticker = new DrawableSticker(androidDrawable);
                    binding.stickerView.addSticker(sticker);
                } catch (Exception e) {
                    EasyLog.print("DrawableSticker err:" + e);
                }

            });
            return;
        } else if (view == binding.titleBar.getRightView()) {
            // Export needs at least one sticker or one doodle stroke, otherwise a hint toast is
            // shown and nothing is rendered.
            if (binding.stickerView.getStickerCount() < 1 && binding.doodleView.doodleCount() < 1) {
                ToastUtils.showShort("加一个水印试试？");
                return;
            }
            if (binding.doodleColorPickerBinding.getRoot().getVisibility() == View.VISIBLE) {
                binding.doodleColorPickerBinding.getRoot().startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_color_picker_exit));
                binding.doodleView.setEnable(false);
                binding.doodleColorPickerBinding.getRoot().setVisibility(View.GONE);
            }
            binding.doodleColorPickerBinding.getRoot().setVisibility(View.GONE);
            ImageUtils.view2Bitmap(binding.watersFrame);
            // Stickers are locked so they cannot be moved during export; onResume unlocks them
            // again.
            binding.stickerView.setLocked(true);
            // The video's width and height size the overlay so that it covers the frame pixel for
            // pixel, whatever the on-screen aspect.
            Pair<Integer, Integer> wh = getCoreService().getVideoWidthHeight(videoPath);
            // Every export writes to the same file name in the view-to-bitmap directory (addWaterMark empties its own).
            File waterMarkFile = new File(VideoEditUtil.getView2BitmapDir(), "FullTransparentWaterMark.png");
            Bitmap waterMarkImage = ImageUtils.view2Bitmap(binding.watersFrame);
            // The screen render is scaled to exactly the video size, and the source bitmap is
            // recycled after scaling.
            Bitmap waterMarkBitmap = ImageUtils.compressByScale(waterMarkImage, wh.getFirst(), wh.getSecond(), true);
            // PNG keeps the transparent areas around the marks, and the scaled bitmap is recycled
            // after saving.
            ImageUtils.save(waterMarkBitmap, waterMarkFile, Bitmap.CompressFormat.PNG, true);
            setVideoPath(videoPath);
            showLoading(false);
            // Only failure hides the loading indicator here. Progress is logged, and the finished
            // file path goes to onVideoResult.
            getCoreService().addWaterMark(this, videoPath, waterMarkFile.getAbsolutePath(),
                    wh.getFirst(), wh.getSecond(), new CoreServiceImpl.OnFFmpegExecuteListener() {
                        @Override
                        public void onProgress(int progress) {
                            EasyLog.print("timeCrop lastProgress:" + progress);
                        }

                        @Override
                        public void onFailure() {
                            Toaster.show("添加水印失败");
                            hideLoading();
                        }

                        @Override
                        public void onNewFileResult(@NotNull File newFile) {
                            onVideoResult(newFile.getAbsolutePath());
                        }
                    });
        } else if (view == binding.sizeFreeTv) {
            // Opens the text sticker editor.
            startActivity(new Intent(this, TextStickerEditUI.class));
        }
    }



    /**
     * Releases every player managed by the global video manager, then the orientation listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is hidden. onResume restarts it and unlocks
        // the stickers after an export.
        binding.player.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.onVideoResume();
        binding.stickerView.setLocked(false);
    }


}
