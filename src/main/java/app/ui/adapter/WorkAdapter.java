/*
 * Shows a user's works as a paged image list. Each image is sized to half the screen width minus a
 * margin, and its height is derived from the work's stored aspect ratio. The load call is chosen
 * by the work's type. A checkbox appears only when checkable is set, and its clicks are reported
 * through the library's child-click mechanism. LoadMoreModule gives the adapter a load-more module
 * for fetching further pages.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.UserWorkData;

import com.renbemex.circle.ui.adapter.AvatarListener;
import app.media.ImageLoadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class WorkAdapter extends BaseQuickAdapter<UserWorkData, BaseViewHolder>implements LoadMoreModule {


    /**
     * Read only during binding, so rows already on screen keep their old checkbox visibility until
     * they are bound again.
     */
    private boolean checkable=false;

    private AvatarListener onCheckListener;
    public WorkAdapter() {
        super(R.layout.item_user_work);
        // Checkbox taps go to the adapter's child-click listener, not the row click listener.
        addChildClickViewIds(R.id.checkBox);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserWorkData item) {
        ImageView workImage=helper.getView(R.id.iv_work);

        // 获取图片控件的宽度
        int imageViewWidth = ScreenUtils.getScreenWidth()/2-ConvertUtils.dp2px(12f);
        // 计算出来要显示的高度
        int imageHeight = item.getWidth()!=0&&item.getHeight()!=0?(int) (item.getHeight()*1f / item.getWidth() * imageViewWidth):(int) (16f/9* imageViewWidth);
        // Worked example: on a 1080 px screen at density 3, the width is 540 − 36 = 504. A
        // 1000×1500 work then gets height 1500/1000 × 504 = 756. If either dimension is 0, the
        // fallback 16/9 × 504 = 896 applies. The cast requires the image's parent to be a
        // ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) workImage.getLayoutParams();
        layoutParams.width=imageViewWidth;
        layoutParams.height=imageHeight;


        // Type 1 loads the cover. Any cover whose path contains ".gif" anywhere goes through
        // loadRounded, and other covers through loadRoundedSized. Types 4 and 5 load the file path
        // with loadLocalFile. Every other type loads the file path with loadRoundedSized. All
        // calls pass radius 8.
        if(item.getType() ==1) {
            if (item.getCover().lastIndexOf(".gif") != -1)
                ImageLoadUtils.loadRounded(getContext(), item.getCover(), workImage, 8);
            else
                ImageLoadUtils.loadRoundedSized(getContext(), item.getCover(), workImage, 8);
        } else if(item.getType()==5){
            ImageLoadUtils.loadLocalFile(getContext(),item.getFile(),workImage,8);

        }else if(item.getType()==4){
            ImageLoadUtils.loadLocalFile(getContext(),item.getFile(),workImage,8);
        }else
            ImageLoadUtils.loadRoundedSized(getContext(), item.getFile(), workImage, 8);
        // INVISIBLE keeps the checkbox's space, so rows keep the same layout whether or not
        // selection is on.
        helper.getView(R.id.checkBox).setVisibility(checkable?View.VISIBLE:View.INVISIBLE);
    }

    public void setOnCheckListener(AvatarListener listener) {
        this.onCheckListener = listener;
    }
    public void setCheckable(boolean b){
        this.checkable=b;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // The library calls this to create the load-more module attached to this adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
