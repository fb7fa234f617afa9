/*
 * Binds special-list entries into a two-column grid, sizing both the cell root and its image to
 * the same width and height derived from half the screen width, then loading the cover with corner
 * value 8.
 */
package app.circle.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.SpecialListApi;

import app.media.ImageLoadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SpecialAdapter extends BaseQuickAdapter<SpecialListApi.SpecialData, BaseViewHolder> {
    public SpecialAdapter() {
        super(R.layout.item_special);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SpecialListApi.SpecialData item) {
        ImageView imageView = helper.getView(R.id.iv_special);
        ConstraintLayout parentLayout = (ConstraintLayout) helper.getView(R.id.parent_special);

        // Example: ScreenUtils.getScreenWidth() of 720 and ConvertUtils.dp2px(16f) of 32 give width 360 - 32 = 328 and height (int)
        // (328 * 0.55755395) = 182.
        int width = ScreenUtils.getScreenWidth() / 2 - ConvertUtils.dp2px(16f);
        int height = (int) (width * 0.55755395f);
        // The cast requires this adapter to sit in a RecyclerView laid out by a GridLayoutManager;
        // layout params from any other manager would throw ClassCastException here.
        GridLayoutManager.LayoutParams parentLayoutParams = (GridLayoutManager.LayoutParams) parentLayout.getLayoutParams();
        parentLayoutParams.width = width;
        parentLayoutParams.height = height;

        // The image gets exactly the cell's computed width and height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        // Covers whose address contains ".gif" anywhere use loadRounded; all others use
        // loadRoundedSized.
        if (item.getCover().lastIndexOf(".gif") != -1) {
            ImageLoadUtils.loadRounded(getContext(), item.getCover(), imageView,8);
        }else {
            ImageLoadUtils.loadRoundedSized(getContext(), item.getCover(), imageView,8);
        }
    }
}
