package app.module.base.config;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Registers the Application with the utilities that reach it statically.
 */
public final class Initializer {

    private Initializer() {
    }

    public static void register(Application application) {
        Utils.init(application);
    }
}
