/*
 * Binds the text sticker edit screen, R.layout.activity_text_sticker_edit. bind first resolves the
 * included color picker view and delegates it to LayoutColorPickerBinding.bind, nesting that
 * binding as a field. It then checks six more views in order. The LinearLayout root is exposed
 * both as getRoot() and as container. A missing view anywhere, outer or nested, ends in a
 * NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class TextStickerEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding, so picker views are reached through it, as in colorPickerLayout.textRb,
   * rather than as fields here.
   */
  @NonNull
  public final LayoutColorPickerBinding colorPickerLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout editAreaFl;

  @NonNull
  public final ImageView editCancelIv;

  @NonNull
  public final ImageView editColorPickerIv;

  @NonNull
  public final ImageView editConfirm;

  @NonNull
  public final ImageView editKeyBoardIv;

  @NonNull
  public final ConstraintLayout optionsLl;

  @NonNull
  public final EditText stickerTextEt;

  /**
   * Private. Only bind creates instances, after every lookup and the nested bind have succeeded.
   */
  private TextStickerEditBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutColorPickerBinding colorPickerLayout, @NonNull LinearLayout container,
      @NonNull FrameLayout editAreaFl, @NonNull ImageView editCancelIv,
      @NonNull ImageView editColorPickerIv, @NonNull ImageView editConfirm,
      @NonNull ImageView editKeyBoardIv, @NonNull ConstraintLayout optionsLl,
      @NonNull EditText stickerTextEt) {
    this.rootView = rootView;
    this.colorPickerLayout = colorPickerLayout;
    this.container = container;
    this.editAreaFl = editAreaFl;
    this.editCancelIv = editCancelIv;
    this.editColorPickerIv = editColorPickerIv;
    this.editConfirm = editConfirm;
    this.editKeyBoardIv = editKeyBoardIv;
    this.optionsLl = optionsLl;
    this.stickerTextEt = stickerTextEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextStickerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False plus a manual addView keeps the returned view the layout root. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_text_sticker_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextStickerEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Only the container view of the picker is looked up here. Its children are checked by the
      // nested bind below.
      id = R.id.mColorPickerCl;
      View mColorPickerCl = rootView.findViewById(id);
      if (mColorPickerCl == null) {
        break missingId;
      }
      // The nested bind casts the found view to LinearLayout and needs all seven picker views
      // inside it. If one is missing, that inner bind throws with the inner id, and the checks
      // after this line never run.
      LayoutColorPickerBinding colorPickerLayout = LayoutColorPickerBinding.bind(mColorPickerCl);

      // The root itself serves as container, so this needs no id check.
      LinearLayout container = (LinearLayout) rootView;

      // Outer lookups continue after the nested bind, in order from mEditAreaFl to mStickerTextEt.
      // The first missing one is reported.
      id = R.id.mEditAreaFl;
      FrameLayout editAreaFl = rootView.findViewById(id);
      if (editAreaFl == null) {
        break missingId;
      }

      id = R.id.mEditCancelIv;
      ImageView editCancelIv = rootView.findViewById(id);
      if (editCancelIv == null) {
        break missingId;
      }

      id = R.id.mEditColorPickerIv;
      ImageView editColorPickerIv = rootView.findViewById(id);
      if (editColorPickerIv == null) {
        break missingId;
      }

      id = R.id.mEditConfirm;
      ImageView editConfirm = rootView.findViewById(id);
      if (editConfirm == null) {
        break missingId;
      }

      id = R.id.mEditKeyBoardIv;
      ImageView editKeyBoardIv = rootView.findViewById(id);
      if (editKeyBoardIv == null) {
        break missingId;
      }

      id = R.id.mOptionsLl;
      ConstraintLayout optionsLl = rootView.findViewById(id);
      if (optionsLl == null) {
        break missingId;
      }

      id = R.id.mStickerTextEt;
      EditText stickerTextEt = rootView.findViewById(id);
      if (stickerTextEt == null) {
        break missingId;
      }

      return new TextStickerEditBinding((LinearLayout) rootView, colorPickerLayout, container,
          editAreaFl, editCancelIv, editColorPickerIv, editConfirm, editKeyBoardIv, optionsLl,
          stickerTextEt);
    }
    // id can only be mColorPickerCl or one of the six later ids. Failures inside the nested picker
    // are thrown before reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
