/*
 * Binds template entries of two kinds into a grid: type 0 shows a cover image sized to a 9:16
 * portrait cell plus a title, and type 1 hosts a native express ad. Ads are fetched once per item,
 * stored in the item's ttNativeExpressAd field and reused on later binds. A tag on the container
 * keeps a late ad load from showing in a view that has since been recycled for another item.
 */
package app.circle.home.adapter;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.home.TempApi;

import ad.provider.NativeExpressAdManager;
import app.media.ImageLoadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class TemplateAdapter extends BaseMultiItemQuickAdapter<TempApi.TempData, BaseViewHolder> {
    public TemplateAdapter() {
        // Item type 0 uses the template layout and type 1 the ad layout; convert treats every type
        // other than 0 as an ad.
        addItemType(0, R.layout.item_template);
        addItemType(1, R.layout.item_template_ad);
    }

    private void showAd(FrameLayout container, TTNativeExpressAd ad) {
        if (ad == null) return;
        // The adapter's context must be an Activity for this cast to succeed.
        NativeExpressAdManager.getInstance().showExpressAd((Activity) getContext(), ad, container);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TempApi.TempData item) {
        // Example: ScreenUtils.getScreenWidth() of 720 and ConvertUtils.dp2px(12f) of 24 give halfWidth 360, w 336 and h (int) (336 *
        // 1.7777778) = 597.
        int halfWidth = ScreenUtils.getScreenWidth() / 2;
        int w = halfWidth - ConvertUtils.dp2px(12f);
        // 9:16 portrait cover
        int h = (int) (w * 1.7777778f);
        if (item.getItemType() == 0) {
            ImageView imageView = helper.getView(R.id.iv_template);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;

            if (item.getCover().lastIndexOf(".gif") != -1) {
                ImageLoadUtils.loadRounded(getContext(), item.getCover(), imageView,8);
            }else {
                ImageLoadUtils.loadRoundedSized(getContext(), item.getCover(), imageView,8);
            }
            helper.setText(R.id.tv_template, item.getTitle());
        } else {
            FrameLayout container = helper.getView(R.id.vExpressAdContainer);
            // The tag is rewritten on every bind, so it always names the item this container was
            // most recently bound to.
            container.setTag(R.id.vExpressAdContainer, item);
            if (item.ttNativeExpressAd == null) {
                // The ad is requested at halfWidth, not the cover width w. The result is kept
                // on the item and shown only if this holder's container still binds that item.
                NativeExpressAdManager.getInstance().loadExpressAd(halfWidth, ad -> {
                    item.ttNativeExpressAd = ad;
                    if (container.getTag(R.id.vExpressAdContainer) == item) {
                        showAd(container, ad);
                    }
                });
            }else {
                // A stored ad is shown again on each bind without a new request.
                NativeExpressAdManager.getInstance().showExpressAd((Activity) getContext(), item.ttNativeExpressAd, container);
            }
        }
    }
}
