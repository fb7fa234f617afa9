package app.media;

import android.os.Build;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005"}, d2 = {"Lcom/renbemex/remove/utils/HarmonyOsUtil;", "", "()V", "isHarmonyOs270", "", "removelibrary_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class HarmonyOsChecker {
    @NotNull
    public static final HarmonyOsChecker INSTANCE = new HarmonyOsChecker();

    private HarmonyOsChecker() {
    }

    public final boolean isHarmonyOs270() {
        boolean result = false;
        try {
            final Class<?>   clazz   = Class.forName("com.huawei.system.BuildEx");
            final Method     osBrand = clazz.getMethod("getOsBrand");
            final Object     invoke  = osBrand.invoke(clazz);
            if (StringsKt.equals("Harmony", invoke.toString(), true)) {
                final String DISPLAY = Build.DISPLAY;
                Intrinsics.checkNotNullExpressionValue(DISPLAY, "DISPLAY");
                if (StringsKt.contains(DISPLAY, "2.0.0.270", false)) {
                    result = true;
                }
            }
        } catch (Throwable t2) {

        }
        return result;
    }
}
