/*
 * Maps the layout_video_player tree onto typed fields, including one ENDownloadView and one
 * ENPlayView from the enviews library alongside platform widgets. The inflate overloads build the
 * tree and pass its root to bind, and bind can also be called directly on an existing tree. Bind
 * resolves fifteen children by ID in a fixed order and throws a NullPointerException naming the
 * first absent ID. An instance therefore exists only when every field is non-null, and getRoot
 * returns the RelativeLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

/** 视频播放布局 */
public final class VideoPlayerBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView backIv;

  @NonNull public final ImageView backTinyIv;

  @NonNull public final TextView currentTv;

  @NonNull public final ImageView fullscreenIv;

  @NonNull public final LinearLayout layoutBottom;

  @NonNull public final LinearLayout layoutTop;

  /**
   * Found under the loading ID; the generic findViewById result is cast to ENDownloadView on
   * assignment in bind, so a different view type under that ID throws ClassCastException.
   */
  @NonNull public final ENDownloadView loadingView;

  @NonNull public final ImageView lockScreenIv;

  @NonNull public final SeekBar progressSeekBar;

  @NonNull public final ImageView smallCloseIv;

  /**
   * Found under the start ID; as with loadingView, a view of another type there fails the cast in
   * bind.
   */
  @NonNull public final ENPlayView startView;

  @NonNull public final RelativeLayout surfaceContainer;

  @NonNull public final RelativeLayout thumbLayout;

  @NonNull public final TextView titleTv;

  @NonNull public final TextView totalTv;

  /**
   * Private so that only bind, once all fifteen lookups have succeeded, can create an instance.
   */
  private VideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
                             @NonNull ImageView backTinyIv, @NonNull TextView currentTv,
                             @NonNull ImageView fullscreenIv, @NonNull LinearLayout layoutBottom,
                             @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loadingView,
                             @NonNull ImageView lockScreenIv, @NonNull SeekBar progressSeekBar,
                             @NonNull ImageView smallCloseIv, @NonNull ENPlayView startView,
                             @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumbLayout,
                             @NonNull TextView titleTv, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backTinyIv = backTinyIv;
    this.currentTv = currentTv;
    this.fullscreenIv = fullscreenIv;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loadingView = loadingView;
    this.lockScreenIv = lockScreenIv;
    this.progressSeekBar = progressSeekBar;
    this.smallCloseIv = smallCloseIv;
    this.startView = startView;
    this.surfaceContainer = surfaceContainer;
    this.thumbLayout = thumbLayout;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive the root's layout params; attachToRoot is false because
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.layout_video_player, parent, false);
    if (attachToParent) {
      // Attaching precedes bind, so a missing child throws after the root is already in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, with id holding the
    // ID that was being looked up.
    missingId: {
      // The back lookup comes first, so a tree missing both back and total reports only back.
      id = R.id.back;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTinyIv = rootView.findViewById(id);
      if (backTinyIv == null) {
        break missingId;
      }

      id = R.id.current;
      TextView currentTv = rootView.findViewById(id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreenIv = rootView.findViewById(id);
      if (fullscreenIv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreenIv = rootView.findViewById(id);
      if (lockScreenIv == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallCloseIv = rootView.findViewById(id);
      if (smallCloseIv == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; another root type throws
      // ClassCastException here after every child was found.
      return new VideoPlayerBinding((RelativeLayout) rootView, backIv, backTinyIv, currentTv,
              fullscreenIv, layoutBottom, layoutTop, loadingView, lockScreenIv, progressSeekBar,
              smallCloseIv, startView, surfaceContainer, thumbLayout, titleTv, totalTv);
    }
    // getResourceName yields package:type/entry, so a missing progress bar produces "Missing
    // required view with ID: <package>:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
