package app.config;

import com.renbemex.circle.http.api.config.CommonConfigApi;

import app.circle.main.data.user.UserManager;
import app.data.AdConfigCache;

/**
 * The app's switches as the screens read them: derived from the config loaded at start (stored by
 * SplashActivity, read through AdConfigCache) and the user's VIP state; the look constants are the app's own.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    // Re-reads the config SplashActivity stored.
    public void init() {
        AdConfigCache.getInstance().clearCache();
    }

    // Ads are shown to users without VIP ("去广告" is a VIP right).
    public boolean isAdEnabled() {
        return !UserManager.isVip();
    }

    // VIP is on sale when common/config names a VIP meal.
    public boolean isVipEnabled() {
        CommonConfigApi.MealData meal = AdConfigCache.getInstance().getMealData();
        return meal != null && meal.getVipMealId() != 0;
    }

    public boolean isAutoSubscribe() {
        CommonConfigApi.MealData meal = AdConfigCache.getInstance().getMealData();
        return meal != null && meal.getIsSubscribeAgreement() == 1;
    }

    // The tryout offer is the package SplashActivity loads for vip_subscribe_meal_id.
    public boolean isTryoutGuide() {
        CommonConfigApi.MealData meal = AdConfigCache.getInstance().getMealData();
        return meal != null && meal.getVipSubscribeMealId() != 0;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    public int getSpanCount() {
        return 3;
    }

    public boolean isWideFirstItem() {
        return true;
    }

    public boolean isIconStyle() {
        return false;
    }
}
