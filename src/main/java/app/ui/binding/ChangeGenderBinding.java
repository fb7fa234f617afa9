/*
 * Holds typed references to the nine required child views of the activity_change_gender layout,
 * under a ConstraintLayout root, so callers use fields instead of ID lookups. Both inflate
 * overloads end in bind. Because the constructor is private, bind is the only way to build an
 * instance. bind looks up each ID in a fixed order and throws at the first missing one, so a
 * constructed binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.renbemex.circle.R;

public final class ChangeGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeGenderButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView manToWomanIcon;

  @NonNull
  public final ImageView womanToManIcon;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final ShapeLinearLayout manToWomanLayout;

  @NonNull
  public final ShapeLinearLayout womanToManLayout;

  @NonNull
  public final TextView genderHint;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all arguments are
   * non-null.
   */
  private ChangeGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeGenderButton, @NonNull ImageView coverImage,
      @NonNull ImageView manToWomanIcon, @NonNull ImageView womanToManIcon,
      @NonNull LinearLayout radioGroup, @NonNull ShapeLinearLayout manToWomanLayout,
      @NonNull ShapeLinearLayout womanToManLayout, @NonNull TextView genderHint,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.changeGenderButton = changeGenderButton;
    this.coverImage = coverImage;
    this.manToWomanIcon = manToWomanIcon;
    this.womanToManIcon = womanToManIcon;
    this.radioGroup = radioGroup;
    this.manToWomanLayout = manToWomanLayout;
    this.womanToManLayout = womanToManLayout;
    this.genderHint = genderHint;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params and the
    // attaching is done separately below. Passing true with a null parent fails at parent.addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeGenderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its whole subtree. The result is cast to the field type
      // on assignment, so a view with this ID but another class throws ClassCastException before
      // the null check is reached.
      TextView changeGenderButton = rootView.findViewById(R.id.btn_change_gender);
      if (changeGenderButton == null) {
        id = R.id.btn_change_gender;
        break missingId;
      }

      ImageView coverImage = rootView.findViewById(R.id.iv_cover);
      if (coverImage == null) {
        id = R.id.iv_cover;
        break missingId;
      }

      ImageView manToWomanIcon = rootView.findViewById(R.id.iv_man_2_woman);
      if (manToWomanIcon == null) {
        id = R.id.iv_man_2_woman;
        break missingId;
      }

      ImageView womanToManIcon = rootView.findViewById(R.id.iv_woman_2_man);
      if (womanToManIcon == null) {
        id = R.id.iv_woman_2_man;
        break missingId;
      }

      LinearLayout radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        id = R.id.radioGroup;
        break missingId;
      }

      ShapeLinearLayout manToWomanLayout = rootView.findViewById(R.id.sll_man_2_woman);
      if (manToWomanLayout == null) {
        id = R.id.sll_man_2_woman;
        break missingId;
      }

      ShapeLinearLayout womanToManLayout = rootView.findViewById(R.id.sll_woman_2_man);
      if (womanToManLayout == null) {
        id = R.id.sll_woman_2_man;
        break missingId;
      }

      TextView genderHint = rootView.findViewById(R.id.textView43);
      if (genderHint == null) {
        id = R.id.textView43;
        break missingId;
      }

      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }

      return new ChangeGenderBinding((ConstraintLayout) rootView, changeGenderButton, coverImage,
          manToWomanIcon, womanToManIcon, radioGroup, manToWomanLayout, womanToManLayout,
          genderHint, titleBar);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form. For example, a
    // layout lacking btn_change_gender reports that ID even when later views are also missing,
    // because the lookup stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
