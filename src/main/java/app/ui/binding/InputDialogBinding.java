/*
 * Binds the input_dialog layout, whose root view is itself the RegexEditText. No id lookup is
 * made: bind casts the root and stores that one object as both rootView and inputText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.RegexEditText;

public final class InputDialogBinding implements ViewBinding {

  @NonNull
  private final RegexEditText rootView;

  @NonNull
  public final RegexEditText inputText;

  private InputDialogBinding(@NonNull RegexEditText rootView, @NonNull RegexEditText inputText) {
    this.rootView = rootView;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public RegexEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // With no child lookup there is no id to report, so a null root is named by its parameter
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException. On success, getRoot() and inputText
    // return the same object.
    RegexEditText inputText = (RegexEditText) rootView;

    return new InputDialogBinding((RegexEditText) rootView, inputText);
  }
}
