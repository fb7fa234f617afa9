/*
 * Resolves colors, drawables and system services through a fragment's context with ContextCompat,
 * which chooses the API suited to the running Android version. Each call needs the fragment
 * attached, because requireContext throws otherwise.
 */
package app.core.action;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Resources and system services through an owner's context.
 */
public final class ResourceAccessor {

    private ResourceAccessor() {
    }

    public static int getColor(Fragment owner, int id) {
        return ContextCompat.getColor(owner.requireContext(), id);
    }

    public static Drawable getDrawable(Fragment owner, int id) {
        return ContextCompat.getDrawable(owner.requireContext(), id);
    }

    public static Object getService(Fragment owner, Class name) {
        return ContextCompat.getSystemService(owner.requireContext(), name);
    }
}
