package fallback

import android.media.MediaFormat
import kotlin.reflect.KClass

/**
 * Output format values that audio.AudioEncoder tries, one rule a format key, when an encoder
 * refuses the input format's own value for that key.
 */
object FallbackRules {

    /** The key's value type and the values to try after the input's own, in order. */
    class AutoFallbackRule(val type: KClass<*>, val values: List<Any?>)

    @JvmField
    val rules: List<Pair<String, AutoFallbackRule>> = listOf(
        MediaFormat.KEY_SAMPLE_RATE to AutoFallbackRule(Int::class, listOf(48000, 44100)),
        MediaFormat.KEY_CHANNEL_COUNT to AutoFallbackRule(Int::class, listOf(2, 1)),
        MediaFormat.KEY_BIT_RATE to AutoFallbackRule(Int::class, listOf(128000, 64000)),
    )
}
