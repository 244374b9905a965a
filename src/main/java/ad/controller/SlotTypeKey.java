package ad.controller;

/**
 * The format of an ad slot. AdPlayability reads the ordinal: CUSTOM_LAYOUT (6) needs an image
 * asset and VIDEO_REWARD (7) a video asset; the banner and interstitial formats are not played.
 */
public enum SlotTypeKey {
    BANNER_320_50,
    BANNER_320_100,
    BANNER_300_250,
    BANNER_320_180,
    INTERSTITIAL_PORTRAIT,
    INTERSTITIAL_LANDSCAPE,
    CUSTOM_LAYOUT,
    VIDEO_REWARD
}
