package app.http.callback;

import com.hjq.http.EasyLog;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;

/**
 * The default bodies of ApiUtil.OnApiListener's isFailure and onFail, for listeners that override
 * them and still want the default.
 */
public final class ApiCallbackHelper {

    public static boolean isFailure(ApiUtil.OnApiListener<?> listener, HttpData<?> result) {
        return !result.isRequestSucceed();
    }

    public static void onFail(ApiUtil.OnApiListener<?> listener, Exception e) {
        EasyLog.print("onFail", String.valueOf(e));
    }
}
