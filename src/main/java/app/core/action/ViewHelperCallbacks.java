/*
 * A screen part's root view and lookup by id, plus setting up a view now, once or later.
 */
package app.core.action;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Views of a screen part.
 */
public interface ViewHelperCallbacks {

    <T extends View> T findViewById(@IdRes int id);

    View getView();

    void setupView(View view);

    void setupViewOnce(View view);

    void setupViewLater(View view);
}
