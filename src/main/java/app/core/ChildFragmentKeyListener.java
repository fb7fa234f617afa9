package app.core;

import android.view.KeyEvent;

/**
 * A child fragment that takes key events before its parent; true means handled.
 */
public interface ChildFragmentKeyListener {
    boolean handleKeyEvent(KeyEvent event);
}
