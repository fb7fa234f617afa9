/*
 * Binds the dialog_tryout layout to a pay text, a close control, a step list, agreement and tips
 * texts and a title. Either inflate overload inflates dialog_tryout and calls bind, which looks up
 * the six IDs in order and returns a holder only when all six exist; the first missing ID stops
 * the lookups and is named in the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class TryoutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  /**
   * Typed as TextView because bind finds it as one; a view under iv_close that is not a TextView
   * makes that assignment fail with a ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAutoTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches both the field order and the lookup order in bind.
   */
  private TryoutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull TextView ivClose, @NonNull RecyclerView rvStep, @NonNull TextView tvAgreement,
      @NonNull TextView tvAutoTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.rvStep = rvStep;
    this.tvAgreement = tvAgreement;
    this.tvAutoTips = tvAutoTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View the dialog's own ConstraintLayout root,
    // which bind requires; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tryout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryoutDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception message names the failure; with btn_pay and
    // iv_close present but rv_step missing, the message names rv_step and the later three IDs are
    // never tried.
    int id;
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = rootView.findViewById(id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_auto_tips;
      TextView tvAutoTips = rootView.findViewById(id);
      if (tvAutoTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeeded, so a root that is not a
      // ConstraintLayout is reported as a ClassCastException, not as a missing view.
      return new TryoutDialogBinding((ConstraintLayout) rootView, btnPay, ivClose, rvStep,
          tvAgreement, tvAutoTips, tvTitle);
    }
    // The resource name turns the numeric ID into readable text for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
