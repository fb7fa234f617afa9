package common.log;

import timber.log.Timber;

/**
 * The app's log lines, written through Timber (so they appear only when a tree is planted).
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        Timber.tag(TAG).d(message);
    }

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void info(String message) {
        Timber.tag(TAG).i(message);
    }

    public static void error(String message) {
        Timber.tag(TAG).e(message);
    }
}
