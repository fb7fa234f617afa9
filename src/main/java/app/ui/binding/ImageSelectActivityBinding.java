/*
 * Wraps R.layout.image_select_activity, a LinearLayout root containing a FloatActionButton, a
 * StatusLayout and a RecyclerView. inflate either leaves the new tree detached or adds it to the
 * given parent, then calls bind. bind fetches the three children by id and constructs the binding.
 * A missing child aborts with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.circle.widget.StatusLayout;
import com.renbemex.widget.view.FloatActionButton;

public final class ImageSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FloatActionButton floatButton;

  @NonNull
  public final StatusLayout hintLayout;

  @NonNull
  public final RecyclerView imageList;

  private ImageSelectActivityBinding(@NonNull LinearLayout root,
      @NonNull FloatActionButton floatButton, @NonNull StatusLayout hintLayout,
      @NonNull RecyclerView imageList) {
    this.root = root;
    this.floatButton = floatButton;
    this.hintLayout = hintLayout;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false makes the call return the
    // new root for bind.
    View root = inflater.inflate(R.layout.image_select_activity, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fab_image_select_floating;
      FloatActionButton floatButton = rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.hl_image_select_hint;
      // findViewById searches rootView and all its descendants, so the StatusLayout may sit at any
      // depth. A view of another type under this id throws ClassCastException.
      StatusLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.rv_image_select_list;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      return new ImageSelectActivityBinding((LinearLayout) rootView, floatButton, hintLayout,
          imageList);
    }
    // Reports the id of the first failed lookup, in the order floating button, hint layout, image
    // list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
