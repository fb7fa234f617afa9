package com.app.base.style;

/**
 * Window animation styles of the app's dialogs.
 */
public final class DialogStyles {

    public static final int ANIM_UPDATE = android.R.style.Animation_Dialog;

    private DialogStyles() {
    }
}
