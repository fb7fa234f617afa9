/*
 * Binds user avatar entries into a picture list, showing a selection ring around an avatar when
 * its item is marked selected and loading the picture either from a remote address or from a local
 * file.
 */
package app.circle.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.user.UserAvatarApi;
import com.renbemex.circle.widget.CircleImageView;

import app.media.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CirclePicAdapter extends BaseQuickAdapter<UserAvatarApi.UserAvatarData, BaseViewHolder> {
    public CirclePicAdapter() {
        super(R.layout.item_pic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserAvatarApi.UserAvatarData item) {
        ConstraintLayout clCircle = (ConstraintLayout) helper.getView(R.id.cl_circle);
        // INVISIBLE rather than GONE keeps the ring's space, so selected and unselected cells stay
        // the same size.
        clCircle.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        CircleImageView circleImageView = helper.getView(R.id.civ_pic);
        // Any avatar string containing "http" anywhere is loaded as a remote image; everything
        // else is passed to loadLocalFile with the value 200.
        if (item.getAvatar().contains("http")) {
            ImageLoadUtils.loadPlain(getContext(), item.getAvatar(), circleImageView);
        } else {
            ImageLoadUtils.loadLocalFile(getContext(), item.getAvatar(), circleImageView, 200);
        }
    }
}
