/*
 * Binds R.layout.image_select_item, whose RatioFrameLayout root holds a FrameLayout, an
 * AppCompatCheckBox and a ScaleImageView. The inflate overloads build the tree and call bind. bind
 * finds the three children by id in that order and constructs the binding only when all exist.
 * Otherwise it throws, naming the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.layout.RatioFrameLayout;
import com.renbemex.widget.view.ScaleImageView;

public final class ImageSelectItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout root;

  @NonNull
  public final FrameLayout selectCheckLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ScaleImageView imageView;

  private ImageSelectItemBinding(@NonNull RatioFrameLayout root,
      @NonNull FrameLayout selectCheckLayout, @NonNull AppCompatCheckBox checkBox,
      @NonNull ScaleImageView imageView) {
    this.root = root;
    this.selectCheckLayout = selectCheckLayout;
    this.checkBox = checkBox;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.image_select_item, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_image_select_check;
      FrameLayout selectCheckLayout = rootView.findViewById(id);
      if (selectCheckLayout == null) {
        break missingId;
      }

      id = R.id.iv_image_select_check;
      // iv_image_select_check must name an AppCompatCheckBox, or the assignment throws
      // ClassCastException rather than breaking out.
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_image_select_image;
      ScaleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to RatioFrameLayout, so the layout's root element must be of that type.
      return new ImageSelectItemBinding((RatioFrameLayout) rootView, selectCheckLayout, checkBox,
          imageView);
    }
    // For example, if the FrameLayout under fl_image_select_check is missing, neither of the later
    // ids is searched, and the message names fl_image_select_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
