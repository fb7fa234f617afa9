package logging.core;

import timber.log.Timber;

/**
 * A log line under a tag: TagLog.tag(tag).log(format, args).
 */
public final class TagLog {

    private final String tag;

    private TagLog(String tag) {
        this.tag = tag;
    }

    public static TagLog tag(String tag) {
        return new TagLog(tag);
    }

    public void log(String message, Object... args) {
        Timber.tag(tag).d(message, args);
    }
}
