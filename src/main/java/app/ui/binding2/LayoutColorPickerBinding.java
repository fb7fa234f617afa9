/*
 * Binds the color picker layout to typed fields. inflate inflates R.layout.layout_color_picker and
 * passes the root to bind. bind checks seven child views in a fixed order and casts the root to
 * LinearLayout. TextStickerEditBinding.bind also calls this bind on an included view, so a failure
 * here can surface while binding that screen. Fields are final and keep the views found at bind
 * time.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.remove.view.NineProgressBar;
import com.renbemex.remove.view.SeekColorPickerView;

import com.renbemex.circle.R;

public final class LayoutColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bottomColorCb;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final SeekColorPickerView colorPickerView;

  @NonNull
  public final RadioButton shadowCb;

  @NonNull
  public final RadioGroup textOptionsRg;

  @NonNull
  public final RadioButton textRb;

  @NonNull
  public final NineProgressBar transparencySeekBar;

  /**
   * Stores references without checks. Only bind calls it, after every lookup has succeeded.
   */
  private LayoutColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bottomColorCb, @NonNull TextView rateTv,
      @NonNull SeekColorPickerView colorPickerView, @NonNull RadioButton shadowCb,
      @NonNull RadioGroup textOptionsRg, @NonNull RadioButton textRb,
      @NonNull NineProgressBar transparencySeekBar) {
    this.rootView = rootView;
    this.bottomColorCb = bottomColorCb;
    this.rateTv = rateTv;
    this.colorPickerView = colorPickerView;
    this.shadowCb = shadowCb;
    this.textOptionsRg = textOptionsRg;
    this.textRb = textRb;
    this.transparencySeekBar = transparencySeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, no view is attached and the parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False plus a manual addView makes inflate return the layout root, which bind requires. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order runs from mBottomColorCb to mTransparencySeekBar. If mRateTv and mShadowCb are both
    // absent, the message names mRateTv, because the first break wins.
    missingId: {
      id = R.id.mBottomColorCb;
      RadioButton bottomColorCb = rootView.findViewById(id);
      if (bottomColorCb == null) {
        break missingId;
      }

      id = R.id.mRateTv;
      TextView rateTv = rootView.findViewById(id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.mScpv;
      // findViewById is generic, so the result is assigned without an explicit cast. A view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      SeekColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.mShadowCb;
      RadioButton shadowCb = rootView.findViewById(id);
      if (shadowCb == null) {
        break missingId;
      }

      id = R.id.mTextOptionsRg;
      RadioGroup textOptionsRg = rootView.findViewById(id);
      if (textOptionsRg == null) {
        break missingId;
      }

      id = R.id.mTextRb;
      RadioButton textRb = rootView.findViewById(id);
      if (textRb == null) {
        break missingId;
      }

      id = R.id.mTransparencySeekBar;
      NineProgressBar transparencySeekBar = rootView.findViewById(id);
      if (transparencySeekBar == null) {
        break missingId;
      }

      // The root cast means bind works only on a LinearLayout. Any other root type throws after
      // all seven lookups have passed.
      return new LayoutColorPickerBinding((LinearLayout) rootView, bottomColorCb, rateTv,
          colorPickerView, shadowCb, textOptionsRg, textRb, transparencySeekBar);
    }
    // id is the last value assigned before the break, that is, the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
