/*
 * Holds typed references to the nineteen child views of the activity_search layout, plus its
 * ConstraintLayout root. Both inflate overloads build the layout and end in bind. bind resolves
 * each child by id in a fixed order and stops at the first one that is missing. The exception
 * names the missing resource, so callers receive either a binding with every field set or no
 * binding at all. The fields are final and point into the one inflated tree, which getRoot
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.renbemex.circle.R;
import com.renbemex.widget.layout.NestedViewPager;

public final class ActivitySearchBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clTop;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * A ConstraintLayout Group is a helper that holds no children of its own. Visibility set on it
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivDeleteKeyword;

  @NonNull
  public final AppCompatImageView ivSearchBack;

  @NonNull
  public final RecyclerView rcvSearchTab;

  @NonNull
  public final RecyclerView rvHistorySearch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvExpandAll;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final LinearLayout vBannerAdContainer;

  @NonNull
  public final NestedViewPager vpSearchTabPager;

  /**
   * Only bind calls this, and only after every lookup returned non-null. Several neighbouring
   * parameters share a type: three ImageViews, two RecyclerViews and five TextViews. A reordered
   * argument in the call at the end of bind would still compile but would put the wrong view in a
   * field.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clTop, @NonNull EditText etSearch,
      @NonNull FlexboxLayout flexboxLayout, @NonNull Group groupHistory,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7,
      @NonNull ImageView ivDeleteKeyword, @NonNull AppCompatImageView ivSearchBack,
      @NonNull RecyclerView rcvSearchTab, @NonNull RecyclerView rvHistorySearch,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView20,
      @NonNull TextView textView27, @NonNull TextView textView3, @NonNull Toolbar toolBar,
      @NonNull TextView tvExpandAll, @NonNull TextView tvSearchCancel,
      @NonNull LinearLayout vBannerAdContainer, @NonNull NestedViewPager vpSearchTabPager) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etSearch = etSearch;
    this.flexboxLayout = flexboxLayout;
    this.groupHistory = groupHistory;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.ivDeleteKeyword = ivDeleteKeyword;
    this.ivSearchBack = ivSearchBack;
    this.rcvSearchTab = rcvSearchTab;
    this.rvHistorySearch = rvHistorySearch;
    this.scrollView = scrollView;
    this.textView20 = textView20;
    this.textView27 = textView27;
    this.textView3 = textView3;
    this.toolBar = toolBar;
    this.tvExpandAll = tvExpandAll;
    this.tvSearchCancel = tvSearchCancel;
    this.vBannerAdContainer = vBannerAdContainer;
    this.vpSearchTabPager = vpSearchTabPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params taken from a parent, and the view
   * is left unattached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching happens
    // separately below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked from cl_top through vp_search_tab_pager, and the first absent one breaks out
    // of this block. For example, if both toolBar and tv_expand_all are missing, only toolBar
    // reaches the exception message. A successful pass returns from inside the block, so the code
    // after it runs only on a break.
    missingId: {
      id = R.id.cl_top;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // local type, so a view with this id but a different class throws ClassCastException here
      // rather than being reported as missing.
      ShapeConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.group_history;
      Group groupHistory = rootView.findViewById(id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_delete_keyword;
      ImageView ivDeleteKeyword = rootView.findViewById(id);
      if (ivDeleteKeyword == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      AppCompatImageView ivSearchBack = rootView.findViewById(id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.rcv_search_tab;
      RecyclerView rcvSearchTab = rootView.findViewById(id);
      if (rcvSearchTab == null) {
        break missingId;
      }

      id = R.id.rv_history_search;
      RecyclerView rvHistorySearch = rootView.findViewById(id);
      if (rvHistorySearch == null) {
        break missingId;
      }

      // The layout id is spelled sroll_view, while the field is named scrollView.
      id = R.id.sroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_expand_all;
      TextView tvExpandAll = rootView.findViewById(id);
      if (tvExpandAll == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // The same R.id.vBannerAdContainer constant is looked up in DialogMakeMoreBinding. Resource
      // ids are app-wide, so which view is found depends only on the tree being searched.
      id = R.id.vBannerAdContainer;
      LinearLayout vBannerAdContainer = rootView.findViewById(id);
      if (vBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.vp_search_tab_pager;
      NestedViewPager vpSearchTabPager = rootView.findViewById(id);
      if (vpSearchTabPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nineteen lookups succeed. A root of
      // another type throws ClassCastException at this point.
      return new ActivitySearchBinding((ConstraintLayout) rootView, clTop, etSearch, flexboxLayout,
          groupHistory, imageView5, imageView7, ivDeleteKeyword, ivSearchBack, rcvSearchTab,
          rvHistorySearch, scrollView, textView20, textView27, textView3, toolBar, tvExpandAll,
          tvSearchCancel, vBannerAdContainer, vpSearchTabPager);
    }
    // getResourceName turns the int id left by the last assignment into its full
    // package:type/entry name, so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a partly filled binding can never
    // reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
