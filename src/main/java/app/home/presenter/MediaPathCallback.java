/*
 * Receives a picked media path and forwards it through UserFragment's static callOnMediaPicked,
 * using the holder's fragment as the target.
 */
package app.home.presenter;

import app.media.MediaPicker;

public final class MediaPathCallback implements MediaPicker.PathCallback {
    public final UserFragment.MediaHolder owner;

    public MediaPathCallback(UserFragment.MediaHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String path) {
        UserFragment.callOnMediaPicked(owner.fragment, path);
    }
}
