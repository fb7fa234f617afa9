/*
 * Holds one eagerly created instance whose execute queues tasks on a single background thread, so
 * tasks run one at a time in the order submitted.
 */
package common.app.main.manager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for disk work.
 */
public final class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        diskIO.execute(runnable);
    }
}
