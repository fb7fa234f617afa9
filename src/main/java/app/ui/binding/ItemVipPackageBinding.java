/*
 * Binds the item_vip_package layout into a holder of final fields; its FrameLayout root contains a
 * label image, an inner ShapeConstraintLayout and four text views. inflate creates the tree and
 * delegates to bind. bind resolves the six ids in order and either builds the holder or throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;

public final class ItemVipPackageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView vipLabel;

  /**
   * Bound to R.id.shapeConstraintLayout2, a child found by lookup, unlike the root FrameLayout.
   */
  @NonNull
  public final ShapeConstraintLayout vipLayout;

  /**
   * mainTitle, priceText and priceTitle are ShapeTextView while subtitleText is a plain TextView,
   * matching the types bind assigns each lookup to.
   */
  @NonNull
  public final ShapeTextView mainTitle;

  @NonNull
  public final ShapeTextView priceText;

  @NonNull
  public final ShapeTextView priceTitle;

  @NonNull
  public final TextView subtitleText;

  private ItemVipPackageBinding(@NonNull FrameLayout root, @NonNull ImageView vipLabel,
      @NonNull ShapeConstraintLayout vipLayout, @NonNull ShapeTextView mainTitle,
      @NonNull ShapeTextView priceText, @NonNull ShapeTextView priceTitle,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.vipLabel = vipLabel;
    this.vipLayout = vipLayout;
    this.mainTitle = mainTitle;
    this.priceText = priceText;
    this.priceTitle = priceTitle;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView; passing parent still lets the root's layout
    // params be generated for it.
    View root = inflater.inflate(R.layout.item_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPackageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // Example: if tv_vip_price is absent, vipLabel, vipLayout and mainTitle are found and the
    // break leaves id at R.id.tv_vip_price. The two later ids are not looked up.
    missingId: {
      id = R.id.iv_vip_label;
      ImageView vipLabel = rootView.findViewById(id);
      if (vipLabel == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout2;
      ShapeConstraintLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.tv_vip_maintitle;
      ShapeTextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      ShapeTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_title;
      ShapeTextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemVipPackageBinding((FrameLayout) rootView, vipLabel, vipLayout, mainTitle,
          priceText, priceTitle, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
