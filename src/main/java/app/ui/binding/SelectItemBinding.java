/*
 * Binds select_item, a LinearLayout row with an AppCompatCheckBox and an AppCompatTextView. bind
 * looks up the checkbox first, then the text, and throws naming the first ID it cannot find. Both
 * inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class SelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from tv_select_checkbox. The view there must be an AppCompatCheckBox, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView textView;

  private SelectItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row, passing the list as parent with attach false gives the row the parent's
    // layout params without adding it. Passing true adds it through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      AppCompatCheckBox checkBox = rootView.findViewById(R.id.tv_select_checkbox);
      if (checkBox == null) {
        id = R.id.tv_select_checkbox;
        break missingId;
      }

      AppCompatTextView textView = rootView.findViewById(R.id.tv_select_text);
      if (textView == null) {
        id = R.id.tv_select_text;
        break missingId;
      }

      return new SelectItemBinding((LinearLayout) rootView, checkBox, textView);
    }
    // Reached only when a lookup failed; id then holds the first missing ID, either the checkbox
    // or the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
