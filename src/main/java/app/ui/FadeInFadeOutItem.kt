/*
 * A key paired with the content lambda that shows it. The hand-written component1 and component2
 * allow destructuring as val (key, content). Equality and hashing use both fields, as a data class
 * would.
 */
package app.ui

import composition.ContentLambda

internal class FadeInFadeOutItem<T>(
    val key: T,
    val transitionContent: ContentLambda,
) {
    operator fun component1(): T {
        return key
    }

    operator fun component2(): ContentLambda {
        return transitionContent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeInFadeOutItem<*>) return false

        if (key != other.key) return false
        // Content lambdas are compared with their own equals. Two separately created lambdas can
        // therefore make otherwise equal items unequal.
        if (transitionContent != other.transitionContent) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key hashes to 0. The multiplier 31 then combines it with the content's hash.
        var result = key?.hashCode() ?: 0
        result = 31 * result + transitionContent.hashCode()
        return result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=$key, transition=$transitionContent)"
    }
}
