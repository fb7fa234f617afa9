package app.media;

import android.os.Build;

import i.i0;
import i.k3.y.l0;
import i.t3.b0;
import i.t3.c0;

import java.lang.reflect.Method;

import m.d.a.e_2;

@i0(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005"}, d2 = {"Lcom/renbemex/remove/utils/HarmonyOsUtil;", "", "()V", "isHarmonyOs270", "", "removelibrary_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class HarmonyOsChecker {
    @e_2
    public static final HarmonyOsChecker INSTANCE = new HarmonyOsChecker();

    private HarmonyOsChecker() {
    }

    public final boolean isHarmonyOs270() {
        boolean result = false;
        try {
            final Class<?>   clazz   = Class.forName("com.huawei.system.BuildEx");
            final Method     osBrand = clazz.getMethod("getOsBrand");
            final Object     invoke  = osBrand.invoke(clazz);
            if (b0.L1("Harmony", invoke.toString(), true)) {
                final String DISPLAY = Build.DISPLAY;
                l0.o(DISPLAY, "DISPLAY");
                if (c0.W2(DISPLAY, "2.0.0.270", false, 2, null)) {
                    result = true;
                }
            }
        } catch (Throwable t2) {

        }
        return result;
    }
}
