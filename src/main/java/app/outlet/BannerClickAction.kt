/*
 * Binds one item to a callback, so invoking it with no arguments calls onClick(item).
 */
package app.outlet

class BannerClickAction<T>(
    private val onClick: (T) -> Unit,
    private val item: T
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
