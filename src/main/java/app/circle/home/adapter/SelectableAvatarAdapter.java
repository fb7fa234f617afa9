/*
 * Binds user avatars with a checkbox whose checked state mirrors each item's selected flag.
 * Binding writes the flag into the box, and the box's listener writes user changes back into the
 * item through onCheckedChanged before notifying the optional AvatarListener. setSelectable only
 * stores a flag read during binding, so rows show or hide their checkbox as they are next bound.
 */
package app.circle.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.user.UserAvatarApi;
import com.renbemex.circle.widget.CircleImageView;

import com.renbemex.circle.ui.adapter.AvatarListener;
import app.media.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectableAvatarAdapter extends BaseQuickAdapter<UserAvatarApi.UserAvatarData, BaseViewHolder> {
    /**
     * Read only in convert; false keeps checkboxes invisible but still laid out.
     */
    private boolean selectable = false;
    private AvatarListener avatarListener;

    public SelectableAvatarAdapter () {
        super(R.layout.item_user_avatar);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserAvatarApi.UserAvatarData item) {
        CircleImageView circleImageView = helper.getView(R.id.civ_pic);
        if (item.getAvatar().contains("http")) {
            ImageLoadUtils.loadPlain(getContext(), item.getAvatar(), circleImageView);
        } else {
            ImageLoadUtils.loadLocalFile(getContext(), item.getAvatar(), circleImageView, 200);
        }

        CheckBox checkBox = helper.getView(R.id.checkBox);
        // The listener from the previous bind is detached before setChecked runs, so it cannot
        // fire here before being replaced.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());//矫正被滑动复用导致的覆盖问题
        checkBox.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);//矫正被滑动复用导致的覆盖问题
        // The listener captures this holder, so the position is looked up when the box is toggled
        // rather than fixed at bind time.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(helper, buttonView, isChecked));
    }

    public void setAvatarListener(AvatarListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    private void onCheckedChanged(BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        int position = helper.getLayoutPosition();
        UserAvatarApi.UserAvatarData item = getItem(position);
        // The item is updated before the listener is told, so a listener that reads the adapter's
        // data already sees the new selection.
        item.setSelected(isChecked);
        if (avatarListener != null) {
            avatarListener.onItemChecked(position, isChecked);
        }
    }
}
