/*
 * Binds image_preview_activity, a layout with a FrameLayout root that holds a PhotoViewPager, a
 * CircleIndicator and an AppCompatTextView. Callers either inflate a new tree or bind an existing
 * one. bind looks the three children up in order and throws NullPointerException naming the first
 * ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.circle.widget.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * ViewBinding for {@code image_preview_activity.xml} layout resource.
 */
public final class ImagePreviewActivityBinding implements ViewBinding {

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatTextView indicatorText;

  /**
   * The view declared under vp_image_preview_pager must be a PhotoViewPager or a subclass of it.
   * Otherwise the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final PhotoViewPager pager;

  private ImagePreviewActivityBinding(@NonNull FrameLayout root,
      @NonNull CircleIndicator indicator, @NonNull AppCompatTextView indicatorText,
      @NonNull PhotoViewPager pager) {
    this.root = root;
    this.indicator = indicator;
    this.indicatorText = indicatorText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // For example, when ci_image_preview_indicator is present but tv_image_preview_indicator is
    // not, the second check breaks out with id set to R.id.tv_image_preview_indicator and the
    // pager is never looked up.
    missingId: {
      id = R.id.ci_image_preview_indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_image_preview_indicator;
      AppCompatTextView indicatorText = rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.vp_image_preview_pager;
      PhotoViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ImagePreviewActivityBinding((FrameLayout) rootView, indicator, indicatorText,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
