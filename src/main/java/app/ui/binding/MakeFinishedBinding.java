/*
 * Binds activity_make_finished, a layout with a ConstraintLayout root and nine required children:
 * a GPUImageView, two ImageViews, a LinearLayoutCompat, an ExoPlayer StyledPlayerView, a
 * GPUPlayerView, a TitleBar and two TextViews. inflate builds the tree, and bind resolves every
 * child by ID in a fixed order. It creates the holder only when all children are present and
 * otherwise throws NullPointerException carrying the resource name of the first missing ID. The
 * fields are final and public, so callers use them directly after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daasuu.gpuv.player.GPUPlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.bar.TitleBar;
import com.renbemex.circle.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * ViewBinding for {@code activity_make_finished.xml} layout resource.
 */
public final class MakeFinishedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GPUImageView filterView;

  @NonNull
  public final ImageView defaultView;

  @NonNull
  public final ImageView vipTipsView;

  @NonNull
  public final LinearLayoutCompat shareTiktokLayout;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final GPUPlayerView filterPlayerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView shareTiktokText;

  /**
   * The parameter order must match the argument order in bind. Several parameters share a type
   * (two ImageView, two TextView), so swapping them would still compile and would quietly bind the
   * wrong view.
   */
  private MakeFinishedBinding(@NonNull ConstraintLayout root, @NonNull GPUImageView filterView,
      @NonNull ImageView defaultView, @NonNull ImageView vipTipsView,
      @NonNull LinearLayoutCompat shareTiktokLayout, @NonNull StyledPlayerView playerView,
      @NonNull GPUPlayerView filterPlayerView, @NonNull TitleBar titleBar,
      @NonNull TextView downloadText, @NonNull TextView shareTiktokText) {
    this.root = root;
    this.filterView = filterView;
    this.defaultView = defaultView;
    this.vipTipsView = vipTipsView;
    this.shareTiktokLayout = shareTiktokLayout;
    this.playerView = playerView;
    this.filterPlayerView = filterPlayerView;
    this.titleBar = titleBar;
    this.downloadText = downloadText;
    this.shareTiktokText = shareTiktokText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MakeFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own ConstraintLayout,
    // which is what bind casts. Attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_make_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeFinishedBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only pv_filter is absent, five lookups succeed, the sixth fails, and the
    // thrown message names pv_filter. titleBar and the two text views are then never looked up.
    missingId: {
      // Library view types such as GPUImageView, StyledPlayerView, GPUPlayerView and TitleBar must
      // match the classes declared in the layout. findViewById casts to the variable's type, and a
      // mismatch throws ClassCastException.
      id = R.id.giv_filter;
      GPUImageView filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.iv_default_view;
      ImageView defaultView = rootView.findViewById(id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.iv_vip_tips;
      ImageView vipTipsView = rootView.findViewById(id);
      if (vipTipsView == null) {
        break missingId;
      }

      id = R.id.ll_share_2_tiktok;
      LinearLayoutCompat shareTiktokLayout = rootView.findViewById(id);
      if (shareTiktokLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.pv_filter;
      GPUPlayerView filterPlayerView = rootView.findViewById(id);
      if (filterPlayerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tv_share_2_tiktok;
      TextView shareTiktokText = rootView.findViewById(id);
      if (shareTiktokText == null) {
        break missingId;
      }

      return new MakeFinishedBinding((ConstraintLayout) rootView, filterView, defaultView,
          vipTipsView, shareTiktokLayout, playerView, filterPlayerView, titleBar, downloadText,
          shareTiktokText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
