/*
 * Finds the ItemChangeListener for a SizeSelectDialog by checking the hosting context first and
 * then the parent fragment. It throws IllegalArgumentException when neither implements it.
 */
package app.dialog

import listener.ItemChangeListener

internal class ListenerResolver(private val fragment: SizeSelectDialog) : Function0<ItemChangeListener> {
    override fun invoke(): ItemChangeListener {
        return when {
            // The context wins when both implement the interface.
            fragment.context is ItemChangeListener -> {
                fragment.context as ItemChangeListener
            }
            fragment.parentFragment is ItemChangeListener -> {
                fragment.parentFragment as ItemChangeListener
            }
            else -> {
                throw IllegalArgumentException("The context or parent fragment must implement ${ItemChangeListener::class.java}")
            }
        }
    }
}
