/*
 * Shows templates as cover cards plus a title, with each cover sized from half the screen width at
 * a 16:9 height ratio. Covers whose URL contains ".gif" go through loadRounded; all others go
 * through loadRoundedSized. editMode decides checkbox visibility when a row is bound. Checkbox
 * taps go to the child-click listener rather than a checked-change callback. Load-more support
 * comes from the LoadMoreModule hook.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.media.ImageLoadUtils;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.ui.adapter.AvatarListener;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 模板
 */
public class TemplateAdapter extends BaseQuickAdapter<TempApi.TempData, BaseViewHolder> implements LoadMoreModule {

    private AvatarListener listener;
    private boolean editMode = false;

    public TemplateAdapter() {
        super(R.layout.item_template);
        // Checkbox taps are delivered through the child-click listener, so the host screen tracks
        // selection.
        addChildClickViewIds(R.id.checkBox);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TempApi.TempData item) {
        ImageView ivTemplate = holder.getView(R.id.iv_template);

        // Example: if ScreenUtils.getScreenWidth() is 1080 and ConvertUtils.dp2px(24.0F) is 72, width is 468 and height is 832.
        int width = ScreenUtils.getScreenWidth() / 2 - ConvertUtils.dp2px(24.0F);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivTemplate.getLayoutParams();
        layoutParams.width = width;
        // 9f forces float division; with 16 / 9 as ints the factor would be 1 and the cover would
        // be square.
        layoutParams.height = (int) (width * (16 / 9f));

        // lastIndexOf matches ".gif" anywhere in the string, including a query part; a null cover
        // would throw NullPointerException here.
        if (item.getCover().lastIndexOf(".gif") != -1) {
            ImageLoadUtils.loadRounded(getContext(), item.getCover(), ivTemplate, 8);
        } else {
            ImageLoadUtils.loadRoundedSized(getContext(), item.getCover(), ivTemplate, 8);
        }
        holder.setText(R.id.tv_template, item.getTitle());

        // INVISIBLE keeps the checkbox's space. editMode is read only here, so toggling it takes
        // effect after a rebind.
        holder.<TextView>getView(R.id.checkBox).setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
    }


    public void setOnItemCheckedListener(AvatarListener listener) {
        this.listener = listener;
    }


    /**
     * Does not notify the adapter; call notifyDataSetChanged or rebind rows afterwards.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }


}
