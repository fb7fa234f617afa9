package com.renbemex.remove.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.remove.entity.ColorSwitch;

/**
 * The doodle palette: one round swatch per colour; the selected one is drawn full size, the
 * others smaller.
 */
public final class ColorAdapter extends BaseQuickAdapter<ColorSwitch, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColorSwitch item) {
        ImageView swatch = holder.getView(R.id.mColor);
        swatch.setImageResource(item.getColorResId());
        swatch.setScaleX(item.isSelected() ? 1f : 0.7f);
        swatch.setScaleY(item.isSelected() ? 1f : 0.7f);
    }
}
