/*
 * Binds the home_fragment layout to seven typed child views under a CoordinatorLayout root.
 * inflate produces the tree, optionally adds it to a parent, then calls bind. bind resolves the
 * ids in a fixed order and passes the views to the private constructor. Binding either succeeds
 * with all seven fields set or throws a NullPointerException naming the first id not found; no
 * partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.circle.widget.XCollapsingToolbarLayout;
import com.renbemex.widget.layout.NestedViewPager;

public final class HomeFragmentBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout root;

  /**
   * Field names differ from their ids: collapsingToolbar is ctl_home_bar, tabList is rv_home_tab,
   * toolbar is tb_home_title and pager is vp_home_pager.
   */
  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final NestedViewPager pager;

  private HomeFragmentBinding(@NonNull CoordinatorLayout root,
      @NonNull XCollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView searchIcon,
      @NonNull RecyclerView tabList, @NonNull Toolbar toolbar, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView hintText, @NonNull NestedViewPager pager) {
    this.root = root;
    this.collapsingToolbar = collapsingToolbar;
    this.searchIcon = searchIcon;
    this.tabList = tabList;
    this.toolbar = toolbar;
    this.addressText = addressText;
    this.hintText = hintText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and no parent supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the explicit addView below. bind still runs after that
    // addView and may throw with the root already attached.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // A break skips the return and jumps to the throw with id left at the failed lookup. If only
    // tv_home_hint were absent, the five earlier views would be found and id would equal
    // R.id.tv_home_hint. vp_home_pager would then never be looked up.
    missingId: {
      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      AppCompatImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.rv_home_tab;
      RecyclerView tabList = rootView.findViewById(id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_home_address;
      AppCompatTextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_home_hint;
      AppCompatTextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NestedViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new HomeFragmentBinding((CoordinatorLayout) rootView, collapsingToolbar, searchIcon,
          tabList, toolbar, addressText, hintText, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
