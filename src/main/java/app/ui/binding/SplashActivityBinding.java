/*
 * Gives typed access to the splash layout: a name image and a RelativeLayout container under a
 * ConstraintLayout root. bind checks the two ids in order and throws a NullPointerException with
 * the first missing resource name; otherwise it constructs the binding. The inflate overloads
 * inflate the layout and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSplashName;

  @NonNull
  public final RelativeLayout vAdvertContainer;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSplashName, @NonNull RelativeLayout vAdvertContainer) {
    this.rootView = rootView;
    this.ivSplashName = ivSplashName;
    this.vAdvertContainer = vAdvertContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    // Getting past this block means a lookup returned null. For example, if iv_splash_name is
    // absent, vAdvertContainer is never searched and id still holds iv_splash_name for the
    // message.
    missingId: {
      id = R.id.iv_splash_name;
      AppCompatImageView ivSplashName = rootView.findViewById(id);
      if (ivSplashName == null) {
        break missingId;
      }

      id = R.id.vAdvertContainer;
      RelativeLayout vAdvertContainer = rootView.findViewById(id);
      if (vAdvertContainer == null) {
        break missingId;
      }

      return new SplashActivityBinding((ConstraintLayout) rootView, ivSplashName,
          vAdvertContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
