/*
 * Reads the property and divides it by 100, so 45f becomes 0.45f.
 */
package app.webview.di

import kotlin.reflect.KProperty0

class ValueSupplier(private val property: KProperty0<Float>): () -> Float {
    override fun invoke(): Float {
        return property() / 100
    }
}
