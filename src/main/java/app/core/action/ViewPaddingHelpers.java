package app.core.action;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Pads a top view below the status bar (ImmersionBar pads a view only once).
 */
public final class ViewPaddingHelpers {

    private ViewPaddingHelpers() {
    }

    public static void setupView(Fragment owner, View view) {
        ImmersionBar.setTitleBar(owner, view);
    }

    public static void setupViewOnce(Fragment owner, View view) {
        ImmersionBar.setTitleBar(owner, view);
    }

    public static void setupViewLater(Fragment owner, View view) {
        view.post(() -> ImmersionBar.setTitleBar(owner, view));
    }
}
