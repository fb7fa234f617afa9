/*
 * Binds home grid items by view type. The constructor registers a layout for each of types 0 and
 * 1, and convert fills only type-0 tiles.
 */
package module.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.home.ModuleApi;

import app.media.ImageLoadUtils;

/**
 * Home tool grid: moduleType 0 is a tile (cover, name, description, hot tag when is_hot is 1);
 * moduleType 1 is a full-row ad container.
 */
public class ModuleAdapter extends BaseMultiItemQuickAdapter<ModuleApi.ModuleData, BaseViewHolder> {

    public ModuleAdapter() {
        super(null);
        addItemType(0, R.layout.item_module);
        addItemType(1, R.layout.item_module_ad);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ModuleApi.ModuleData item) {
        // Any type other than 0, the ad row included, returns here and keeps its layout as
        // inflated.
        if (holder.getItemViewType() != 0) {
            return;
        }
        holder.setText(R.id.tv_module_name, item.getTitle());
        holder.setText(R.id.tv_module_desc, item.getSubTitle());
        // Any is_hot value other than 1, including 0, hides the tag.
        holder.setGone(R.id.tv_hot, item.getIsHot() != 1);
        ImageLoadUtils.loadPlain(getContext(), item.getCover(), holder.getView(R.id.iv_module));
    }
}
