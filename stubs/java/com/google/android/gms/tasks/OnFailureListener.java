/* Stand-in for Play services' OnFailureListener (com.google.android.gms.tasks, Google's repository only). */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
