/*
 * Binds special-list entries into banner pages for a banner view. getLayoutId supplies one item
 * layout for every view type, and bindData sizes the image from the screen width, then loads the
 * cover with corner value 8, choosing the loader by whether the cover address contains ".gif".
 */
package app.circle.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.SpecialListApi;

import app.media.ImageLoadUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Binds banner items. The image size is recomputed on every bind from ScreenUtils.getScreenWidth(), so it follows that
 * value rather than the layout XML.
 */
public class BannerDelegate extends BaseBannerAdapter<SpecialListApi.SpecialData> {
    /**
     * Kept from construction and passed to every image load; the base adapter is never asked for a
     * context.
     */
    private final Context context;

    public BannerDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }

    @Override
    public void bindData(BaseViewHolder<SpecialListApi.SpecialData> holder, SpecialListApi.SpecialData item, int adapterPosition, int layoutPosition) {
        ImageView imageView = holder.findViewById(R.id.iv_banner);
        // Example: ScreenUtils.getScreenWidth() of 375 gives width 278 and height (int) (278 * 0.5215827) = 145.
        int width = (int) (ScreenUtils.getScreenWidth() * 278f / 375f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 0.5215827f);
        // lastIndexOf returns -1 only when ".gif" is absent, so any cover containing it, even
        // mid-string, goes through loadRounded and all others go through loadRoundedSized.
        if (item.getCover().lastIndexOf(".gif") != -1) {
            ImageLoadUtils.loadRounded(context, item.getCover(), imageView,8);
        }else {
            ImageLoadUtils.loadRoundedSized(context, item.getCover(), imageView,8);
        }
    }
}
