/*
 * Loads Pangle-SDK native express ads for a feed and shows them in a caller's container, as one
 * eager singleton. Stream ad ids are read from the cached config once, when the class initialises.
 * loadExpressAd picks one id at random, requests up to 3 ads and passes only the first, or null,
 * to the callback. showExpressAd renders the ad and puts its view into the container once
 * rendering succeeds. release destroys the held ad and empties the container.
 */
package ad.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.renbemex.circle.app.AppApplication;
import com.renbemex.circle.http.api.config.AdConfigApi;

import app.constant.AdCodeIds;
import app.data.AdConfigCache;
import common.log.Logger;
import com.blankj.utilcode.util.ConvertUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class NativeExpressAdManager {
    /**
     * 30 * 1000 = 30000 ms, set as the slide interval time on each loaded ad.
     */
    private static final int SLIDE_INTERVAL_MS = 30 * 1000;
    /**
     * Built during class initialisation, so codeIds reflects whatever stream config is cached at
     * that moment.
     */
    private static final NativeExpressAdManager INSTANCE = new NativeExpressAdManager();

    private final TTAdNative mTTAdNative;
    /**
     * Only the latest loaded ad is kept. A new load replaces it, and release destroys only this
     * one.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Weakly held so the singleton does not keep a screen's container alive.
     */
    private WeakReference<ViewGroup> mContainer;

    private final String[] codeIds;


    private NativeExpressAdManager() {
        mTTAdNative = CsjSdkManager.getAdManager().createAdNative(AppApplication.getInstance());
        AdConfigApi.StreamAdData streamAd = AdConfigCache.getInstance().getStreamAd();
        // Splitting "a,b" gives 2 ids. A missing config or a missing id gives an empty array, and
        // every load then uses the default stream id.
        codeIds = (streamAd == null || streamAd.getId() == null) ? new String[0] : streamAd.getId().split(",");
        Logger.log("loadNativeExpressAd ad_stream_id:" + streamAd);
    }

    private void bindDislikeCallback(Activity activity, TTNativeExpressAd expressAd, ViewGroup container) {
        // Picking a dislike reason removes the ad by clearing everything in the container.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int index, String value, boolean enforce) {
                        if (container != null) {
                            container.removeAllViews();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    public static NativeExpressAdManager getInstance() {
        return INSTANCE;
    }

    public void showExpressAd(Activity activity, TTNativeExpressAd ad, ViewGroup container) {
        // Recorded so release can empty this container.
        mContainer = new WeakReference<>(container);
        // Render results arrive later in the listener; nothing is added to the container here.
        ad.render();
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.debug("onAdShow", "type:" + System.currentTimeMillis());
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.debug("ExpressView", "render fail:" + System.currentTimeMillis());
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Existing children are removed so the container holds only this ad's view.
                container.removeAllViews();
                Logger.log("onRenderSuccess: width:" + width + ", height:" + height);
                container.addView(view);
            }
        });
        // The dislike handler uses the same activity and container as the render listener.
        bindDislikeCallback(activity, ad, container);
    }

    /**
     * Loads a native express ad for the given width and passes it (or null) to the callback.
     */
    public void loadExpressAd(int width, NativeAdCallback callback) {

        Logger.log("loadNativeExpressAd onRenderSuccess: width:" + width + ", height:" + 0);


        // Pick a random code id from the configured stream ad ids, or fall back to the default one
        String codeId;
        if (codeIds.length == 0) {
            codeId = AdCodeIds.DEFAULT_STREAM_ID;
        } else {
            // One index in the range 0 to length-1 from a fresh Random. With 4 ids it is 0 to 3.
            int position = new Random().nextInt(codeIds.length);
            codeId = codeIds[position];
            Logger.log("loadNativeExpressAd codeId:" + codeId + ",index:" + position);
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setCodeId(codeId)
                .setAdCount(3)

                .setExpressViewAcceptedSize(ConvertUtils.px2dp(width), ConvertUtils.px2dp(0.0F))
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger.log("loadExpressAd message:" + msg);
                // Failure reaches the caller as a null ad.
                callback.onAdLoaded(null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    callback.onAdLoaded(null);
                    return;
                }
                // Any further ads in the list are neither kept nor passed on.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(SLIDE_INTERVAL_MS);
                callback.onAdLoaded(mTTAd);
            }
        });
    }

    public void release() {
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
        // Clearing is skipped if showExpressAd never ran or the container was collected.
        if (mContainer != null && mContainer.get() != null) {
            mContainer.get().removeAllViews();
        }
    }

    /**
     * Called once per load with the ad, or with null on error or no result.
     */
    public interface NativeAdCallback {
        void onAdLoaded(TTNativeExpressAd ad);
    }
}
