/*
 * Holds typed references to the nine child views of the dialog_make_more layout under its
 * ConstraintLayout root. Each inflate overload builds the layout and passes the root to bind. bind
 * resolves every child by id in a fixed order and throws on the first one missing. Successful
 * construction therefore guarantees that every non-null field belongs to the one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;

public final class DialogMakeMoreBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a ShapeTextView, so the cl_open_ad view must be of that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView clOpenAd;

  @NonNull
  public final ImageView imageView3;

  /**
   * Looked up as a ConstraintLayout, so the iv_buy_vip view must be a ConstraintLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout ivBuyVip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvBuyHint;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final ShapeTextView tvHot;

  @NonNull
  public final LinearLayout vBannerAdContainer;

  /**
   * Only bind calls this, after every lookup is non-null. Three TextViews, two ImageViews and two
   * ShapeTextViews share types, so argument order must match the field order or the wrong view
   * lands in a field without a compile error.
   */
  private DialogMakeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView clOpenAd, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout ivBuyVip, @NonNull ImageView ivClose, @NonNull TextView textView25,
      @NonNull TextView tvBuyHint, @NonNull TextView tvBuyTitle, @NonNull ShapeTextView tvHot,
      @NonNull LinearLayout vBannerAdContainer) {
    this.rootView = rootView;
    this.clOpenAd = clOpenAd;
    this.imageView3 = imageView3;
    this.ivBuyVip = ivBuyVip;
    this.ivClose = ivClose;
    this.textView25 = textView25;
    this.tvBuyHint = tvBuyHint;
    this.tvBuyTitle = tvBuyTitle;
    this.tvHot = tvHot;
    this.vBannerAdContainer = vBannerAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params from parent. addView then
    // attaches the root only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_make_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked from cl_open_ad to vBannerAdContainer, and the first null breaks out. If
    // iv_close and tv_hot are both absent, the message names iv_close.
    missingId: {
      id = R.id.cl_open_ad;
      ShapeTextView clOpenAd = rootView.findViewById(id);
      if (clOpenAd == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_buy_vip;
      ConstraintLayout ivBuyVip = rootView.findViewById(id);
      if (ivBuyVip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_buy_hint;
      TextView tvBuyHint = rootView.findViewById(id);
      if (tvBuyHint == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      TextView tvBuyTitle = rootView.findViewById(id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      ShapeTextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.vBannerAdContainer;
      LinearLayout vBannerAdContainer = rootView.findViewById(id);
      if (vBannerAdContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // all the lookups have passed.
      return new DialogMakeMoreBinding((ConstraintLayout) rootView, clOpenAd, imageView3, ivBuyVip,
          ivClose, textView25, tvBuyHint, tvBuyTitle, tvHot, vBannerAdContainer);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName expands
    // it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
