package app.circle.main.helper;

/**
 * Double back to exit: a second press within two seconds confirms.
 */
public final class BackPressHelper {
    private static final long INTERVAL = 2000;
    private static long lastPressTime;

    private BackPressHelper() {
    }

    public static boolean isExitConfirmed() {
        long now = System.currentTimeMillis();
        if (now - lastPressTime < INTERVAL) {
            return true;
        }
        lastPressTime = now;
        return false;
    }
}
