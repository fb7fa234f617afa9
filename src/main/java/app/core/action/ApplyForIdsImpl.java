package app.core.action;

import android.view.View;

import common.app.base.track.ClickTracker;

/**
 * Click wiring for a screen part (the owner).
 */
public final class ApplyForIdsImpl {

    private ApplyForIdsImpl() {
    }

    /** The owner's own click handling when it has none: the click is recorded. */
    public static void originOnMyClick(Object owner, View view) {
        ClickTracker.track(owner, view);
    }

    public static void setupOnMyClick(ViewHelperCallbacks owner, View.OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            owner.findViewById(id).setOnClickListener(listener);
        }
    }

    public static void setupOnClick(View.OnClickListener owner, View... views) {
        setupClick(owner, owner, views);
    }

    public static void setupClick(Object owner, View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public static <T extends ViewHelperCallbacks & View.OnClickListener> void applyViewIds(T owner, int... ids) {
        setupOnMyClick(owner, owner, ids);
    }
}
