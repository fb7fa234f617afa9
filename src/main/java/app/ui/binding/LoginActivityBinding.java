/*
 * Collects the nine child views of R.layout.login_activity under a LinearLayout root. They are a
 * SubmitButton, a PasswordEditText, a ClearEditText, an AppCompatImageView, two ScaleImageViews,
 * two nested LinearLayouts and an AppCompatTextView. inflate produces the tree, and bind resolves
 * each child by id in a fixed order from btn_login_commit to tv_login_forget. A missing child
 * stops the search at once, so later views are never looked up and the exception names only the
 * first gap. All fields are final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.ClearEditText;
import com.renbemex.widget.view.PasswordEditText;
import com.renbemex.widget.view.ScaleImageView;
import com.renbemex.widget.view.SubmitButton;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SubmitButton submitButton;

  @NonNull
  public final PasswordEditText passwordEdit;

  @NonNull
  public final ClearEditText phoneEdit;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ScaleImageView qqImage;

  @NonNull
  public final ScaleImageView wechatImage;

  /**
   * bodyLayout and otherLayout are LinearLayouts found by ll_login_body and ll_login_other; they
   * are separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final AppCompatTextView forgetText;

  /**
   * Private, so instances come only from bind, which has already checked that none of the nine
   * children is null.
   */
  private LoginActivityBinding(@NonNull LinearLayout root, @NonNull SubmitButton submitButton,
      @NonNull PasswordEditText passwordEdit, @NonNull ClearEditText phoneEdit,
      @NonNull AppCompatImageView logoImage, @NonNull ScaleImageView qqImage,
      @NonNull ScaleImageView wechatImage, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout otherLayout, @NonNull AppCompatTextView forgetText) {
    this.root = root;
    this.submitButton = submitButton;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.logoImage = logoImage;
    this.qqImage = qqImage;
    this.wechatImage = wechatImage;
    this.bodyLayout = bodyLayout;
    this.otherLayout = otherLayout;
    this.forgetText = forgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the LinearLayout root itself; the parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_login_commit;
      // Lookups follow the constructor's parameter order. Reordering them changes only which
      // missing id is reported first, not the binding that results when all are present.
      SubmitButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      PasswordEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      ClearEditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      // Both image ids must resolve to ScaleImageView. A view of another type throws
      // ClassCastException, not the missing-view exception.
      ScaleImageView qqImage = rootView.findViewById(id);
      if (qqImage == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ScaleImageView wechatImage = rootView.findViewById(id);
      if (wechatImage == null) {
        break missingId;
      }

      id = R.id.ll_login_body;
      LinearLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.ll_login_other;
      LinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_forget;
      AppCompatTextView forgetText = rootView.findViewById(id);
      if (forgetText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type throws ClassCastException here.
      return new LoginActivityBinding((LinearLayout) rootView, submitButton, passwordEdit,
          phoneEdit, logoImage, qqImage, wechatImage, bodyLayout, otherLayout, forgetText);
    }
    // For example, if iv_login_qq is absent, id holds R.id.iv_login_qq here and the four lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
