/*
 * Stand-in for GsonFactory (com.hjq.gson.factory, not served by any registry): one shared Gson, and
 * the app's callback for fields whose JSON type does not match.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {

    private static volatile Gson sGson;
    private static volatile JsonCallback sJsonCallback;

    public static Gson getSingletonGson() {
        if (sGson == null) {
            sGson = new Gson();
        }
        return sGson;
    }

    public static void setJsonCallback(JsonCallback callback) {
        sJsonCallback = callback;
    }
}
