/*
 * Holds the root LinearLayout of the dialog_activity layout and nineteen AppCompatButton fields,
 * one for each button ID the layout must contain. A caller goes through either inflate overload,
 * which builds the tree and hands it to bind. bind resolves each button in a fixed order and
 * constructs the holder only after every lookup succeeds. The holder keeps no other state: its
 * fields are final and set once in the private constructor, so a binding refers to the same views
 * for its whole life.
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

/**
 * ViewBinding for {@code dialog_activity.xml} layout resource.
 */
public final class DialogActivityBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton addressButton;

  @NonNull
  public final AppCompatButton bottomMenuButton;

  @NonNull
  public final AppCompatButton centerMenuButton;

  @NonNull
  public final AppCompatButton customButton;

  @NonNull
  public final AppCompatButton dateButton;

  @NonNull
  public final AppCompatButton failToastButton;

  @NonNull
  public final AppCompatButton inputButton;

  @NonNull
  public final AppCompatButton messageButton;

  @NonNull
  public final AppCompatButton moreSelectButton;

  @NonNull
  public final AppCompatButton multiButton;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final AppCompatButton safeButton;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton singleSelectButton;

  @NonNull
  public final AppCompatButton succeedToastButton;

  @NonNull
  public final AppCompatButton timeButton;

  @NonNull
  public final AppCompatButton updateButton;

  @NonNull
  public final AppCompatButton waitButton;

  @NonNull
  public final AppCompatButton warnToastButton;

  /**
   * Private so that only bind creates instances, which means every field has passed its null check
   * before it is stored.
   */
  private DialogActivityBinding(@NonNull LinearLayout root, @NonNull AppCompatButton addressButton,
      @NonNull AppCompatButton bottomMenuButton, @NonNull AppCompatButton centerMenuButton,
      @NonNull AppCompatButton customButton, @NonNull AppCompatButton dateButton,
      @NonNull AppCompatButton failToastButton, @NonNull AppCompatButton inputButton,
      @NonNull AppCompatButton messageButton, @NonNull AppCompatButton moreSelectButton,
      @NonNull AppCompatButton multiButton, @NonNull AppCompatButton payButton,
      @NonNull AppCompatButton safeButton, @NonNull AppCompatButton shareButton,
      @NonNull AppCompatButton singleSelectButton, @NonNull AppCompatButton succeedToastButton,
      @NonNull AppCompatButton timeButton, @NonNull AppCompatButton updateButton,
      @NonNull AppCompatButton waitButton, @NonNull AppCompatButton warnToastButton) {
    this.root = root;
    this.addressButton = addressButton;
    this.bottomMenuButton = bottomMenuButton;
    this.centerMenuButton = centerMenuButton;
    this.customButton = customButton;
    this.dateButton = dateButton;
    this.failToastButton = failToastButton;
    this.inputButton = inputButton;
    this.messageButton = messageButton;
    this.moreSelectButton = moreSelectButton;
    this.multiButton = multiButton;
    this.payButton = payButton;
    this.safeButton = safeButton;
    this.shareButton = shareButton;
    this.singleSelectButton = singleSelectButton;
    this.succeedToastButton = succeedToastButton;
    this.timeButton = timeButton;
    this.updateButton = updateButton;
    this.waitButton = waitButton;
    this.warnToastButton = warnToastButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Takes no parent, so the view gets no layout params from a container and is not attached; the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view the
    // layout root itself. If the inflater attached it, inflate would return the parent instead and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    // parent is @Nullable but is dereferenced here, so passing true for attachToParent requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    int id;
    // If btn_dialog_pay is missing, the ten lookups before it succeed and break leaves the block
    // with id equal to R.id.btn_dialog_pay, so the exception names that resource. Later buttons
    // are not checked, so only the first missing ID is reported.
    missingId: {
      // findViewById searches rootView and all its descendants, so the buttons may be nested at
      // any depth below the root.
      id = R.id.btn_dialog_address;
      AppCompatButton addressButton = rootView.findViewById(id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_bottom_menu;
      AppCompatButton bottomMenuButton = rootView.findViewById(id);
      if (bottomMenuButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_center_menu;
      AppCompatButton centerMenuButton = rootView.findViewById(id);
      if (centerMenuButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_custom;
      AppCompatButton customButton = rootView.findViewById(id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date;
      AppCompatButton dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_fail_toast;
      AppCompatButton failToastButton = rootView.findViewById(id);
      if (failToastButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_input;
      AppCompatButton inputButton = rootView.findViewById(id);
      if (inputButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_message;
      AppCompatButton messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_more_select;
      AppCompatButton moreSelectButton = rootView.findViewById(id);
      if (moreSelectButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_multi;
      AppCompatButton multiButton = rootView.findViewById(id);
      if (multiButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_pay;
      AppCompatButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_safe;
      AppCompatButton safeButton = rootView.findViewById(id);
      if (safeButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_share;
      AppCompatButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_single_select;
      AppCompatButton singleSelectButton = rootView.findViewById(id);
      if (singleSelectButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_succeed_toast;
      AppCompatButton succeedToastButton = rootView.findViewById(id);
      if (succeedToastButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_time;
      AppCompatButton timeButton = rootView.findViewById(id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_update;
      AppCompatButton updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_wait;
      AppCompatButton waitButton = rootView.findViewById(id);
      if (waitButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_warn_toast;
      AppCompatButton warnToastButton = rootView.findViewById(id);
      if (warnToastButton == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups succeed. A layout whose root is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-ID exception.
      return new DialogActivityBinding((LinearLayout) rootView, addressButton, bottomMenuButton,
          centerMenuButton, customButton, dateButton, failToastButton, inputButton, messageButton,
          moreSelectButton, multiButton, payButton, safeButton, shareButton, singleSelectButton,
          succeedToastButton, timeButton, updateButton, waitButton, warnToastButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
