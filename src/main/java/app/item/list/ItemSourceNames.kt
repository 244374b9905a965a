/*
 * Maps an integer source code to a title; zero gives null, unknown codes throw.
 */
package app.item.list

fun Int.sourceTitle(): String? {
    return when (this) {
        0 -> null
        1 -> "マイリスト"
        2 -> "ドロワー"
        else -> error("Unknown source: $this")
    }
}
