/*
 * Wraps a single ExoPlayer for playing one video at a time. initPlayer must run before play: it
 * stores the context and builds the player only when none exists, enabling decoder fallback and
 * adding the optional listener. play checks that both fields are set, attaches the player to a
 * StyledPlayerView with controls hidden, picks a data source by whether the path starts with
 * "http", then prepares and starts playback. Pause, resume, replay and seek act only while a
 * player exists. onRelease stops, releases and clears it, so a later initPlayer builds a fresh
 * one.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @describe 视频播放工具类 (不适用播放多视频，如列表播放)
 */
public final class VideoPlayer {
    @Nullable
    private Context context;
    @Nullable
    private ExoPlayer exoPlayer;

    public VideoPlayer() {
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    public final void setContext(@Nullable Context context) {
        this.context = context;
    }

    @Nullable
    public final ExoPlayer getExoPlayer() {
        return this.exoPlayer;
    }

    public final void setExoPlayer(@Nullable ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    @Nullable
    public final Long getVideoDuration() {
        // Returns 0 when there is no player; otherwise ExoPlayer's own duration in milliseconds,
        // which is C.TIME_UNSET until the duration is known.
        return this.exoPlayer != null ? this.exoPlayer.getDuration() : 0L;
    }

    public final void initPlayer(@Nullable Context context, @Nullable Player.Listener listener) {
        this.context = context;
        ExoPlayer player = this.exoPlayer;
        // An existing player is kept as is, so a second call neither rebuilds it nor adds the new
        // listener, although the context field is still replaced.
        if (player == null) {
            // The context must be non-null here, because it is dereferenced whenever no player
            // exists yet.
            ExoPlayer.Builder builder = new ExoPlayer.Builder(context.getApplicationContext());
            Context applicationContext = context.getApplicationContext();
            // Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
            // initialise.
            builder = builder.setRenderersFactory(new DefaultRenderersFactory(applicationContext).setEnableDecoderFallback(true));
            player = builder.build();
            this.exoPlayer = player;
            if (listener != null && player != null) {
                player.addListener(listener);
            }
        }

    }

    public final boolean isPlay() {
        // Reflects the play-when-ready flag, which stays true while buffering, so it reports
        // requested rather than actual playback.
        return this.exoPlayer != null && this.exoPlayer.getPlayWhenReady();
    }

    public final void onPause() {
        if (this.exoPlayer != null && this.exoPlayer.getPlayWhenReady()) {
            this.exoPlayer.setPlayWhenReady(false);
        }

    }

    /**
     * Returns true only when a player existed and both stop and release completed; if either
     * throws, the error is logged and the field keeps the old player.
     */
    public final boolean onRelease() {
        if (this.exoPlayer == null) {
            return false;
        } else {
            try {
                ExoPlayer player = this.exoPlayer;
                if (player != null) {
                    player.stop();
                }

                player = this.exoPlayer;
                if (player != null) {
                    player.release();
                }

                // Clearing the field turns every other method into a no-op until initPlayer runs
                // again.
                this.exoPlayer = null;
                return true;
            } catch (Exception ex) {
                com.blankj.utilcode.util.LogUtils.e("播放器资源释放失败");
                return false;
            }
        }
    }

    public final void onResume() {
        if (this.exoPlayer != null && !this.exoPlayer.getPlayWhenReady()) {
            this.exoPlayer.setPlayWhenReady(true);
        }

    }

    public final void play(@NotNull StyledPlayerView playerView, @NotNull String path) {
        try {
            if (this.context != null && this.exoPlayer != null) {
                playerView.setVisibility(View.VISIBLE);
                playerView.setUseController(false);
                playerView.setPlayer(this.exoPlayer);
                ProgressiveMediaSource.Factory sourceFactory;
                // Paths beginning with "http", which includes "https", use the shared
                // DataSourceProvider factory; anything else, such as a file path or content URI,
                // uses a DefaultDataSourceFactory with "video_play" as its user agent.
                if (path.startsWith("http")) {
                    DataSourceProvider provider = DataSourceProvider.INSTANCE;
                    Context applicationContext = this.context.getApplicationContext();
                    DataSource.Factory dataSourceFactory = provider.getDataSourceFactory(applicationContext);
                    sourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                } else {
                    Context applicationContext = this.context.getApplicationContext();
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(applicationContext, "video_play");
                    sourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                }

                ProgressiveMediaSource mediaSource = sourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(path)));
                if (this.exoPlayer != null) {
                    this.exoPlayer.setMediaSource(mediaSource);
                }

                if (this.exoPlayer != null) {
                    // prepare after setMediaSource starts loading, and setting play-when-ready
                    // makes playback begin as soon as enough data is buffered.
                    this.exoPlayer.prepare();
                }

                if (this.exoPlayer != null) {
                    this.exoPlayer.setPlayWhenReady(true);
                }

                return;
            }

            // Reached only when the context or the player is missing; exceptions from the setup
            // above are printed rather than thrown to the caller.
            com.blankj.utilcode.util.LogUtils.e("请初始化播放器");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void replay() {
        if (this.exoPlayer != null) {
            // Seeking to 0 and setting play-when-ready restarts the video, for example after it
            // has ended.
            this.exoPlayer.seekTo(0L);
        }

        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(true);
        }

    }

    public final void seekTo(long positionMs) {
        if (this.exoPlayer != null) {
            this.exoPlayer.seekTo(positionMs);
        }

    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(playWhenReady);
        }

    }
}
