/*
 * A Closeable that also exposes an explicit release call.
 */
package app.geometry

import java.io.Closeable

interface Releasable : Closeable {
    fun release()
}
