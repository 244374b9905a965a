/*
 * Checks when a cached movie ad counts as playable. The test builds one ad with a single asset
 * tied to slot-1 and an end time, then varies the slot, slot type, preload level and current time.
 */
package ad.core

import ad.controller.CreativeType
import ad.controller.SlotTypeKey
import ads.cache.CachePlayerType
import ads.cache.CachedAd
import ads.cache.IdMapping
import asset.AdAsset
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdPlayabilityTest {
    /**
     * Every other argument is fixed. The IdMapping pairs slot-1 with 7, the number the test's
     * asset is built with.
     */
    private fun movie(endTime: Long, asset: AdAsset) = CachedAd(
        "ad-1", CreativeType.MOVIE, "title", 0L, null, endTime, null, 0,
        CachePlayerType.FULL_CACHE_PLAYER, null, null, null, null, null,
        arrayListOf<Any>(), arrayListOf<Any>(), 0, null, null, null, "https://example.com/v.mp4", null, null,
        null, arrayListOf(IdMapping("slot-1", 7)), arrayListOf(asset), arrayListOf<Any>(), 0.0,
        null, null, null, null, null, arrayListOf(),
    )

    @Test
    fun aCachedMovieIsPlayableOnlyWhenFullyCachedAndItsSlotHasAVideo() {
        val ad = movie(1_000L, AdAsset(7, 7, null, "https://example.com/v.mp4"))
        assertTrue(AdPlayability.isPlayable(ad, "slot-1", SlotTypeKey.VIDEO_REWARD, PreloadLevel.COMPLETE, 1_000L))
        assertFalse(AdPlayability.isPlayable(ad, "slot-1", SlotTypeKey.VIDEO_REWARD, PreloadLevel.ENOUGH, 1_000L))
        // With an end time of 1,000, a current time of 1,000 still plays and 1,001 does not, so
        // the end time itself is still valid.
        assertFalse(AdPlayability.isPlayable(ad, "slot-1", SlotTypeKey.VIDEO_REWARD, PreloadLevel.COMPLETE, 1_001L))
        // The image slot needs an image URL, which this asset lacks; an unknown slot has no asset.
        assertFalse(AdPlayability.isPlayable(ad, "slot-1", SlotTypeKey.CUSTOM_LAYOUT, PreloadLevel.COMPLETE, 0L))
        assertFalse(AdPlayability.isPlayable(ad, "slot-2", SlotTypeKey.VIDEO_REWARD, PreloadLevel.COMPLETE, 0L))
    }
}
