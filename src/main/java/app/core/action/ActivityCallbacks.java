/*
 * The contract for a screen part that is itself a click listener. It can wire click handling by
 * view ids or by views, and open another screen by class.
 */
package app.core.action;

import android.view.View;

/**
 * Click wiring and navigation of a screen part.
 */
public interface ActivityCallbacks extends View.OnClickListener {

    void setOnClickListenerByIds(View.OnClickListener listener, int... viewIds);

    void setOnClickViews(View... views);

    void setOnClickListener(View.OnClickListener listener, View... views);

    void applyViewIds(int... ids);

    void routeTo(Class clazz);
}
