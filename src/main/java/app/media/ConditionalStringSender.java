package app.media;

/**
 * Forwards the stored value to the target only when the result is positive.
 */
public final class ConditionalStringSender implements MediaPicker.BooleanCallback {

    public final MediaPicker.StringCallback target;
    public final String value;

    @Override
    public final void onResult(boolean result) {
        MediaPicker.StringCallback callback = this.target;
        String text = this.value;
        // Only a true result reaches the target, passing the stored value; on false nothing is
        // called.
        if (result) {
            callback.onResult(text);
        }

    }

    public ConditionalStringSender(MediaPicker.StringCallback target, String value) {

        this.target = target;
        this.value = value;
    }
}
