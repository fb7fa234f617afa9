/*
 * Binds the avatar fragment layout, a LinearLayout root holding a single RecyclerView, to typed
 * fields. inflate loads the layout and hands the root to bind. bind looks up the list by ID and
 * throws a NullPointerException naming rcv_avatar if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

/**
 * Generated from R.layout.fragment_avatar.
 */
public final class FragmentAvatarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView avatarList;

    private FragmentAvatarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView avatarList) {
        this.rootView = rootView;
        this.avatarList = avatarList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAvatarBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.rcv_avatar;
            RecyclerView avatarList = view.findViewById(R.id.rcv_avatar);
            if (avatarList == null) {
                break missingId;
            }

            // Reached only when the list was found; the cast then throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new FragmentAvatarBinding((LinearLayout) view, avatarList);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching the root.
        // Attachment happens through addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
