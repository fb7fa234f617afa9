/*
 * Gives typed access to the home screen's views: two images, the upgrade image, the module list,
 * the upgrade layout and the toolbar, all under a ShapeConstraintLayout root. inflate creates the
 * fragment_home layout and hands its root to bind. bind looks up the six views in a fixed order
 * and throws on the first one it cannot find. A successful bind returns a holder whose final
 * fields keep those exact view instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.renbemex.circle.R;

/**
 * ViewBinding for {@code R.layout.fragment_home}
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView upgradeVipImage;

  @NonNull
  public final RecyclerView moduleList;

  @NonNull
  public final ShapeLinearLayout upgradeVipLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHomeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView topImage, @NonNull ImageView appLogo,
      @NonNull ImageView upgradeVipImage, @NonNull RecyclerView moduleList,
      @NonNull ShapeLinearLayout upgradeVipLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.appLogo = appLogo;
    this.upgradeVipImage = upgradeVipImage;
    this.moduleList = moduleList;
    this.upgradeVipLayout = upgradeVipLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Adding to it is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order. If several views are missing, only the first in this order is
    // reported, and the rest are never checked.
    missingId: {
      // The imageView8 id is exposed under the field name topImage, so a search by id and a search
      // by field name lead to different words.
      id = R.id.imageView8;
      ImageView topImage = (ImageView) rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView appLogo = (ImageView) rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_vip;
      ImageView upgradeVipImage = (ImageView) rootView.findViewById(id);
      if (upgradeVipImage == null) {
        break missingId;
      }

      id = R.id.rcv_module;
      RecyclerView moduleList = (RecyclerView) rootView.findViewById(id);
      if (moduleList == null) {
        break missingId;
      }

      // upgradeVipLayout is a ShapeLinearLayout. A view with this id but a different class fails
      // the cast with ClassCastException rather than returning null.
      id = R.id.sl_upgrade_vip;
      ShapeLinearLayout upgradeVipLayout = (ShapeLinearLayout) rootView.findViewById(id);
      if (upgradeVipLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All six lookups succeeded when control gets here. The root itself must be a
      // ShapeConstraintLayout for this cast to hold.
      return new FragmentHomeBinding((ShapeConstraintLayout) rootView, topImage, appLogo,
          upgradeVipImage, moduleList, upgradeVipLayout, toolbar);
    }
    // The message names the id still held in id, which is the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
