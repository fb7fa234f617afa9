/*
 * Wraps the browser_fragment layout, whose root is a StatusLayout that also serves as the hint
 * layout, so hintLayout and getRoot() return the same instance. bind() finds the refresh container
 * and browser view under that root and fails on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renbemex.circle.R;
import com.renbemex.circle.widget.BrowserView;
import com.renbemex.circle.widget.StatusLayout;

public final class BrowserFragmentBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final StatusLayout hintLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BrowserView browserView;

  private BrowserFragmentBinding(@NonNull StatusLayout rootView, @NonNull StatusLayout hintLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BrowserView browserView) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.refreshLayout = refreshLayout;
    this.browserView = browserView;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root;
    // attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.browser_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups can fail here, since the hint layout comes from casting the root, which
    // throws ClassCastException instead if the root is not a StatusLayout.
    missingId: {
      // The root view itself is the hint layout.
      StatusLayout hintLayout = (StatusLayout) rootView;

      id = R.id.sl_browser_refresh;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.wv_browser_view;
      BrowserView browserView = (BrowserView) rootView.findViewById(id);
      if (browserView == null) {
        break missingId;
      }

      // rootView is cast again here, to the same StatusLayout object already held by hintLayout.
      return new BrowserFragmentBinding((StatusLayout) rootView, hintLayout, refreshLayout, browserView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
