package app.common2

/**
 * Matches a '#' at the start of the text or after whitespace. The first capturing group holds the hashtag
 * including the '#', the second group holds the text after it.
 */
val hashtagPattern = Regex("(?:^|\\s)(#(\\S+))\\S?")

/**
 * Finds the hashtag groups in this text, skipping those that [HashtagGroupMapper] rejects
 */
fun CharSequence.findHashtags(): Sequence<MatchGroup> = hashtagPattern.findAll(this).mapNotNull(HashtagGroupMapper())
