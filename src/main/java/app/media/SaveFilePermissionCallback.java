package app.media;

import android.app.Activity;
import android.content.Context;

import com.hjq.toast.Toaster;
import com.renbemex.circle.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the storage permission is granted: copies the video into the gallery, says so, and
 * closes the screen when asked to.
 */
public final class SaveFilePermissionCallback implements Function0<Unit> {
    private final Context context;
    private final File file;
    private final boolean finishThis;

    public SaveFilePermissionCallback(Context context, File file, boolean finishThis) {
        this.context = context;
        this.file = file;
        this.finishThis = finishThis;
    }

    @Override
    public Unit invoke() {
        boolean saved = BitmapSaver.INSTANCE.saveVideo(context, file.getAbsolutePath());
        Toaster.show(saved ? R.string.save_success_tip : R.string.save_failed_tip);
        if (saved && finishThis && context instanceof Activity) {
            ((Activity) context).finish();
        }
        return Unit.INSTANCE;
    }
}
