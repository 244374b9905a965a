/*
 * A ValueSource whose current value may also be reassigned.
 */
package app.paging

interface MutableValueSource<T> : ValueSource<T> {
    override var value: T
}
