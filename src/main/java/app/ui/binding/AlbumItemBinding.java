/*
 * Gives typed access to the four child views of one album row: icon, check box, name text and
 * remark text. inflate builds the row from the album_item layout and hands its root to bind. bind
 * looks each child up by id under that root and fails fast with the resource name of the first id
 * it cannot find. The fields are final, so a binding stays tied to the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.ScaleImageView;

/**
 * ViewBinding for {@code R.layout.album_item}
 */
public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView albumIcon;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView remarkText;

  private AlbumItemBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView albumIcon,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView remarkText) {
    this.rootView = rootView;
    this.albumIcon = albumIcon;
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call and done by addView below, so a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // In the labeled block, every failed lookup jumps to one shared error path. Only a complete
    // set of four views reaches the constructor.
    missingId: {
      id = R.id.iv_album_icon;
      ScaleImageView albumIcon = (ScaleImageView) rootView.findViewById(id);
      if (albumIcon == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so at a break it names the view that was just missed.
      id = R.id.rb_album_check;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      AppCompatTextView nameText = (AppCompatTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_album_remark;
      AppCompatTextView remarkText = (AppCompatTextView) rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AlbumItemBinding((LinearLayout) rootView, albumIcon, checkBox, nameText,
          remarkText);
    }
    // For example, if the icon is found but rb_album_check is not, id still holds the check box's
    // id when the block exits. Its full resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
