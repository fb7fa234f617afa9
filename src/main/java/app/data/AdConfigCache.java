package app.data;

import android.os.Parcelable;

import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * The ad config (common/adConfig) and common config (common/config) that SplashActivity stores in
 * the "SETTING" MMKV, read once and kept until clearCache.
 */
public final class AdConfigCache {
    private static final AdConfigCache INSTANCE = new AdConfigCache();

    private AdConfigApi.AdEntity adEntity;
    private CommonConfigApi.Common common;
    private CommonConfigApi.MealData mealData;
    private CommonConfigApi.AiData aiData;

    private AdConfigCache() {
    }

    public static AdConfigCache getInstance() {
        return INSTANCE;
    }

    public synchronized void clearCache() {
        adEntity = null;
        common = null;
        mealData = null;
        aiData = null;
    }

    private static <T extends Parcelable> T read(String key, Class<T> type) {
        return MMKV.mmkvWithID("SETTING").decodeParcelable(key, type);
    }

    private synchronized AdConfigApi.AdEntity adEntity() {
        if (adEntity == null) adEntity = read("CONFIG_AD_DATA", AdConfigApi.AdEntity.class);
        return adEntity;
    }

    // open_screen (开屏): the splash ad
    public AdConfigApi.AdData getInterstitialAd() {
        AdConfigApi.AdEntity entity = adEntity();
        return entity == null ? null : entity.getOpenScreen();
    }

    // home_screen: the interstitial on the home screen
    public AdConfigApi.AdData getBannerAd() {
        AdConfigApi.AdEntity entity = adEntity();
        return entity == null ? null : entity.getHomeScreen();
    }

    // stimulate (激励): the reward video
    public AdConfigApi.AdData getFeedAd() {
        AdConfigApi.AdEntity entity = adEntity();
        return entity == null ? null : entity.getStimulate();
    }

    // stream (信息流): the feed ads in the template lists
    public AdConfigApi.StreamAdData getStreamAd() {
        AdConfigApi.AdEntity entity = adEntity();
        return entity == null ? null : entity.getStream();
    }

    public AdConfigApi.VipData getVipData() {
        AdConfigApi.AdEntity entity = adEntity();
        return entity == null ? null : entity.getVip();
    }

    public synchronized CommonConfigApi.Common getCommon() {
        if (common == null) common = read("CONFIG_COMMON_DATA", CommonConfigApi.Common.class);
        return common;
    }

    public synchronized CommonConfigApi.MealData getMealData() {
        if (mealData == null) mealData = read("CONFIG_MEAL_DATA", CommonConfigApi.MealData.class);
        return mealData;
    }

    public synchronized CommonConfigApi.AiData getAiData() {
        if (aiData == null) aiData = read("CONFIG_AI_DATA", CommonConfigApi.AiData.class);
        return aiData;
    }

    public boolean isEnabled(AdConfigApi.AdData adData) {
        return adData != null && adData.getStatus() == 1;
    }

    // The platform of the first configured item (AdPlatform: 1 CSJ, 2 GDT); 1 when none is
    // configured, as AdHelper.getSecondAdType does.
    public int getFirstItemId(AdConfigApi.AdData adData) {
        List<AdConfigApi.AdItem> items = adData == null ? null : adData.getItem();
        return items == null || items.isEmpty() ? 1 : items.get(0).getType();
    }
}
