/*
 * Connects the password_reset_activity layout, rooted in a LinearLayout, to a commit button and
 * two PasswordEditText inputs. Instances come only from inflate or bind, and both paths run the
 * lookups in bind, which returns a holder whose fields are all non-null or throws naming the first
 * absent ID. The fields are final, so a binding refers to one set of views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.PasswordEditText;

public final class PasswordResetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final PasswordEditText password1Input;

  @NonNull
  public final PasswordEditText password2Input;

  private PasswordResetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton commitButton, @NonNull PasswordEditText password1Input,
      @NonNull PasswordEditText password2Input) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.password1Input = password1Input;
    this.password2Input = password2Input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to generate LayoutParams from, so the layout_
    // attributes on the XML root are not applied until the view is added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_reset_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order commit button, first password, second password; when several are
      // absent, only the first in that order appears in the exception.
      id = R.id.btn_password_reset_commit;
      AppCompatButton commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.et_password_reset_password1;
      PasswordEditText password1Input = rootView.findViewById(id);
      if (password1Input == null) {
        break missingId;
      }

      id = R.id.et_password_reset_password2;
      PasswordEditText password2Input = rootView.findViewById(id);
      if (password2Input == null) {
        break missingId;
      }

      // The root must be the LinearLayout declared in password_reset_activity; passing a different
      // view fails at this cast with a ClassCastException.
      return new PasswordResetActivityBinding((LinearLayout) rootView, commitButton, password1Input,
          password2Input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
