package app.common2

import kotlin.text.MatchGroup
import kotlin.text.MatchResult

/**
 * Maps a [MatchResult] to an underlying [MatchGroup], if it is a valid result
 */
class HashtagGroupMapper : (MatchResult) -> MatchGroup? {
  /**
   * Throws if the pattern has no first capturing group, since checkNotNull fails on a null group.
   * Hashtags containing emoji map to null and are dropped.
   */
  override fun invoke(result: MatchResult): MatchGroup? = checkNotNull(result.groups[1])
    .takeIf { group -> !EmojiSupport.containsEmoji(group.value) }
}
