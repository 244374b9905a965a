/*
 * Named sink that accepts string values under string keys.
 */
package app.deeplink2

interface KeyValueWriter : Named {
    fun putValue(key: String, value: String)
}
