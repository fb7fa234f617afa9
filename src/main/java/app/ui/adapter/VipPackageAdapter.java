/*
 * Binds each VIP package into an item_vip_package row: title, subtitle and a price with two
 * decimals. The item's own selected flag is copied onto the row container and three text views so
 * their state-based styling follows it. The adapter never changes that flag, so callers update the
 * items and refresh the rows to move the highlight.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.user.VipPackageApi;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Locale;

public class VipPackageAdapter extends BaseQuickAdapter<VipPackageApi.VipItemData, BaseViewHolder> {

    public VipPackageAdapter() {
        super(R.layout.item_vip_package);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, VipPackageApi.VipItemData item) {
        TextView tv_vip_maintitle=helper.getView(R.id.tv_vip_maintitle);
        TextView tv_vip_subtitle =helper.getView(R.id.tv_vip_subtitle);
        TextView tv_vip_price=helper.getView(R.id.tv_vip_price);
        TextView tv_vip_price_title=helper.getView(R.id.tv_vip_price_title);
        ImageView iv_vip_label=helper.getView(R.id.iv_vip_label);
        tv_vip_maintitle.setText(item.getTitle());
        tv_vip_subtitle.setText(item.getSubTitle());
        // The price uses the device locale with two decimals, so 12.5 shows as 12.50, or as 12,50
        // where the locale uses a decimal comma.
        tv_vip_price.setText(String.format(Locale.getDefault(),"%.2f",item.getPrice()));

        ShapeConstraintLayout shape = helper.getView(R.id.shapeConstraintLayout2);

        // Only the selected state is set here; how a selected row looks depends on the drawables
        // and colours in the layout.
        shape.setSelected(item.isSelected());
        tv_vip_maintitle.setSelected(item.isSelected());
        tv_vip_price.setSelected(item.isSelected());
        tv_vip_price_title.setSelected(item.isSelected());
    }
}
