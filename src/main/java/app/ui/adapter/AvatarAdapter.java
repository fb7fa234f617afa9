/*
 * Shows user avatars as rounded images, each with a selection checkbox and a mask view. Each bind
 * loads the image, restores the checkbox and mask from the item's selected flag, and then
 * re-attaches the check listener. A user toggle writes the new state back into the item, updates
 * the mask and forwards the position to the registered AvatarListener. editMode only decides
 * checkbox visibility when a row is bound. Load-more support comes from the LoadMoreModule hook.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.media.ImageLoadUtils;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.user.UserAvatarApi;
import com.renbemex.circle.ui.adapter.AvatarListener;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 头像
 */
public class AvatarAdapter extends BaseQuickAdapter<UserAvatarApi.UserAvatarData, BaseViewHolder> implements LoadMoreModule {

    private AvatarListener listener;
    /**
     * Starts false, so checkboxes begin invisible. A new value reaches only rows that are bound
     * after it is set.
     */
    private boolean editMode = false;

    public AvatarAdapter() {
        super(R.layout.item_avatar);
    }

    /**
     * Reads the layout position when the click happens and stores the state on the item itself, so
     * the selection survives view recycling.
     */
    private void onCheckChanged(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        int position = holder.getLayoutPosition();
        getItem(position).setSelected(isChecked);
        holder.setVisible(R.id.view_top_masks, isChecked);
        if (listener != null) {
            listener.onItemChecked(position, isChecked);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserAvatarApi.UserAvatarData item) {
        ImageView ivAvatar = holder.findView(R.id.iv_avatar);
        ImageLoadUtils.loadRoundedSized(getContext(), item.getAvatar(), ivAvatar, 8);

        CheckBox checkBox = holder.getView(R.id.checkBox);
        // The listener is detached first because the holder may be recycled. Otherwise setChecked
        // below would fire the previous row's callback and flip another item's flag or notify the
        // listener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout does not shift
        // between modes.
        checkBox.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);

        holder.setVisible(R.id.view_top_masks, item.isSelected());

        // Attached only after the checkbox state is restored, so only real user toggles reach
        // onCheckChanged.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(holder, buttonView, isChecked));
    }


    public void setOnItemCheckedListener(AvatarListener listener) {
        this.listener = listener;
    }


    /**
     * Does not refresh any rows; the caller must rebind them for the new visibility to show.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Wraps whichever adapter is passed in, as the load-more library asks of LoadMoreModule
        // implementers.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }


}
