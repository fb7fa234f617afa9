package app.media;

/**
 * Forwards the stored value to the target only when the result is positive.
 */
public final class ConditionalStringNotifier implements MediaPicker.BooleanCallback {

    public final MediaPicker.StringCallback target;
    public final String value;

    @Override
    public final void onResult(boolean result) {
        MediaPicker.StringCallback callback = this.target;
        String text = this.value;
        // A false result drops the value; the target is called only on true, with the value given
        // at construction.
        if (result) {
            callback.onResult(text);
        }
    }

    public ConditionalStringNotifier(MediaPicker.StringCallback target, String value) {
        super();
        this.target = target;
        this.value = value;
    }
}
