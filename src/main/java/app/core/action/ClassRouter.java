/*
 * Opens an activity by class with an explicit Intent from a fragment. requireContext throws if the
 * fragment is not attached.
 */
package app.core.action;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens a screen by its class.
 */
public final class ClassRouter {

    private ClassRouter() {
    }

    public static void routeTo(Fragment owner, Class clazz) {
        owner.startActivity(new Intent(owner.requireContext(), clazz));
    }
}
