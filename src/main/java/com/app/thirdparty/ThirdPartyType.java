/*
 * Pairs each supported platform with the package name of its app and with the SDK's SHARE_MEDIA
 * value. The login and share adapters map callbacks back to an entry through of.
 */
package com.app.thirdparty;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The platforms set up in SocialHelper.init, with the package of each platform's app.
 */
public enum ThirdPartyType {
    WEIXIN("com.tencent.mm", SHARE_MEDIA.WEIXIN),
    QQ("com.tencent.mobileqq", SHARE_MEDIA.QQ);

    private final String packageName;
    private final SHARE_MEDIA thirdParty;

    ThirdPartyType(String packageName, SHARE_MEDIA thirdParty) {
        this.packageName = packageName;
        this.thirdParty = thirdParty;
    }

    public String getPackageName() {
        return packageName;
    }

    public SHARE_MEDIA getThirdParty() {
        return thirdParty;
    }

    /**
     * Package-private lookup used by the adapters; it searches linearly and returns null when no
     * entry has that media.
     */
    static ThirdPartyType of(SHARE_MEDIA media) {
        for (ThirdPartyType type : values()) {
            if (type.thirdParty == media) {
                return type;
            }
        }
        return null;
    }
}
