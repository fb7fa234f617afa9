package app.module.base.config;

import timber.log.Timber;

/**
 * The log tree planted when logging is enabled: writes Timber's lines to logcat.
 */
public final class NetLogger extends Timber.DebugTree {
}
