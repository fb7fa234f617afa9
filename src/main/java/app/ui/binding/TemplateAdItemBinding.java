/*
 * Wraps the item_template_ad layout, whose root is a CardView exposed both through getRoot() and
 * as adCardView. bind() needs only one lookup, the ShapeFrameLayout under vExpressAdContainer, and
 * throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.renbemex.circle.R;

public final class TemplateAdItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView adCardView;

  @NonNull
  public final ShapeFrameLayout adContainer;

  private TemplateAdItemBinding(@NonNull CardView rootView, @NonNull CardView adCardView,
      @NonNull ShapeFrameLayout adContainer) {
    this.rootView = rootView;
    this.adCardView = adCardView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the CardView as the returned view; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_template_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAdItemBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that is not a CardView throws ClassCastException before
    // the container lookup.
    CardView adCardView = (CardView) rootView;

    ShapeFrameLayout adContainer = (ShapeFrameLayout) rootView.findViewById(R.id.vExpressAdContainer);
    // With a single lookup the ID is named directly in the message instead of being tracked
    // through a labeled block.
    if (adContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vExpressAdContainer)));
    }

    return new TemplateAdItemBinding((CardView) rootView, adCardView, adContainer);
  }
}
