/*
 * Gives typed access to the phone reset form: a commit button, a countdown view, a code input and
 * a phone input, all under a LinearLayout root. inflate creates the phone_reset_activity layout
 * and passes the root to bind. bind looks up the four views in turn and throws, naming the id, at
 * the first one missing. Callers reach the form's views only through the returned holder's final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.CountdownView;
import com.renbemex.widget.view.RegexEditText;

/**
 * ViewBinding for {@code R.layout.phone_reset_activity}
 */
public final class PhoneResetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final RegexEditText phoneInput;

  private PhoneResetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton commitButton, @NonNull CountdownView countdownView,
      @NonNull AppCompatEditText codeInput, @NonNull RegexEditText phoneInput) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.countdownView = countdownView;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attachToParent adds the root below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_reset_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneResetActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of the lookups fixes which id is reported when more than one is absent. The
    // earliest missing one wins.
    missingId: {
      id = R.id.btn_phone_reset_commit;
      AppCompatButton commitButton = (AppCompatButton) rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.cv_phone_reset_countdown;
      // The countdown view must be a CountdownView. A view of another class under this id throws
      // ClassCastException instead of reaching the error path.
      CountdownView countdownView = (CountdownView) rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.et_phone_reset_code;
      AppCompatEditText codeInput = (AppCompatEditText) rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.et_phone_reset_phone;
      // The phone input is cast to RegexEditText while the code input is a plain
      // AppCompatEditText. Each id must carry the matching class.
      RegexEditText phoneInput = (RegexEditText) rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      // All four views were found. The root must be a LinearLayout for this cast.
      return new PhoneResetActivityBinding((LinearLayout) rootView, commitButton, countdownView,
          codeInput, phoneInput);
    }
    // The message is built from the id still held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
