/*
 * Starts the CSJ ad SDK with a fixed app configuration and exposes its ad manager to the CSJ
 * providers.
 */
package ad.provider;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import common.log.Logger;

/**
 * CSJ SDK 的初始化及 TTAdManager 的获取
 */
public class CsjSdkManager {

  private static final String TAG = "TTAdManagerHolder";

  /**
   * Set true only by the SDK's success callback and false on failure, so an init call made before
   * success arrives starts init again.
   */
  public static boolean initialized = false;

  private static TTAdConfig buildConfig() {
    return new TTAdConfig.Builder().appId("YOUR_CSJ_APP_ID")
        .useTextureView(true)
        .allowShowNotify(true)
        .debug(false)
        .directDownloadNetworkType(4, 3)
        .supportMultiProcess(false)
        .needClearTaskReset()
        .build();
  }

  private static void initInternal(Context context) {
    if (initialized) return;
    TTAdSdk.init(context, buildConfig(), new TTAdSdk.InitCallback() {
      @Override public void success() {
        Logger.debug(TAG, "success: " + TTAdSdk.isInitSuccess());
        initialized = true;
      }

      @Override public void fail(int code, String msg) {
        Logger.debug(TAG, "fail:  code = " + code + " msg = " + msg);
        initialized = false;
      }
    });
  }

  /**
   * Returns the SDK's manager without consulting initialized.
   */
  public static TTAdManager getAdManager() {
    return TTAdSdk.getAdManager();
  }

  public static void init(Context ctx) {
    initInternal(ctx);
  }
}
