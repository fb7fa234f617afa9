/*
 * Binds the dialog_select_pic layout to eight child views: two images, a close icon, a shape text
 * view and several text labels, among them the photo and camera choices. inflate builds the view
 * tree and always finishes in bind, which finds each child by ID, jumps to a single exception path
 * at the first miss, and otherwise passes them all to the private constructor. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;

public final class SelectPicDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under the ID imageView; the field name differs from that ID.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapeTextView imageView2;

  @NonNull
  public final ImageView ivSelectClose;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvSelectPhoto;

  @NonNull
  public final TextView tvToCamera;

  /**
   * Holds the view found under the ID textView5, even though it is declared last among the fields.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind rather than the field order, so the fifth argument,
   * textView5, is the one stored in titleText.
   */
  private SelectPicDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull ShapeTextView imageView2, @NonNull ImageView ivSelectClose,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvSelectPhoto, @NonNull TextView tvToCamera) {
    this.rootView = rootView;
    this.image = imageView1;
    this.imageView2 = imageView2;
    this.ivSelectClose = ivSelectClose;
    this.titleText = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvSelectPhoto = tvSelectPhoto;
    this.tvToCamera = tvToCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which keeps the returned View the dialog's
    // ConstraintLayout root instead of the parent; the flag only controls the addView call.
    View root = inflater.inflate(R.layout.dialog_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPicDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it outlives the break out of the labelled block so
    // the exception can name it. For example, if the first seven views are found and tv_to_camera
    // is not, the message names tv_to_camera.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ShapeTextView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_select_close;
      ImageView ivSelectClose = rootView.findViewById(id);
      if (ivSelectClose == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      TextView tvSelectPhoto = rootView.findViewById(id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      id = R.id.tv_to_camera;
      TextView tvToCamera = rootView.findViewById(id);
      if (tvToCamera == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; swapping two views of the same
      // type, such as the text views, would still compile but bind them to the wrong fields.
      return new SelectPicDialogBinding((ConstraintLayout) rootView, imageView1, imageView2,
          ivSelectClose, textView5, textView7, textView8, tvSelectPhoto, tvToCamera);
    }
    // Runs only after a break from the block above, because a full set of views returns before
    // reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
