/*
 * Binds the layout_empty layout, whose ConstraintLayout root must contain a TextView with ID
 * textView6, exposed as emptyText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

/**
 * ViewBinding for {@code layout_empty.xml} layout resource.
 */
public final class EmptyLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView emptyText;

  private EmptyLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyText) {
    this.root = root;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // With only one required view no labeled block is needed. The lookup is checked inline, and a
    // missing textView6 throws NullPointerException carrying its resource name.
    int id = R.id.textView6;
    TextView emptyText = rootView.findViewById(id);
    if (emptyText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the check, so a root that is not a ConstraintLayout throws
    // ClassCastException only once the text view has been found.
    return new EmptyLayoutBinding((ConstraintLayout) rootView, emptyText);
  }
}
