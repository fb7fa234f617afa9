/*
 * Wraps the register_activity layout, a NestedScrollView holding a title, phone and code inputs, a
 * countdown view, two password inputs and a submit button. bind() looks up those seven views by ID
 * and, once all are found, stores them in public final fields; inflate() creates the tree and
 * calls bind(). A missing view aborts binding with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.CountdownView;
import com.renbemex.widget.view.PasswordEditText;
import com.renbemex.widget.view.RegexEditText;
import com.renbemex.widget.view.SubmitButton;

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SubmitButton commitButton;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final RegexEditText codeEdit;

  /**
   * password1Edit and password2Edit share a type, so they are told apart only by the IDs
   * et_register_password1 and et_register_password2 in bind().
   */
  @NonNull
  public final PasswordEditText password1Edit;

  @NonNull
  public final PasswordEditText password2Edit;

  @NonNull
  public final RegexEditText phoneEdit;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order follows the field order; because codeEdit and phoneEdit are both
   * RegexEditText, swapping them at the call site would still compile.
   */
  private RegisterActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull SubmitButton commitButton, @NonNull CountdownView countdownView,
      @NonNull RegexEditText codeEdit, @NonNull PasswordEditText password1Edit,
      @NonNull PasswordEditText password2Edit, @NonNull RegexEditText phoneEdit,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.countdownView = countdownView;
    this.codeEdit = codeEdit;
    this.password1Edit = password1Edit;
    this.password2Edit = password2Edit;
    this.phoneEdit = phoneEdit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but attach stays false here, so the returned view is the
    // NestedScrollView root and not the parent.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // id records the last ID tried, which is the one reported if its lookup returns null.
    int id;
    // The seven lookups stop at the first missing view; for example a layout lacking only
    // et_register_code fails on the third lookup, after the button and countdown were found.
    missingId: {
      id = R.id.btn_register_commit;
      SubmitButton commitButton = (SubmitButton) rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.cv_register_countdown;
      CountdownView countdownView = (CountdownView) rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.et_register_code;
      RegexEditText codeEdit = (RegexEditText) rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.et_register_password1;
      PasswordEditText password1Edit = (PasswordEditText) rootView.findViewById(id);
      if (password1Edit == null) {
        break missingId;
      }

      id = R.id.et_register_password2;
      PasswordEditText password2Edit = (PasswordEditText) rootView.findViewById(id);
      if (password2Edit == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      RegexEditText phoneEdit = (RegexEditText) rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after every child is found.
      return new RegisterActivityBinding((NestedScrollView) rootView, commitButton, countdownView,
          codeEdit, password1Edit, password2Edit, phoneEdit, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
