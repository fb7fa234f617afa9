package app.constant;

/**
 * Fallback CSJ code ids, used when the ad config names none.
 */
public final class AdCodeIds {
    public static final String REWARD_VIDEO_ID = "YOUR_CSJ_REWARD_POS_ID";
    public static final String DEFAULT_STREAM_ID = "YOUR_CSJ_STREAM_POS_ID";

    private AdCodeIds() {
    }
}
