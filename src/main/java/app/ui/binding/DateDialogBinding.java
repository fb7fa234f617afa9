/*
 * Wraps the date_dialog layout so callers can reach its three RecyclerView fields directly instead
 * of looking them up again. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each list by ID and builds the holder only when all three exist. A missing list
 * raises NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

/**
 * ViewBinding for {@code date_dialog.xml} layout resource.
 */
public final class DateDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final RecyclerView yearList;

  private DateDialogBinding(@NonNull LinearLayout root, @NonNull RecyclerView dayList,
      @NonNull RecyclerView monthList, @NonNull RecyclerView yearList) {
    this.root = root;
    this.dayList = dayList;
    this.monthList = monthList;
    this.yearList = yearList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout params from it. attachToRoot stays
    // false and attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the message below names the first missing view. For example, if rv_date_month is absent,
    // id is R.id.rv_date_month and the message ends with that resource name in package:id/entry
    // form.
    missingId: {
      id = R.id.rv_date_day;
      RecyclerView dayList = rootView.findViewById(id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.rv_date_month;
      RecyclerView monthList = rootView.findViewById(id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.rv_date_year;
      RecyclerView yearList = rootView.findViewById(id);
      if (yearList == null) {
        break missingId;
      }

      return new DateDialogBinding((LinearLayout) rootView, dayList, monthList, yearList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
