package app.listing4

import java.util.Objects

// Equality and hashing use only the code; the name is for display.
class CodedLabel(
    val code: Int,
    val name: String
) {
    /**
     * Two labels with the same code are equal even when their names differ, so sets and maps keep
     * only one of them.
     */
    override fun equals(other: Any?) =
        if (this === other) true
        else if (other == null || CodedLabel::class.java != other.javaClass) false
        else code == (other as CodedLabel).code

    override fun hashCode() =
        Objects.hash(code)

    override fun toString() =
        name
}
