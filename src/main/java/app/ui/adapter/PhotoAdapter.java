/*
 * Shows a grid of picked media in square cells sized from the screen width. An item whose file
 * name is null becomes an add-photo slot; any other item shows its image and a delete icon. Taps
 * on the delete icon go to the adapter's child-click listener, so the hosting screen decides what
 * removal means.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeRelativeLayout;
import app.media.ImageLoadUtils;
import com.renbemex.circle.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * 照片
 */
public class PhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {


    public PhotoAdapter() {
        super(R.layout.item_photo);
        // Registers imgDelete so its taps are dispatched through the child-click listener instead
        // of being handled here.
        addChildClickViewIds(R.id.imgDelete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalMedia data) {
        ShapeRelativeLayout container = holder.getView(R.id.container);
        // The cast requires a GridLayoutManager on the RecyclerView; params from any other layout
        // manager would throw ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) container.getLayoutParams();
        // Three square cells per row, using integer division; e.g. if ScreenUtils.getScreenWidth() is 1080 and
        // ConvertUtils.dp2px(56.0F) is 168, each side is 304.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(56.0F)) / 3;
        // Uses the same expression as the width, so each cell stays square.
        layoutParams.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(56.0F)) / 3;
        container.setLayoutParams(layoutParams);

        ImageView imgAddPhoto = holder.getView(R.id.imgAddPhoto);
        ImageView imgPhoto = holder.getView(R.id.imgPhoto);
        ImageView imgDelete = holder.getView(R.id.imgDelete);

        // A null getFileName() marks the add-photo slot: only the add icon shows and no image is loaded.
        if (data.getFileName() == null) {
            // Every branch sets all three views, because a recycled holder may still show the
            // other slot's layout.
            imgAddPhoto.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.GONE);
            imgPhoto.setVisibility(View.GONE);
        } else {
            imgAddPhoto.setVisibility(View.GONE);
            imgDelete.setVisibility(View.VISIBLE);
            imgPhoto.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadCircleAbsolute(getContext(), data.getAvailablePath(), imgPhoto, 300);
        }
    }
}
