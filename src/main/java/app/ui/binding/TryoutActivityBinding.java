/*
 * Binds the activity_tryout layout to its payment text, agreement checkbox and container, two
 * images, a StyledPlayerView, a title bar and a SpecialTextView. inflate produces the views from
 * activity_tryout and always passes them to bind, which resolves the eight IDs in order and
 * constructs the holder, or throws naming the first one not found. Because the fields are public
 * and final, callers use them directly after a single bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.renbemex.circle.R;
import com.renbemex.circle.widget.SpecialTextView;

public final class TryoutActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ShapeConstraintLayout clAgreement;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView ivCover;

  /**
   * Only the player view is stored here; the binding neither sets up nor releases anything for it.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SpecialTextView tvAgreement;

  /**
   * The parameter order is the order of the lookups in bind; the root comes first and must already
   * be cast to ConstraintLayout.
   */
  private TryoutActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull CheckBox cbAgreement,
      @NonNull ShapeConstraintLayout clAgreement, @NonNull ImageView imageView13,
      @NonNull ImageView ivCover, @NonNull StyledPlayerView playerView,
      @NonNull TitleBar titleBar, @NonNull SpecialTextView tvAgreement) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbAgreement = cbAgreement;
    this.clAgreement = clAgreement;
    this.imageView13 = imageView13;
    this.ivCover = ivCover;
    this.playerView = playerView;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root; if it attached, it
    // would return the parent instead and the cast in bind would see the wrong view.
    View root = inflater.inflate(R.layout.activity_tryout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryoutActivityBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup, so a break leaves it at the failing one; for
    // example, a missing player_view after five successful lookups yields a message naming
    // player_view.
    int id;
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      ShapeConstraintLayout clAgreement = rootView.findViewById(id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      // R.id.iv_cover is the same constant MediaItemBinding looks up, but findViewById searches
      // only under this root, so the two layouts do not interfere.
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      SpecialTextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each null lookup breaks out before this line
      // is reached.
      return new TryoutActivityBinding((ConstraintLayout) rootView, btnPay, cbAgreement, clAgreement,
          imageView13, ivCover, playerView, titleBar, tvAgreement);
    }
    // Only a break reaches this point; the resource name makes the message identify the layout ID
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
