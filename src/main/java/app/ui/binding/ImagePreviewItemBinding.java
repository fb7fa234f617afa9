/*
 * Binds R.layout.image_preview_item, whose whole tree is a single PhotoView. The binding therefore
 * has no child fields, and getRoot returns the PhotoView itself. inflate creates the view, and
 * bind only checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.renbemex.circle.R;

public final class ImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView root;

  private ImagePreviewItemBinding(@NonNull PhotoView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return root;
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id case; the only check is on rootView, reported
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ImagePreviewItemBinding((PhotoView) rootView);
  }
}
