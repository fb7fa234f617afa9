package app.data;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.renbemex.circle.R;

import java.io.File;

/**
 * Shares a finished work to Douyin through the system share intent (no Douyin SDK in this build).
 */
public final class DouyinShare {
    public static final DouyinShare INSTANCE = new DouyinShare();
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    private DouyinShare() {
    }

    // The share intent needs no set-up.
    public void init() {
    }

    /**
     * mediaType is the work's type: 1 and 4 are videos, the others images. pathOrUri is a content
     * URI or a file path of this app.
     */
    public void share(Activity activity, int mediaType, String pathOrUri) {
        Uri uri = pathOrUri.startsWith("content://") ? Uri.parse(pathOrUri)
                : FileProvider.getUriForFile(activity, "com.renbemex.circle.provider", new File(pathOrUri));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(DOUYIN_PACKAGE)
                .setType(mediaType == 1 || mediaType == 4 ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.share_failed_tip, Toast.LENGTH_SHORT).show();
        }
    }
}
