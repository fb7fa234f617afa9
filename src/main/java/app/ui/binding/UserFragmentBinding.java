/*
 * Holds the Me tab's views from R.layout.fragment_user: the toolbar, a profile header with avatar,
 * nickname and user id, the VIP card, the avatar list with its add button, and the menu rows.
 * inflate loads the layout and passes the root to bind. bind looks up nineteen views in field
 * order and either builds the binding or throws naming the first missing id. The root must be a
 * ConstraintLayout for the cast in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

/**
 * Views of R.layout.fragment_user (the Me tab): profile header, VIP card, face avatars and the rows.
 */
public final class UserFragmentBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; it is distinct from vipView, which is a separate
     * ConstraintLayout found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An androidx Toolbar under R.id.toolbar, not the TitleBar that the other bindings here look
     * up.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nicknameView;

    @NonNull
    public final TextView idTitleView;

    /**
     * Found under R.id.tv_user_id; idTitleView above is a separate view under R.id.tv_id_title.
     */
    @NonNull
    public final TextView userIdView;

    @NonNull
    public final ImageView copyIdView;

    /**
     * Found under R.id.cl_vip; vipStatusView and vipTipView are looked up from the fragment root
     * like every other field, not from this view.
     */
    @NonNull
    public final ConstraintLayout vipView;

    @NonNull
    public final TextView vipStatusView;

    @NonNull
    public final TextView vipTipView;

    /**
     * The RecyclerView under R.id.rv_avatar; addAvatarView is the ImageView under
     * R.id.iv_add_avatar.
     */
    @NonNull
    public final RecyclerView avatarList;

    @NonNull
    public final ImageView addAvatarView;

    /**
     * editView and deleteView come from R.id.tv_edit and R.id.tv_delete; the remaining rows follow
     * the same tv_ naming through tv_report.
     */
    @NonNull
    public final TextView editView;

    @NonNull
    public final TextView deleteView;

    @NonNull
    public final TextView workerView;

    @NonNull
    public final TextView favoritesView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView settingView;

    @NonNull
    public final TextView serviceView;

    @NonNull
    public final TextView reportView;

    /**
     * Called only from bind, with all nineteen views already found non-null.
     */
    private UserFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView avatarView, @NonNull TextView nicknameView, @NonNull TextView idTitleView, @NonNull TextView userIdView, @NonNull ImageView copyIdView, @NonNull ConstraintLayout vipView, @NonNull TextView vipStatusView, @NonNull TextView vipTipView, @NonNull RecyclerView avatarList, @NonNull ImageView addAvatarView, @NonNull TextView editView, @NonNull TextView deleteView, @NonNull TextView workerView, @NonNull TextView favoritesView, @NonNull TextView messageView, @NonNull TextView settingView, @NonNull TextView serviceView, @NonNull TextView reportView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.idTitleView = idTitleView;
        this.userIdView = userIdView;
        this.copyIdView = copyIdView;
        this.vipView = vipView;
        this.vipStatusView = vipStatusView;
        this.vipTipView = vipTipView;
        this.avatarList = avatarList;
        this.addAvatarView = addAvatarView;
        this.editView = editView;
        this.deleteView = deleteView;
        this.workerView = workerView;
        this.favoritesView = favoritesView;
        this.messageView = messageView;
        this.settingView = settingView;
        this.serviceView = serviceView;
        this.reportView = reportView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; when it is true the root is added by
        // hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFragmentBinding bind(@NonNull View rootView) {
        // On a missing view id holds its id for the message below.
        int id;
        // Each step records its id before the lookup. A null result breaks out of the labelled
        // block with id still naming the missing view, so only the first missing one in field
        // order is reported.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView nicknameView = rootView.findViewById(id);
            if (nicknameView == null) {
                break missingId;
            }

            id = R.id.tv_id_title;
            TextView idTitleView = rootView.findViewById(id);
            if (idTitleView == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView userIdView = rootView.findViewById(id);
            if (userIdView == null) {
                break missingId;
            }

            id = R.id.iv_copy_id;
            ImageView copyIdView = rootView.findViewById(id);
            if (copyIdView == null) {
                break missingId;
            }

            id = R.id.cl_vip;
            ConstraintLayout vipView = rootView.findViewById(id);
            if (vipView == null) {
                break missingId;
            }

            id = R.id.tv_vip_status;
            TextView vipStatusView = rootView.findViewById(id);
            if (vipStatusView == null) {
                break missingId;
            }

            id = R.id.tv_vip_tip;
            TextView vipTipView = rootView.findViewById(id);
            if (vipTipView == null) {
                break missingId;
            }

            id = R.id.rv_avatar;
            RecyclerView avatarList = rootView.findViewById(id);
            if (avatarList == null) {
                break missingId;
            }

            id = R.id.iv_add_avatar;
            ImageView addAvatarView = rootView.findViewById(id);
            if (addAvatarView == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView editView = rootView.findViewById(id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView deleteView = rootView.findViewById(id);
            if (deleteView == null) {
                break missingId;
            }

            id = R.id.tv_worker;
            TextView workerView = rootView.findViewById(id);
            if (workerView == null) {
                break missingId;
            }

            id = R.id.tv_favorites;
            TextView favoritesView = rootView.findViewById(id);
            if (favoritesView == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView settingView = rootView.findViewById(id);
            if (settingView == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView serviceView = rootView.findViewById(id);
            if (serviceView == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView reportView = rootView.findViewById(id);
            if (reportView == null) {
                break missingId;
            }

            // Reached only when every lookup is non-null; the cast fails with ClassCastException
            // if the root is not a ConstraintLayout.
            return new UserFragmentBinding((ConstraintLayout) rootView, toolbar, avatarView, nicknameView, idTitleView, userIdView, copyIdView, vipView, vipStatusView, vipTipView, avatarList, addAvatarView, editView, deleteView, workerView, favoritesView, messageView, settingView, serviceView, reportView);
        }
        // getResourceName yields the full package:type/entry name for the message, or throws
        // Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means callers never hold a binding
        // with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
