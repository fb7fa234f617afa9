/*
 * Binds R.layout.tab_item_sliding, a FrameLayout root holding a ShapeTextView title and a
 * ShapeView line. The inflate overloads build the tree and pass it to bind. bind finds both
 * children by id and constructs the binding, or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.renbemex.circle.R;

public final class TabItemSlidingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ShapeTextView titleText;

  @NonNull
  public final ShapeView lineView;

  private TabItemSlidingBinding(@NonNull FrameLayout root, @NonNull ShapeTextView titleText,
      @NonNull ShapeView lineView) {
    this.root = root;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new FrameLayout root rather than the parent; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.tab_item_sliding, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemSlidingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_tab_sliding_title;
      ShapeTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_tab_sliding_line;
      // The id v_tab_sliding_line must name a ShapeView, or the assignment throws
      // ClassCastException.
      ShapeView lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a FrameLayout.
      return new TabItemSlidingBinding((FrameLayout) rootView, titleText, lineView);
    }
    // id is R.id.tv_tab_sliding_title or R.id.v_tab_sliding_line, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
