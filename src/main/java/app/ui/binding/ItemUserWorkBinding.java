/*
 * Binds the item_user_work layout to its checkBox text view, work image and mask view, with the
 * root ShapeConstraintLayout exposed both as root and as workLayout. bind looks up three ids in
 * order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.renbemex.circle.R;

public final class ItemUserWorkBinding implements ViewBinding {

  @NonNull
  private final ShapeConstraintLayout root;

  /**
   * Typed as TextView though bound to R.id.checkBox; the layout must hold a TextView or subclass
   * under that id.
   */
  @NonNull
  public final TextView checkBox;

  @NonNull
  public final ShapeImageView workImage;

  /**
   * Same object as the root. It is taken from rootView rather than looked up, so it has no id
   * check.
   */
  @NonNull
  public final ShapeConstraintLayout workLayout;

  @NonNull
  public final ShapeView masks;

  private ItemUserWorkBinding(@NonNull ShapeConstraintLayout root, @NonNull TextView checkBox,
      @NonNull ShapeImageView workImage, @NonNull ShapeConstraintLayout workLayout,
      @NonNull ShapeView masks) {
    this.root = root;
    this.checkBox = checkBox;
    this.workImage = workImage;
    this.workLayout = workLayout;
    this.masks = masks;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserWorkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    missingId: {
      id = R.id.checkBox;
      TextView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_work;
      ShapeImageView workImage = rootView.findViewById(id);
      if (workImage == null) {
        break missingId;
      }

      // This cast sets no id, so if the root is of the wrong type a ClassCastException escapes
      // directly instead of the missing-id message. It runs between lookups, so that failure
      // happens before view_userworker_masks is checked.
      ShapeConstraintLayout workLayout = (ShapeConstraintLayout) rootView;

      id = R.id.view_userworker_masks;
      ShapeView masks = rootView.findViewById(id);
      if (masks == null) {
        break missingId;
      }

      return new ItemUserWorkBinding((ShapeConstraintLayout) rootView, checkBox, workImage,
          workLayout, masks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
