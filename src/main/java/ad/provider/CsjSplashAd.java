/*
 * Singleton that loads a CSJ splash ad into the caller's container, giving up after timeoutMs.
 * Load or render failures, including a null rendered ad, go to loadNextOrFinish. A missing view, a
 * finishing activity, a disabled ad setting and the ad's own close all end in notifyAdClosed.
 */
package ad.provider;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import common.log.Logger;
import app.base.BaseActivity;
import app.config.AppConfig;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class CsjSplashAd extends BaseAdProvider {

    public static CsjSplashAd getInstance() {
        return instance;
    }

    public static final CsjSplashAd instance = new CsjSplashAd();

    // 开屏广告加载超时时间（毫秒）
    private static final int timeoutMs = 4000;

    private CsjSplashAd() {
    }

    @Override
    public String getPosId() {
        return "YOUR_CSJ_SPLASH_POS_ID";
    }

    @Override
    public void loadAd(BaseActivity activity, ViewGroup adLayer, int retry) {
        // Stores the weak activity and container references first, since any fallback triggered
        // below reads them.
        super.loadAd(activity, adLayer, retry);
        // With ads disabled the callback gets onClosed instead of onFailed and nothing is
        // requested.
        if (!AppConfig.INSTANCE.isAdEnabled()) {
            notifyAdClosed();
            return;
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // Image size is given in screen pixels and express size in dp converted from the same
        // pixel values; retry selects which configured item's code id is used.
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(getCodeId(retry))
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .setExpressViewAcceptedSize(ConvertUtils.px2dp(ScreenUtils.getScreenWidth()),
                ConvertUtils.px2dp(ScreenUtils.getScreenHeight()))
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setAdCount(3)
            .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Logger.debug("onSplashLoadFail", "csjAdError msg:" + error.getMsg() + ",error:" + error.getCode());
                loadNextOrFinish();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                if (splashAd == null) {
                    loadNextOrFinish();
                    return;
                }
                View view = splashAd.getSplashView();
                // A finishing activity or absent view ends the flow as closed without trying the
                // fallback.
                if (view == null || activity.isFinishing()) {
                    notifyAdClosed();
                    return;
                }
                // Clearing first leaves the splash view as the container's only child.
                adLayer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                adLayer.addView(view);

                //设置SplashView的交互监听器
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // closeType is ignored; every close type reports closed.
                        notifyAdClosed();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {

                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                loadNextOrFinish();
            }
        }, timeoutMs);

    }

}
