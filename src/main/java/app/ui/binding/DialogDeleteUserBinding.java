/*
 * Gives typed access to the R.layout.dialog_delete_user tree, a ShapeLinearLayout root with title,
 * content, left and right TextViews. inflate builds the tree and passes it to bind. bind walks the
 * ids textView16, tv_content, tv_left and tv_right in turn. It either constructs the binding or
 * throws for the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renbemex.circle.R;

public final class DialogDeleteUserBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout root;

  /**
   * Looked up under the id textView16, not under a title-named id.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private DialogDeleteUserBinding(@NonNull ShapeLinearLayout root,
      @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView leftText,
      @NonNull TextView rightText) {
    this.root = root;
    this.titleText = titleText;
    this.contentText = contentText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, not the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_delete_user, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteUserBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.textView16;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The root must itself be a ShapeLinearLayout; any other type throws ClassCastException
      // here.
      return new DialogDeleteUserBinding((ShapeLinearLayout) rootView, titleText, contentText,
          leftText, rightText);
    }
    // For example, if tv_left is missing, id is R.id.tv_left here and the tv_right lookup never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
