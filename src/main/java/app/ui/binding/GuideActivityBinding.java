/*
 * Binds guide_activity: a FrameLayout root with a completion button, a CircleIndicator3 and a
 * ViewPager2. bind resolves the three IDs in that order, so a layout missing several of them
 * reports only the first. Both inflate overloads route through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renbemex.circle.R;

import me.relex.circleindicator.CircleIndicator3;

public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton completeButton;

  @NonNull
  public final CircleIndicator3 indicator;

  /**
   * The pager and the indicator are bound as separate fields; this class does not link the
   * indicator to the pager.
   */
  @NonNull
  public final ViewPager2 pager;

  private GuideActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton completeButton, @NonNull CircleIndicator3 indicator,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params without
    // adding it. attachToParent true then adds it, so the parent must be non-null.
    View root = inflater.inflate(R.layout.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      AppCompatButton completeButton = rootView.findViewById(R.id.btn_guide_complete);
      if (completeButton == null) {
        id = R.id.btn_guide_complete;
        break missingId;
      }

      CircleIndicator3 indicator = rootView.findViewById(R.id.cv_guide_indicator);
      if (indicator == null) {
        id = R.id.cv_guide_indicator;
        break missingId;
      }

      ViewPager2 pager = rootView.findViewById(R.id.vp_guide_pager);
      if (pager == null) {
        id = R.id.vp_guide_pager;
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found. A root of another type
      // throws ClassCastException here even when every child exists.
      return new GuideActivityBinding((FrameLayout) rootView, completeButton, indicator, pager);
    }
    // If both cv_guide_indicator and vp_guide_pager are missing, only cv_guide_indicator appears
    // in the message, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
