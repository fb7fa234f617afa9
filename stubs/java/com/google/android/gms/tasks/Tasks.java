/* Stand-in for Play services' Tasks (com.google.android.gms.tasks, Google's repository only): a finished task. */
package com.google.android.gms.tasks;

public final class Tasks {

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }
}
