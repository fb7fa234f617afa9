/* Stand-in for Umeng's MobclickAgent (com.umeng.analytics): analytics calls are no-ops. */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
