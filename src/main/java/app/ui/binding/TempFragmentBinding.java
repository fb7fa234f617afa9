/*
 * Wraps the fragment_temp layout, a ConstraintLayout holding a recycler list and a pull-to-refresh
 * container. bind() looks up the list and then the refresh layout by ID and builds the binding
 * only when both exist; inflate() creates the tree first.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renbemex.circle.R;

public final class TempFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TempFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView templateList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.templateList = templateList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate() return the ConstraintLayout root; addView
    // below attaches it only when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block leaves id at the failed lookup; if rcv_template is missing,
    // smartRefreshLayout is never looked up and the message names rcv_template.
    missingId: {
      id = R.id.rcv_template;
      RecyclerView templateList = (RecyclerView) rootView.findViewById(id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new TempFragmentBinding((ConstraintLayout) rootView, templateList, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
