/*
 * Wraps the browser_activity layout: a LinearLayout root holding a status hint layout, a progress
 * bar, a pull-to-refresh container and a browser view. inflate() builds the view tree and hands it
 * to bind(), which looks up each child by ID and returns a binding whose fields hold them, so
 * callers don't repeat findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renbemex.circle.R;
import com.renbemex.circle.widget.BrowserView;
import com.renbemex.circle.widget.StatusLayout;

public final class BrowserActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout hintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BrowserView browserView;

  private BrowserActivityBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout hintLayout,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BrowserView browserView) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.browserView = browserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when a lookup fails and the block is
    // left, the exception below can name exactly that view.
    int id;
    // Lookups run in a fixed order and stop at the first missing view; for example, if
    // pb_browser_progress is absent, the lookups after it never run and the message names that ID.
    missingId: {
      id = R.id.hl_browser_hint;
      StatusLayout hintLayout = (StatusLayout) rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.pb_browser_progress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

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

      return new BrowserActivityBinding((LinearLayout) rootView, hintLayout, progressBar,
          refreshLayout, browserView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
