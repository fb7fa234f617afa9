package com.renbemex.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the host's part only. It starts the app's launcher activity from the
 * manifest against the stand-in server, lets time pass, starts each activity the app asks for,
 * and prints every screen and window it reaches with the texts they show. Stops after
 * -Dhost.quietSeconds without a change.
 */
public class AppHost extends AppTestBase {

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        String last = "";
        long quietUntil = System.currentTimeMillis() + Long.getLong("host.quietSeconds", 8) * 1000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) start(next);
            StringBuilder screen = new StringBuilder();
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                View content = root.findViewById(android.R.id.content);
                Context owner = (content != null ? content : root).getContext();
                while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
                screen.append("[").append(owner.getClass().getSimpleName())
                        .append(root.getClass().getSimpleName().equals("DecorView") ? "" : " window").append("] ")
                        .append(texts(root)).append('\n');
            }
            if (!screen.toString().equals(last)) {
                System.out.println("---\n" + screen);
                last = screen.toString();
                quietUntil = System.currentTimeMillis() + Long.getLong("host.quietSeconds", 8) * 1000;
            }
        }
    }
}
