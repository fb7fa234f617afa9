package app.data;

import com.renbemex.circle.app.AppApplication;
import com.umeng.commonsdk.utils.UMUtils;

public final class ChannelUtil {
    private ChannelUtil() {
    }

    // The install channel, as Umeng reads it from the manifest.
    public static String getChannelName() {
        return UMUtils.getChannel(AppApplication.getInstance());
    }
}
