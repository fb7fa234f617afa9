/*
 * Binds fragment_user_worker, a ConstraintLayout root with one RecyclerView, keeping both as
 * fields so callers skip ID lookups. bind is the only factory, and it throws with the resource
 * name when the list is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class UserWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView userWorkerList;

  private UserWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView userWorkerList) {
    this.rootView = rootView;
    this.userWorkerList = userWorkerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. A true attachToParent then adds the
    // root, so the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWorkerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView userWorkerList = rootView.findViewById(R.id.rcv_user_worker);
      if (userWorkerList == null) {
        id = R.id.rcv_user_worker;
        break missingId;
      }

      // The root is cast only after the list is found, so a missing list is reported before a
      // wrong root type.
      return new UserWorkerBinding((ConstraintLayout) rootView, userWorkerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
