/*
 * Wraps the fragment_play layout, a ConstraintLayout root holding an app bar, a coordinator
 * layout, a collapsing toolbar, toolbar icons and texts, a banner pager, two recycler lists, a
 * divider and a nested pager. bind() resolves all fifteen child views by ID and passes them to the
 * private constructor; only a complete set yields a binding. inflate() creates the tree from the
 * layout and optionally attaches it before binding, and getRoot() returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbemex.circle.R;
import com.renbemex.circle.widget.XCollapsingToolbarLayout;
import com.renbemex.widget.layout.NestedViewPager;
import com.zhpan.bannerview.BannerViewPager;

public final class PlayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView appNameIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final RecyclerView templateTabList;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView appNameText;

  /**
   * Typed as a plain View, so bind() takes it without a cast and any view class placed at tv_line
   * is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView viewAllText;

  @NonNull
  public final NestedViewPager templatePager;

  /**
   * Receives every view already checked non-null by bind(); the argument order must match the
   * order bind() passes them, since several share a type, such as the three AppCompatImageView
   * icons, and a swap would still compile.
   */
  private PlayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BannerViewPager bannerView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull XCollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView appNameIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatImageView vipIcon, @NonNull RecyclerView templateTabList,
      @NonNull RecyclerView subjectList, @NonNull TextView headerText, @NonNull Toolbar toolbar,
      @NonNull TextView appNameText, @NonNull View divider, @NonNull TextView viewAllText,
      @NonNull NestedViewPager templatePager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.appNameIcon = appNameIcon;
    this.searchIcon = searchIcon;
    this.vipIcon = vipIcon;
    this.templateTabList = templateTabList;
    this.subjectList = subjectList;
    this.headerText = headerText;
    this.toolbar = toolbar;
    this.appNameText = appNameText;
    this.divider = divider;
    this.viewAllText = viewAllText;
    this.templatePager = templatePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but not attached, so inflate() returns
    // the ConstraintLayout root that bind() expects.
    View root = inflater.inflate(R.layout.fragment_play, parent, false);
    // When attachToParent is true the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failed lookup it still names the view that
    // was missing.
    int id;
    // Lookups go in a fixed order and stop at the first null; if both iv_search and tv_view_all
    // are absent, only iv_search is reported, and the second problem shows up after the first is
    // fixed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = (BannerViewPager) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout collapsingToolbar = (XCollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivAppName;
      // A view found under an ID but of another class fails the cast with ClassCastException, not
      // the missing-view exception.
      AppCompatImageView appNameIcon = (AppCompatImageView) rootView.findViewById(id);
      if (appNameIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView searchIcon = (AppCompatImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView vipIcon = (AppCompatImageView) rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.rcv_template_tab;
      RecyclerView templateTabList = (RecyclerView) rootView.findViewById(id);
      if (templateTabList == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView subjectList = (RecyclerView) rootView.findViewById(id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView appNameText = (TextView) rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView viewAllText = (TextView) rootView.findViewById(id);
      if (viewAllText == null) {
        break missingId;
      }

      id = R.id.vp_template_tab_pager;
      NestedViewPager templatePager = (NestedViewPager) rootView.findViewById(id);
      if (templatePager == null) {
        break missingId;
      }

      // The root is cast last, after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new PlayFragmentBinding((ConstraintLayout) rootView, appBarLayout, bannerView,
          coordinatorLayout, collapsingToolbar, appNameIcon, searchIcon, vipIcon, templateTabList,
          subjectList, headerText, toolbar, appNameText, divider, viewAllText, templatePager);
    }
    // Reached only by leaving the block; getResourceName turns the failing id into its resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
