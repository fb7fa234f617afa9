package com.renbemex.circle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
                screen.append("[").append(name.substring(name.lastIndexOf('.') + 1)).append("] ")
                        .append(texts(windows.getRootView(name))).append('\n');
            }
            if (!screen.toString().equals(last)) {
                System.out.println("---\n" + screen);
                last = screen.toString();
                quietUntil = System.currentTimeMillis() + Long.getLong("host.quietSeconds", 8) * 1000;
            }
        }
    }
}
