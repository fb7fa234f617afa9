/*
 * Binds a layout whose root is itself the single ShapeTextView, so no child lookup is needed;
 * getRoot and textView refer to the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;

public final class ItemKeyFlexboxBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView textView;

  private ItemKeyFlexboxBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyFlexboxBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the id lookups used by the other bindings. A null
    // root fails here with the message rootView, and a root of another type fails at the cast
    // below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeTextView textView = (ShapeTextView) rootView;

    return new ItemKeyFlexboxBinding((ShapeTextView) rootView, textView);
  }

  @NonNull
  public static ItemKeyFlexboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_key_flexbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
