/*
 * Wraps the safe_dialog layout, a LinearLayout holding a countdown view, a code input and a phone
 * text. bind() looks up the three children by ID in that order and builds the binding only when
 * all exist; inflate() creates the view tree from the layout first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.CountdownView;

public final class SafeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatTextView phoneText;

  private SafeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countdownView, @NonNull AppCompatEditText codeEdit,
      @NonNull AppCompatTextView phoneText) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.codeEdit = codeEdit;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the LinearLayout root itself; it is added
    // to parent below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.safe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeDialogBinding bind(@NonNull View rootView) {
    // Holding the current ID outside the block lets the exception after it name whichever of
    // cv_safe_countdown, et_safe_code or tv_safe_phone was missing.
    int id;
    missingId: {
      id = R.id.cv_safe_countdown;
      CountdownView countdownView = (CountdownView) rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.et_safe_code;
      AppCompatEditText codeEdit = (AppCompatEditText) rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.tv_safe_phone;
      AppCompatTextView phoneText = (AppCompatTextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // three children were found.
      return new SafeDialogBinding((LinearLayout) rootView, countdownView, codeEdit, phoneText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
