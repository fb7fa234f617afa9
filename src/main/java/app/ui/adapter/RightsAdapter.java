/*
 * Fills one row per rights entry, putting getName(), getNormal() and getVip() into three text
 * views.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.bean.RightsData;

/**
 * 用户权益
 */

public class RightsAdapter extends BaseQuickAdapter<RightsData, BaseViewHolder> {

    public RightsAdapter() {
        super(R.layout.item_subscription_rights);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RightsData item) {
        holder.setText(R.id.tv_right_name, item.getName());
        holder.setText(R.id.tv_right_normal, item.getNormal());
        holder.setText(R.id.tv_right_vip, item.getVip());
    }
}
