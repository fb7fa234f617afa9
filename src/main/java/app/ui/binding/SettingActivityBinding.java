/*
 * Binds setting_activity: a LinearLayout root with nine SettingBar rows and one SwitchButton, each
 * exposed as a public final field. bind looks up the ten IDs in alphabetical field order and stops
 * at the first missing one, so every constructed instance holds all ten views. Inflation goes
 * through either inflate overload and then bind. The private constructor keeps bind as the only
 * factory.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.layout.SettingBar;
import com.renbemex.widget.view.SwitchButton;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar aboutBar;

  @NonNull
  public final SettingBar agreementBar;

  @NonNull
  public final SettingBar autoBar;

  @NonNull
  public final SettingBar cacheBar;

  @NonNull
  public final SettingBar exitBar;

  @NonNull
  public final SettingBar languageBar;

  @NonNull
  public final SettingBar passwordBar;

  @NonNull
  public final SettingBar phoneBar;

  /**
   * Has its own ID, sb_setting_switch, and is bound separately from the SettingBar rows. This
   * class does not connect it to autoBar or to any other bar.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SettingBar updateBar;

  /**
   * The parameters follow the lookup order in bind. Swapping two SettingBar arguments still
   * compiles because they share a type, so any change must keep names and positions aligned.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull SettingBar aboutBar,
      @NonNull SettingBar agreementBar, @NonNull SettingBar autoBar, @NonNull SettingBar cacheBar,
      @NonNull SettingBar exitBar, @NonNull SettingBar languageBar,
      @NonNull SettingBar passwordBar, @NonNull SettingBar phoneBar,
      @NonNull SwitchButton switchButton, @NonNull SettingBar updateBar) {
    this.rootView = rootView;
    this.aboutBar = aboutBar;
    this.agreementBar = agreementBar;
    this.autoBar = autoBar;
    this.cacheBar = cacheBar;
    this.exitBar = exitBar;
    this.languageBar = languageBar;
    this.passwordBar = passwordBar;
    this.phoneBar = phoneBar;
    this.switchButton = switchButton;
    this.updateBar = updateBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps only the layout params it was inflated with and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      SettingBar aboutBar = rootView.findViewById(R.id.sb_setting_about);
      if (aboutBar == null) {
        id = R.id.sb_setting_about;
        break missingId;
      }

      SettingBar agreementBar = rootView.findViewById(R.id.sb_setting_agreement);
      if (agreementBar == null) {
        id = R.id.sb_setting_agreement;
        break missingId;
      }

      SettingBar autoBar = rootView.findViewById(R.id.sb_setting_auto);
      if (autoBar == null) {
        id = R.id.sb_setting_auto;
        break missingId;
      }

      SettingBar cacheBar = rootView.findViewById(R.id.sb_setting_cache);
      if (cacheBar == null) {
        id = R.id.sb_setting_cache;
        break missingId;
      }

      SettingBar exitBar = rootView.findViewById(R.id.sb_setting_exit);
      if (exitBar == null) {
        id = R.id.sb_setting_exit;
        break missingId;
      }

      SettingBar languageBar = rootView.findViewById(R.id.sb_setting_language);
      if (languageBar == null) {
        id = R.id.sb_setting_language;
        break missingId;
      }

      SettingBar passwordBar = rootView.findViewById(R.id.sb_setting_password);
      if (passwordBar == null) {
        id = R.id.sb_setting_password;
        break missingId;
      }

      SettingBar phoneBar = rootView.findViewById(R.id.sb_setting_phone);
      if (phoneBar == null) {
        id = R.id.sb_setting_phone;
        break missingId;
      }

      // A view at this ID whose type is not assignable to SwitchButton throws ClassCastException
      // at this assignment, before the null check.
      SwitchButton switchButton = rootView.findViewById(R.id.sb_setting_switch);
      if (switchButton == null) {
        id = R.id.sb_setting_switch;
        break missingId;
      }

      SettingBar updateBar = rootView.findViewById(R.id.sb_setting_update);
      if (updateBar == null) {
        id = R.id.sb_setting_update;
        break missingId;
      }

      return new SettingActivityBinding((LinearLayout) rootView, aboutBar, agreementBar, autoBar,
          cacheBar, exitBar, languageBar, passwordBar, phoneBar, switchButton, updateBar);
    }
    // If both sb_setting_cache and sb_setting_update are missing, only sb_setting_cache is named,
    // because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
