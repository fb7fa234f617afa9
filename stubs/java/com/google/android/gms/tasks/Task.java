/*
 * Stand-in for Play services' Task (com.google.android.gms.tasks, Google's repository only): a task
 * that has already succeeded; a success listener added to it is called at once.
 */
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;

    Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
