/*
 * Binds R.layout.tab_item_design, a RelativeLayout root holding a ShapeTextView title and an
 * ImageView line. inflate builds the tree and calls bind. bind finds the title and then the line
 * by id, and throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;

public final class TabItemDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapeTextView designTitle;

  @NonNull
  public final ImageView designLine;

  private TabItemDesignBinding(@NonNull RelativeLayout root, @NonNull ShapeTextView designTitle,
      @NonNull ImageView designLine) {
    this.root = root;
    this.designTitle = designTitle;
    this.designLine = designLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the tab root itself, which bind requires; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.tab_item_design, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemDesignBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_tab_design_title;
      ShapeTextView designTitle = rootView.findViewById(id);
      if (designTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_design_line;
      // v_tab_design_line must name an ImageView or a subclass; another type throws
      // ClassCastException here.
      ImageView designLine = rootView.findViewById(id);
      if (designLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new TabItemDesignBinding((RelativeLayout) rootView, designTitle, designLine);
    }
    // If tv_tab_design_title is missing, the line view is never searched and that title id is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
