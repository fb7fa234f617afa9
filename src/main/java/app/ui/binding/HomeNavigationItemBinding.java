/*
 * Binds the home_navigation_item layout, a LinearLayout root holding an icon and a title, and
 * hands the two views to the private constructor through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;

public final class HomeNavigationItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final ShapeTextView navigationTitle;

  private HomeNavigationItemBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView navigationIcon, @NonNull ShapeTextView navigationTitle) {
    this.root = root;
    this.navigationIcon = navigationIcon;
    this.navigationTitle = navigationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the parent, when given, only supplies layout params.
    // With attachToParent true, a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.home_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavigationItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // Lookups stop at the first null. A missing icon means the title is never searched and the
    // exception names iv_home_navigation_icon.
    missingId: {
      id = R.id.iv_home_navigation_icon;
      AppCompatImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_navigation_title;
      ShapeTextView navigationTitle = rootView.findViewById(id);
      if (navigationTitle == null) {
        break missingId;
      }

      // Reached only with both views found; the cast requires the root to be a LinearLayout.
      return new HomeNavigationItemBinding((LinearLayout) rootView, navigationIcon, navigationTitle
      );
    }
    // The numeric id is turned into its full resource name so the message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
