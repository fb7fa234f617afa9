/*
 * Turns the subscription screen's layout into typed, non-null view references. inflate and
 * inflateAndAttach inflate the layout resource and hand its root to bind. bind looks up every
 * required child by id and builds the object through the private constructor only once all of them
 * are found. If any lookup returns null, bind stops there and throws a NullPointerException naming
 * that resource, so a partly filled instance is never returned. The references are final after
 * construction, and getRoot gives back the same LinearLayout that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;

/**
 * Holds one public final field per looked-up view, declared in the same order that bind checks
 * them; the root stays private and is reached through getRoot.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout clNoSub;

  @NonNull
  public final ShapeConstraintLayout clSub;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references, so changing it affects those views together.
   */
  @NonNull
  public final Group groupSub3;

  /**
   * This class only hands out the reference found by id; it sets no adapter or layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSub1;

  @NonNull
  public final TextView tvSub2;

  @NonNull
  public final TextView tvSub3;

  @NonNull
  public final TextView tvSubAuth;

  @NonNull
  public final ShapeTextView tvSubAuthHint;

  @NonNull
  public final TextView tvSubCycle;

  @NonNull
  public final TextView tvSubCycleHint;

  @NonNull
  public final TextView tvSubDate;

  @NonNull
  public final TextView tvSubDateHint;

  @NonNull
  public final TextView tvSubFrom;

  @NonNull
  public final TextView tvSubFromHint;

  @NonNull
  public final TextView tvSubPrice;

  @NonNull
  public final TextView tvSubPriceHint;

  @NonNull
  public final ShapeTextView tvSubStatus;

  @NonNull
  public final TextView tvSubTitle3;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check;
   * the constructor just stores them.
   */
  private ActivitySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnPay,
      @NonNull ConstraintLayout clNoSub, @NonNull ShapeConstraintLayout clSub,
      @NonNull Group groupSub3, @NonNull RecyclerView rvRights, @NonNull TextView textView28,
      @NonNull TextView textView31, @NonNull TextView textView33, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView textView42, @NonNull TitleBar titleBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvSub1, @NonNull TextView tvSub2, @NonNull TextView tvSub3,
      @NonNull TextView tvSubAuth, @NonNull ShapeTextView tvSubAuthHint,
      @NonNull TextView tvSubCycle, @NonNull TextView tvSubCycleHint, @NonNull TextView tvSubDate,
      @NonNull TextView tvSubDateHint, @NonNull TextView tvSubFrom,
      @NonNull TextView tvSubFromHint, @NonNull TextView tvSubPrice,
      @NonNull TextView tvSubPriceHint, @NonNull ShapeTextView tvSubStatus,
      @NonNull TextView tvSubTitle3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.clNoSub = clNoSub;
    this.clSub = clSub;
    this.groupSub3 = groupSub3;
    this.rvRights = rvRights;
    this.textView28 = textView28;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView42 = textView42;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
    this.tvSub3 = tvSub3;
    this.tvSubAuth = tvSubAuth;
    this.tvSubAuthHint = tvSubAuthHint;
    this.tvSubCycle = tvSubCycle;
    this.tvSubCycleHint = tvSubCycleHint;
    this.tvSubDate = tvSubDate;
    this.tvSubDateHint = tvSubDateHint;
    this.tvSubFrom = tvSubFrom;
    this.tvSubFromHint = tvSubFromHint;
    this.tvSubPrice = tvSubPrice;
    this.tvSubPriceHint = tvSubPriceHint;
    this.tvSubStatus = tvSubStatus;
    this.tvSubTitle3 = tvSubTitle3;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent from the root's
    // layout attributes without attaching it. Attaching is done separately so that bind always
    // receives the inflated root and not the parent.
    View rootView = inflater.inflate(R.layout.activity_subscription, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Binding runs after attaching, so if a required view is absent, the root is already in parent
    // when bind throws.
    return bind(rootView);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the block is left with id still
    // set to that failing id, which the code after the block turns into a name for the error.
    int id;
    // Each break missingId jumps past the return at the end of this block, so reaching the code
    // after it means a view was absent. Lookups run in field order and the first absent one is
    // reported: if both tv_sub_1 and tv_sub_price are absent, only tv_sub_1 appears in the
    // message.
    missingId: {
      id = R.id.btn_cancel;
      // findViewById searches the root itself and all its descendants, so a matching id anywhere
      // in the tree satisfies the check.
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cl_no_sub;
      ConstraintLayout clNoSub = rootView.findViewById(id);
      if (clNoSub == null) {
        break missingId;
      }

      id = R.id.cl_sub;
      ShapeConstraintLayout clSub = rootView.findViewById(id);
      if (clSub == null) {
        break missingId;
      }

      id = R.id.group_sub_3;
      Group groupSub3 = rootView.findViewById(id);
      if (groupSub3 == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView rvRights = rootView.findViewById(id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_sub_1;
      TextView tvSub1 = rootView.findViewById(id);
      if (tvSub1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_2;
      TextView tvSub2 = rootView.findViewById(id);
      if (tvSub2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_3;
      TextView tvSub3 = rootView.findViewById(id);
      if (tvSub3 == null) {
        break missingId;
      }

      id = R.id.tv_sub_auth;
      TextView tvSubAuth = rootView.findViewById(id);
      if (tvSubAuth == null) {
        break missingId;
      }

      id = R.id.tv_sub_auth_hint;
      ShapeTextView tvSubAuthHint = rootView.findViewById(id);
      if (tvSubAuthHint == null) {
        break missingId;
      }

      id = R.id.tv_sub_cycle;
      TextView tvSubCycle = rootView.findViewById(id);
      if (tvSubCycle == null) {
        break missingId;
      }

      id = R.id.tv_sub_cycle_hint;
      TextView tvSubCycleHint = rootView.findViewById(id);
      if (tvSubCycleHint == null) {
        break missingId;
      }

      id = R.id.tv_sub_date;
      TextView tvSubDate = rootView.findViewById(id);
      if (tvSubDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_date_hint;
      TextView tvSubDateHint = rootView.findViewById(id);
      if (tvSubDateHint == null) {
        break missingId;
      }

      id = R.id.tv_sub_from;
      TextView tvSubFrom = rootView.findViewById(id);
      if (tvSubFrom == null) {
        break missingId;
      }

      id = R.id.tv_sub_from_hint;
      TextView tvSubFromHint = rootView.findViewById(id);
      if (tvSubFromHint == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      TextView tvSubPrice = rootView.findViewById(id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_price_hint;
      TextView tvSubPriceHint = rootView.findViewById(id);
      if (tvSubPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_sub_status;
      ShapeTextView tvSubStatus = rootView.findViewById(id);
      if (tvSubStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_3;
      TextView tvSubTitle3 = rootView.findViewById(id);
      if (tvSubTitle3 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The root is cast to LinearLayout only here, so
      // a root of another type fails with a ClassCastException after every search has already run.
      return new ActivitySubscriptionBinding((LinearLayout) rootView, btnCancel, btnPay, clNoSub,
          clSub, groupSub3, rvRights, textView28, textView31, textView33, textView34, textView35,
          textView36, textView37, textView42, titleBar, tvAgreement, tvSub1, tvSub2, tvSub3,
          tvSubAuth, tvSubAuthHint, tvSubCycle, tvSubCycleHint, tvSubDate, tvSubDateHint, tvSubFrom,
          tvSubFromHint, tvSubPrice, tvSubPriceHint, tvSubStatus, tvSubTitle3);
    }
    // getResourceName turns the numeric id into its full resource name, ending in the entry such
    // as btn_cancel, so the message points at the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns LinearLayout rather than View, narrowing the ViewBinding return type so callers get
   * the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
