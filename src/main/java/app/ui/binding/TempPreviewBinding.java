/*
 * Gives typed access to the activity_temp_preview screen: a title bar, a refresh layout, a
 * template pager, a picture list with an add button, a header group and a bottom panel. inflate
 * builds the view tree and hands it to bind, which looks up the eight children in a fixed order
 * and either returns a holder containing all of them or throws for the first one absent. getRoot
 * returns the ConstraintLayout that bind received.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renbemex.circle.R;

public final class TempPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field's visibility affects several views at once.
   */
  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageView ivPicAdd;

  @NonNull
  public final RecyclerView rcvSelectPic;

  @NonNull
  public final ShapeConstraintLayout sclBottomView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMakeItNow;

  @NonNull
  public final ViewPager2 vpTemplate;

  private TempPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupHeader,
      @NonNull ImageView ivPicAdd, @NonNull RecyclerView rcvSelectPic,
      @NonNull ShapeConstraintLayout sclBottomView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvMakeItNow, @NonNull ViewPager2 vpTemplate) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.ivPicAdd = ivPicAdd;
    this.rcvSelectPic = rcvSelectPic;
    this.sclBottomView = sclBottomView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvMakeItNow = tvMakeItNow;
    this.vpTemplate = vpTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; because attaching is not passed to the
    // inflater, the call returns the screen's root, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_temp_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempPreviewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the exception names the view that failed; if
    // group_header is missing, the loop stops at the first step and no other IDs are tried.
    int id;
    missingId: {
      id = R.id.group_header;
      Group groupHeader = rootView.findViewById(id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.iv_pic_add;
      ImageView ivPicAdd = rootView.findViewById(id);
      if (ivPicAdd == null) {
        break missingId;
      }

      id = R.id.rcv_select_pic;
      // findViewById searches the whole subtree under the root, so a child is found whether it
      // sits directly under the ConstraintLayout or deeper inside another container.
      RecyclerView rcvSelectPic = rootView.findViewById(id);
      if (rcvSelectPic == null) {
        break missingId;
      }

      id = R.id.scl_bottomView;
      ShapeConstraintLayout sclBottomView = rootView.findViewById(id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_make_it_now;
      TextView tvMakeItNow = rootView.findViewById(id);
      if (tvMakeItNow == null) {
        break missingId;
      }

      id = R.id.vp_template;
      ViewPager2 vpTemplate = rootView.findViewById(id);
      if (vpTemplate == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type is reported as a
      // ClassCastException only when all eight IDs were present.
      return new TempPreviewBinding((ConstraintLayout) rootView, groupHeader, ivPicAdd,
          rcvSelectPic, sclBottomView, smartRefreshLayout, titleBar, tvMakeItNow, vpTemplate);
    }
    // getResourceName converts the numeric ID into a name of the form package:id/entry, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
