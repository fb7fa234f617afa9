/* Stand-in for Pangle/CSJ's TTAdLoadType (not served). */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
