package app.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import app.media.DataSourceProvider;
import app.media.ImageLoadUtils;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.home.TempApi;

import com.hjq.http.EasyLog;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模板预览
 */
public class TemplatePreviewAdapter extends BaseQuickAdapter<TempApi.TempData, BaseViewHolder> {

    /**
     * Keyed by layout position; only type 1 items get a player, so for other positions lookups
     * return null and pause, resume and release do nothing.
     */
    private final Map<Integer, ExoPlayer> players = new ConcurrentHashMap<>();

    /**
     * True until the first type 1 view attaches, then false from then on; it decides whether that
     * first player keeps playing.
     */
    private boolean smoothScrollPending = true;

    public TemplatePreviewAdapter() {
        super(R.layout.item_template_preview);
    }

    private ExoPlayer createPlayer(BaseViewHolder holder, String videoUrl) {
        StyledPlayerView playerView = holder.getView(R.id.player_view);
        // The application context keeps the player from holding the activity; decoder fallback
        // lets ExoPlayer try another decoder when the first one fails to initialise.
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(getContext().getApplicationContext())
                        .setEnableDecoderFallback(true);
        ExoPlayer player = new ExoPlayer.Builder(getContext().getApplicationContext()).setRenderersFactory(renderersFactory).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        holder.setGone(R.id.progress_bar, false);
                        holder.setGone(R.id.iv_cover, false);
                        EasyLog.print("TemplatePreviewAdapter", "STATE_BUFFERING position:" + holder.getLayoutPosition());
                        // The player is buffering (loading the content) and thereforecann not play immediately from its current position.This state typically occurs after a user-initiated seek,at the start of playback, or when rebuffering happens during playback
                        break;
                    case Player.STATE_ENDED:
                        // Seeking back to 0 and playing again on end makes every preview loop.
                        player.seekTo(0);
                        player.setPlayWhenReady(true);
                        // Both position and playWhenReady are maintained by the Player and can be read via getCurrentPosition and getPlayWhenReady respectively.
                        break;
                    case Player.STATE_IDLE:
                        // This is the initial state, the state when the player is stopped, and when playback failed. The player will hold only limited resources in this state. prepare() must be called to transition away from this state.
                        break;
                    case Player.STATE_READY:
                        holder.setGone(R.id.progress_bar, true);
                        holder.setGone(R.id.iv_cover, true);
                        EasyLog.print("TemplatePreviewAdapter", "STATE_READY position:" + holder.getLayoutPosition());
                        // is able to immediately play from its current  position. The player will be playing if getPlayWhenReady returns true, and paused otherwise.
                        break;
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // Called when the value returned from getPlayWhenReady changes. This indicates whether the player is ready to play when the state is READY.
            }


        });

        // Controls are hidden, so playback changes only through this adapter's pause and resume
        // calls.
        playerView.setUseController(false);
        playerView.setPlayer(player);
        // 设置媒体源
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(DataSourceProvider.INSTANCE.getDataSourceFactory(getContext().getApplicationContext()))
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
        player.setMediaSource(mediaSource);
        player.prepare();
        // Playback starts at once; onViewAttachedToWindow may pause it right after this returns.
        player.play();

        EasyLog.print("TemplatePreviewAdapter", "createPlayer position:" + holder.getLayoutPosition());
        return player;
    }


    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        EasyLog.print("TemplatePreviewAdapter", String.format(Locale.getDefault(), "View 加入屏幕 第%d页", position));
        if (getItem(position).getType() != 1) return;
        // Each attach builds a fresh player, since detaching releases the one at this position.
        ExoPlayer player = createPlayer(holder, getItem(position).getFile());
        players.put(position, player);
        EasyLog.print("TemplatePreviewAdapter", "onPause onViewAttachedToWindow position:" + position + ",fSmoothScroll：" + smoothScrollPending);

        // Only the very first type 1 attach, and only at a non-zero position, keeps playing; every
        // later attach, and position 0, starts paused until resumePlayer is called.
        if (position == 0 || !smoothScrollPending) {
            smoothScrollPending = false;
            pausePlayer(position);
        } else {
            smoothScrollPending = false;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TempApi.TempData item) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        // The cover shows on every bind and stays until the player reaches STATE_READY.
        ImageLoadUtils.loadPlain(getContext(), item.getCover(), ivCover);
        ivCover.setVisibility(View.VISIBLE);
    }

    public void releasePlayer(final int currentPosition) {
        ExoPlayer player = players.remove(currentPosition);
        if (player == null) return;
        EasyLog.print("TemplatePreviewAdapter", "onDestroy position:" + currentPosition);

        // A released player cannot be prepared again, so playback at this position needs a new
        // attach.
        player.stop();
        player.release();
    }

    public void pausePlayer(final int currentPosition) {
        ExoPlayer player = players.get(currentPosition);
        if (player == null) return;
        EasyLog.print("TemplatePreviewAdapter", "pause position:" + currentPosition);

        // Pausing keeps the current position and buffer, so resumePlayer continues from there.
        player.setPlayWhenReady(false);
    }

    public void resumePlayer(final int currentPosition) {
        ExoPlayer player = players.get(currentPosition);
        if (player == null) return;
        EasyLog.print("TemplatePreviewAdapter", "resumePlay position:" + currentPosition);

        player.setPlayWhenReady(true);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getLayoutPosition();
        EasyLog.print("TemplatePreviewAdapter", String.format(Locale.getDefault(), "View 离屏 第%d页", position));
        if (getItem(position).getType() != 1) return;
        releasePlayer(position);
    }


}
