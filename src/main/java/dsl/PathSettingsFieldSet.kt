package dsl

/**
 * Read-only view of one repeated field of a message builder, as the listing3 DSL classes hand it
 * out; the type parameter P only tells the lists of one builder apart for their extension functions.
 */
class PathSettingsFieldSet<E, P : Any>(private val delegate: List<E>) : List<E> by delegate {
    override fun equals(other: Any?): Boolean = delegate == other

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()
}
