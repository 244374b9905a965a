/*
 * No-op callback installed as onClose after the panel effect is disposed.
 */
package app.hilt.fragment

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
