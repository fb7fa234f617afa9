package com.renbemex.remove.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import common.log.Logger;
import com.hjq.toast.Toaster;
import common.app.base.track.ClickTracker;
import com.renbemex.circle.R;
import app.ui.binding2.VideoCompressBinding;
import app.media.CoreServiceImpl;
import app.media.VideoPlayer;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u000e\u001a\u00020\u0007H\u0014J\b\u0010\u000f\u001a\u00020\u0002H\u0016J\b\u0010\u0010\u001a\u00020\u0011H\u0002J\b\u0010\u0012\u001a\u00020\u0011H\u0014J\u0012\u0010\u0013\u001a\u00020\u00112\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u0011H\u0014J\b\u0010\u0017\u001a\u00020\u0011H\u0014J\b\u0010\u0018\u001a\u00020\u0011H\u0014J\b\u0010\u0019\u001a\u00020\u0011H\u0002J\b\u0010\u001a\u001a\u00020\u0011H\u0002R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b", d2 = {"Lcom/renbemex/remove/activity/VideoCompressUI;",
        "Lcom/renbemex/remove/activity/VideoBaseUI;",
        "Lcom/renbemex/remove/databinding/ActivityVideoCompressBinding;", "()V", "mCommpressedVideoFile",
        "Ljava/io/File;", "mCurrentQualityType", "", "mCurrentVideoFile", "", "playUtil",
        "Lcom/renbemex/remove/utils/PlayUtil;", "progressImageDir", "videoTotalDuration", "getLayoutId",
        "getViewBinding", "initPlayer", "", "initView", "onClick", "view", "Landroid/view/View;", "onDestroy",
        "onPause", "onResume", "setOnCheckedChangeListener", "videoCompress", "removelibrary_release"}, k = 1, mv = {1,
        8, 0}, xi = 48)
public final class VideoCompressUI extends VideoBaseUI<VideoCompressBinding> {
    private int compressQuality = 32;

    @NotNull
    private final VideoPlayer playUtil = new VideoPlayer();

    private String mCurrentVideoFile;

    private File previewImageDir;

    private int videoDuration;

    @Nullable
    private File compressedVideoFile;

    private final void initPlayer() {
        this.playUtil.initPlayer(this, new Player.Listener() {
            @Override
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                Player.Listener.super.onAudioAttributesChanged(audioAttributes);
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
                Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {
                Player.Listener.super.onAvailableCommandsChanged(commands);
            }

            @Override
            public void onCues(CueGroup cueGroup) {
                Player.Listener.super.onCues(cueGroup);
            }

            @Override
            public void onCues(List<Cue> list) {
                Player.Listener.super.onCues(list);
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                Player.Listener.super.onDeviceInfoChanged(deviceInfo);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.Listener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
                Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                Player.Listener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public void onMetadata(Metadata metadata) {
                Player.Listener.super.onMetadata(metadata);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // rewind to the start
                if (playbackState == Player.STATE_ENDED) {
                    playUtil.seekTo(0L);
                }
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }

            @Override
            public void onPlayerError(PlaybackException playbackException) {
                Player.Listener.super.onPlayerError(playbackException);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException playbackException) {
                Player.Listener.super.onPlayerErrorChanged(playbackException);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.Listener.super.onPositionDiscontinuity(reason);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.Listener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
                Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
            }

            @Override
            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
                Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                Player.Listener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
                Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                Player.Listener.super.onTracksChanged(tracks);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
            }

            @Override
            public void onVolumeChanged(float volume) {
                Player.Listener.super.onVolumeChanged(volume);
            }
        });
        if (this.mCurrentVideoFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCurrentVideoFile");
        }
        this.playUtil.play(this.binding.playerView, this.mCurrentVideoFile);
    }

    private final void setOnCheckedChangeListener() {
        VideoCompressBinding videoCompressBinding = this.binding;
        RadioGroup radioGroup = videoCompressBinding != null ? videoCompressBinding.videoQualityTypeRg : null;
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> onQualityChecked(this, group, checkedId));
        }
    }

    // Maps the checked quality option to the level passed to videoCompress; other ids keep the current level
    private static final void onQualityChecked(VideoCompressUI ui, RadioGroup radioGroup, int checkedId) {
        ui.compressQuality = checkedId == R.id.mLowQualityRb ? 40 : checkedId == R.id.mNormalQualityRb ? 32 : checkedId == R.id.mHighQualityRb ? 20 : ui.compressQuality;
    }

    private final void videoCompress() {
        if (this.mCurrentVideoFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCurrentVideoFile");
        }
        setVideoPath(this.mCurrentVideoFile);
        showLoading(false);
        getCoreService().videoCompress(this, this.mCurrentVideoFile, this.compressQuality, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onProgress(int progress) {
                Logger.log("removeWaterMark lastProgress:" + progress);
            }

            @Override
            public void onFailure() {
                runOnUiThread(this::showCompressFailure);
            }

            private void showCompressFailure() {
                hideLoading();
                Toaster.show("压缩视频失败，请重新压缩");
            }

            @Override
            public void onNewFileResult(@NotNull File file) {
                compressedVideoFile = file;
                hideLoading();
                onVideoResult(file.getAbsolutePath());
            }
        });
    }

    @Override
    @NotNull
    public VideoCompressBinding createBinding() {
        return VideoCompressBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        setOnClickListener(this.binding.titleBar.getRightView());
        this.mCurrentVideoFile = String.valueOf(getIntent().getStringExtra("VIDEO_PATH"));
        this.previewImageDir = new File(String.valueOf(getIntent().getStringExtra("PREVIEW_IMAGES_DIR")));
        this.videoDuration = getCoreService().getVideoDuration(this.mCurrentVideoFile, false);
        initPlayer();
        setOnCheckedChangeListener();
    }

    @Override
    public void onClick(@Nullable View view) {
        ClickTracker.track(this, view);
        if (view == this.binding.titleBar.getRightView()) {
            videoCompress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.playUtil.onRelease();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.playUtil.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.playUtil.onResume();
    }
}
