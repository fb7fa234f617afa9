/*
 * Maps the layout_doodle_color_picker tree onto typed fields. Inflate builds the tree and calls
 * bind, and bind can also take a tree inflated elsewhere. Bind checks six children by ID in a
 * fixed order and throws naming the first missing one. It also stores the root itself a second
 * time as constraintLayout, so a successful call yields only non-null references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.remove.view.SeekColorPickerView;

import com.renbemex.circle.R;

/** 涂鸦画笔页面布局 */
public final class DoodleColorPickerBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView closeIv;

  @NonNull public final ImageView conformIv;

  /**
   * The same object as rootView rather than a child found by ID, so both fields point at the root
   * ConstraintLayout.
   */
  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final RecyclerView recyclerViewColor;

  @NonNull public final SeekColorPickerView colorPicker;

  @NonNull public final ImageView undoIv;

  @NonNull public final TextView watermarkTv;

  /**
   * Private so that only bind, after all six lookups succeed, can create an instance.
   */
  private DoodleColorPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
                                   @NonNull ImageView conformIv, @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerViewColor,
                                   @NonNull SeekColorPickerView colorPicker, @NonNull ImageView undoIv,
                                   @NonNull TextView watermarkTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.conformIv = conformIv;
    this.constraintLayout = constraintLayout;
    this.recyclerViewColor = recyclerViewColor;
    this.colorPicker = colorPicker;
    this.undoIv = undoIv;
    this.watermarkTv = watermarkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleColorPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; it is attached by hand below when
    // attachToParent is true, before bind checks the children.
    View root = inflater.inflate(R.layout.layout_doodle_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleColorPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labelled block skips the constructor call and reaches the throw below,
    // with id left at the lookup that failed.
    missingId: {
      id = R.id.mCloseIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.mConformIv;
      ImageView conformIv = rootView.findViewById(id);
      if (conformIv == null) {
        break missingId;
      }

      // No lookup here; the cast runs after mCloseIv and mConformIv are checked but before
      // mRecyclerViewColor. A non-ConstraintLayout root therefore throws ClassCastException, not
      // the missing-ID error, whenever the first two children exist.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.mRecyclerViewColor;
      RecyclerView recyclerViewColor = rootView.findViewById(id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      // The custom picker view is looked up like the platform widgets; the assignment casts the
      // result, so a view of another type under mScpv throws ClassCastException.
      id = R.id.mScpv;
      SeekColorPickerView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.mUndoIv;
      ImageView undoIv = rootView.findViewById(id);
      if (undoIv == null) {
        break missingId;
      }

      id = R.id.mWatermarkTv;
      TextView watermarkTv = rootView.findViewById(id);
      if (watermarkTv == null) {
        break missingId;
      }

      return new DoodleColorPickerBinding((ConstraintLayout) rootView, closeIv, conformIv,
              constraintLayout, recyclerViewColor, colorPicker, undoIv, watermarkTv);
    }
    // For example, a tree lacking mUndoIv fails here with "Missing required view with ID:
    // <package>:id/mUndoIv", even if mWatermarkTv is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
