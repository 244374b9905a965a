/*
 * Joins one word list with single spaces; adjustLines applies it to each line.
 */
package app.text.design

import text.measure.StringList

object SpaceJoiner : (StringList) -> String {
    override fun invoke(words: StringList): String = words.joinToString(" ")
}
