/*
 * Renders a numbered list of strings, where each row shows its 1-based index, a connector line and
 * the text. Styling depends on position: row 0 gets a highlighted pill, row 1 gets colored text,
 * rows 2 and 3 are muted, and row 3 drops the connector line. Rows at position 4 or later only get
 * their number and text, and keep whatever styling their views already carry.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;

import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 试用清单
 */
public final class TryoutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TryoutAdapter() {
        super(R.layout.item_tryout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull String item) {
        TextView tvTime = holder.getView(R.id.tv_time);
        View vLine = holder.getView(R.id.v_line);
        TextView tvDesc = holder.getView(R.id.tv_desc);

        // The index is shifted to 1-based, so position 2 displays "3".
        tvTime.setText(String.valueOf(holder.getAdapterPosition() + 1));
        tvDesc.setText(item);
        switch (holder.getAdapterPosition()) {
            // Position 0 gets the highlighted pill with white text and padding; vLine is
            // shown again here, since a recycled view may have it hidden.
            case 0:
                // 特殊的
                tvTime.setBackgroundResource(R.drawable.point_ff7b2);

                vLine.setVisibility(View.VISIBLE);
                vLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_origin));

                tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvDesc.setBackgroundResource(R.drawable.btn_bg_gradual);
                tvDesc.setPadding(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(4.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(4.0F));

                break;
            // Same dot as row 0, but a muted line and colored text on a plain white background.
            case 1:
                tvTime.setBackgroundResource(R.drawable.point_ff7b2);
                vLine.setVisibility(View.VISIBLE);
                vLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_text_sub));

                tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.c_origin));

                tvDesc.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                // The padding is reset to zero because this view may have been recycled from row
                // 0, which adds 10dp/4dp padding.
                tvDesc.setPadding(0, 0, 0, 0);
                break;
            // The dot, line and text all switch to the muted colors.
            case 2:
                tvTime.setBackgroundResource(R.drawable.point_4e4e4e);
                vLine.setVisibility(View.VISIBLE);
                vLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_text_sub));

                tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.c_text_sub));
                tvDesc.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                tvDesc.setPadding(0, 0, 0, 0);
                break;
            case 3:
                tvTime.setBackgroundResource(R.drawable.point_4e4e4e);
                // GONE removes the line entirely, so no connector trails this row.
                vLine.setVisibility(View.GONE);

                tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.c_text_sub));

                tvDesc.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                // Clears any pill padding left from a recycled row 0.
                tvDesc.setPadding(0, 0, 0, 0);
                break;

        }
    }
}
