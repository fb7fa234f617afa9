/*
 * Binds status_fragment, whose FrameLayout root holds a SmartRefreshLayout and a WrapRecyclerView
 * with the IDs rl_status_refresh and rv_status_list. inflate creates the tree, and bind looks up
 * both views before building the holder. If either is missing, it throws NullPointerException with
 * the resource name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renbemex.circle.R;
import com.renbemex.widget.layout.WrapRecyclerView;

/**
 * ViewBinding for {@code status_fragment.xml} layout resource.
 */
public final class StatusFragmentBinding implements ViewBinding {

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WrapRecyclerView statusList;

  private StatusFragmentBinding(@NonNull FrameLayout root,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull WrapRecyclerView statusList) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.statusList = statusList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the FrameLayout root. Attaching is done
    // separately, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // rv_status_list is checked second, so it is reported as missing only when the refresh layout
    // was found. The lookup searches the whole subtree, so the list may sit inside the refresh
    // layout.
    missingId: {
      id = R.id.rl_status_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      WrapRecyclerView statusList = rootView.findViewById(id);
      if (statusList == null) {
        break missingId;
      }

      return new StatusFragmentBinding((FrameLayout) rootView, refreshLayout, statusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
