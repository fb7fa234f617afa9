package app.data;

/**
 * The VIP screens stop the buy button's pulse when they close; nothing in the app starts one.
 */
public final class PulseAnimator {
    private static final PulseAnimator INSTANCE = new PulseAnimator();

    private PulseAnimator() {
    }

    public static PulseAnimator getInstance() {
        return INSTANCE;
    }

    public void stop() {
    }
}
