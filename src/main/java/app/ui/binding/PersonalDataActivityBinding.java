/*
 * Gives typed access to the personal data screen: an avatar row with its image, and rows for
 * address, id and name, under a LinearLayout root. inflate creates the personal_data_activity
 * layout and passes the root to bind. bind looks up the five views in a fixed order and throws on
 * the first one absent. A successful bind fills final fields that keep those exact views for the
 * binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.layout.SettingBar;

/**
 * ViewBinding for {@code R.layout.personal_data_activity}
 */
public final class PersonalDataActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar avatarBar;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final SettingBar addressBar;

  @NonNull
  public final SettingBar idBar;

  @NonNull
  public final SettingBar nameBar;

  private PersonalDataActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar avatarBar, @NonNull AppCompatImageView avatarImage,
      @NonNull SettingBar addressBar, @NonNull SettingBar idBar, @NonNull SettingBar nameBar) {
    this.rootView = rootView;
    this.avatarBar = avatarBar;
    this.avatarImage = avatarImage;
    this.addressBar = addressBar;
    this.idBar = idBar;
    this.nameBar = nameBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. attachToParent true adds the root below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_data_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDataActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id first, so a break always leaves id naming the view that returned
    // null.
    missingId: {
      // The avatar row is looked up as a SettingBar although its id starts with fl. The cast
      // follows the declared field type, not the id's prefix.
      id = R.id.fl_person_data_avatar;
      SettingBar avatarBar = (SettingBar) rootView.findViewById(id);
      if (avatarBar == null) {
        break missingId;
      }

      // The avatar image is a separate view from the avatar row. Both must exist for bind to
      // succeed.
      id = R.id.iv_person_data_avatar;
      AppCompatImageView avatarImage = (AppCompatImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.sb_person_data_address;
      SettingBar addressBar = (SettingBar) rootView.findViewById(id);
      if (addressBar == null) {
        break missingId;
      }

      id = R.id.sb_person_data_id;
      SettingBar idBar = (SettingBar) rootView.findViewById(id);
      if (idBar == null) {
        break missingId;
      }

      id = R.id.sb_person_data_name;
      SettingBar nameBar = (SettingBar) rootView.findViewById(id);
      if (nameBar == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. The root must be a LinearLayout for
      // the cast.
      return new PersonalDataActivityBinding((LinearLayout) rootView, avatarBar, avatarImage,
          addressBar, idBar, nameBar);
    }
    // For example, if the address row is missing, the first two lookups pass and id is left at
    // sb_person_data_address. That id's resource name then appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
