/*
 * Detects emoji in text and tracks whether EmojiCompat has been set up. containsEmoji uses
 * EmojiCompat's emoji boundaries only after initEmojiCompat has configured it and its load has
 * succeeded; before that it falls back to a rough surrogate-pair check.
 */
package app.common2

import androidx.emoji2.text.EmojiCompat
import android.app.Application
import timber.log.Timber

object EmojiSupport {

    private var initialized = false

    fun containsEmoji(text: CharSequence): Boolean {
        if (text.isEmpty()) {
            return false
        }

        var result = false

        if (initialized && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            val emojiCompat = EmojiCompat.get()

            for (i in text.indices) {
                val start = emojiCompat.getEmojiStart(text, i)
                val end = emojiCompat.getEmojiEnd(text, i)

                if (start != -1 && end != -1) {
                    result = true
                    break
                }
            }
        } else {
            // Any character outside the Basic Multilingual Plane takes two chars, so length and
            // code point count differ: a one-letter string plus one such character has length 3
            // but 2 code points, even when that character is not an emoji.
            result = text.length != text.toString().codePointCount(0, text.length)
        }

        return result
    }

    fun initEmojiCompat(context: Application) {
        // On first configuration the flag is set once EmojiCompat has been configured.
        if (!EmojiCompat.isConfigured()) {
            runCatching {
                EmojiCompat.init(context)
                initialized = EmojiCompat.isConfigured()
            }.onFailure { throwable ->
                Timber.e(throwable, "Failed to initialize EmojiCompat")
                initialized = false
            }
        } else {
            initialized = true
        }
    }
}
