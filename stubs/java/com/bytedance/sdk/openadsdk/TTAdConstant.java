/* Stand-in for Pangle/CSJ's TTAdConstant (not served): the constants the app passes. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int VERTICAL = 1;

    enum RitScenes {
        HOME_OPEN_BONUS
    }
}
