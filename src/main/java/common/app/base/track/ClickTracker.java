package common.app.base.track;

import android.view.View;

import timber.log.Timber;

/**
 * Records a click: which screen (activity, fragment or dialog) and which view.
 */
public final class ClickTracker {

    private ClickTracker() {
    }

    public static void track(Object owner, View view) {
        Timber.tag("ClickTracker").d("%s clicked view %d", owner.getClass().getSimpleName(), view.getId());
    }
}
