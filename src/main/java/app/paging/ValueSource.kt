/*
 * Read-only current value paired with a flow of its values.
 */
package app.paging

import kotlinx.coroutines.flow.Flow

interface ValueSource<T> {
    val value: T
    val flow: Flow<T>
}
