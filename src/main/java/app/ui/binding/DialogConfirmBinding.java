/*
 * Binds the R.layout.dialog_confirm tree: a ShapeConstraintLayout root with four TextViews for
 * content, left, right and tip text. The inflate overloads build the tree and call bind. bind
 * checks the four ids in that order and returns a binding only when each is present, so every
 * public field is non-null once constructed.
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
import com.renbemex.circle.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView tipText;

  private DialogConfirmBinding(@NonNull ShapeConstraintLayout root,
      @NonNull TextView contentText, @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull TextView tipText) {
    this.root = root;
    this.contentText = contentText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root itself; the optional
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast requires the layout root to be a
      // ShapeConstraintLayout.
      return new DialogConfirmBinding((ShapeConstraintLayout) rootView, contentText, leftText,
          rightText, tipText);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_right is
    // absent, the message names R.id.tv_right and tv_tip is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
