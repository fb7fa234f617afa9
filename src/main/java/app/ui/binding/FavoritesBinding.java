/*
 * Binds the activity_favorites layout: a LinearLayout root holding a back ImageView, an edit
 * TextView, a RecyclerView list, a Toolbar and a delete-all TextView. bind finds the five views in
 * that order and reports the first missing ID. Both inflate overloads inflate the layout and then
 * delegate to bind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class FavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView deleteAllText;

  /**
   * Typed as TextView, so the view with ID iv_edit must be a TextView, or a subclass, for bind to
   * succeed.
   */
  @NonNull
  public final TextView editIcon;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters come in lookup order, with deleteAllText last, not in field order. Any call by
   * position must follow this order. Only bind calls it.
   */
  private FavoritesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView editIcon, @NonNull RecyclerView favoriteList,
      @NonNull Toolbar toolbar, @NonNull TextView deleteAllText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.deleteAllText = deleteAllText;
    this.editIcon = editIcon;
    this.favoriteList = favoriteList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the view is added manually, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      ImageView backIcon = rootView.findViewById(R.id.iv_back);
      if (backIcon == null) {
        id = R.id.iv_back;
        break missingId;
      }

      TextView editIcon = rootView.findViewById(R.id.iv_edit);
      if (editIcon == null) {
        id = R.id.iv_edit;
        break missingId;
      }

      // Only looked up here. This class sets no adapter or layout manager on the list, so it shows
      // nothing until the caller sets both.
      RecyclerView favoriteList = rootView.findViewById(R.id.rcv_favorite);
      if (favoriteList == null) {
        id = R.id.rcv_favorite;
        break missingId;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolBar);
      if (toolbar == null) {
        id = R.id.toolBar;
        break missingId;
      }

      TextView deleteAllText = rootView.findViewById(R.id.tv_deleteall);
      if (deleteAllText == null) {
        id = R.id.tv_deleteall;
        break missingId;
      }

      return new FavoritesBinding((LinearLayout) rootView, backIcon, editIcon, favoriteList,
          toolbar, deleteAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
