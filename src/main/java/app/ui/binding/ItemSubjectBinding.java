/*
 * Binds the item_subject layout, a LinearLayoutCompat root with one ImageView whose id is
 * iv_subject. inflate creates the layout and hands the root to bind. bind requires that image and
 * otherwise throws a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

/**
 * ViewBinding for {@code R.layout.item_subject}
 */
public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView subjectIcon;

  private ItemSubjectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView subjectIcon) {
    this.rootView = rootView;
    this.subjectIcon = subjectIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call. The branch below attaches on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A single required view, so the labeled block holds one check before the constructor.
    missingId: {
      id = R.id.iv_subject;
      ImageView subjectIcon = (ImageView) rootView.findViewById(id);
      if (subjectIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new ItemSubjectBinding((LinearLayoutCompat) rootView, subjectIcon);
    }
    // getResourceName gives the full resource name of iv_subject for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
