/*
 * Extends DefaultLifecycleObserver with parameterless pause, resume and start hooks, of which only
 * onResume must be implemented. LifecycleDispatcher forwards each call to the matching hook
 * without using the passed LifecycleOwner.
 */
package app.common2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface LifecycleAwareObserver : DefaultLifecycleObserver {
    fun onPauseEvent() {}

    fun onResume()

    fun onStart() {}


    object LifecycleDispatcher {
        @JvmStatic
        fun dispatchOnPauseEvent(dest: LifecycleAwareObserver, lifecycleOwner: LifecycleOwner) {
            dest.onPauseEvent()
        }

        @JvmStatic
        fun dispatchOnResume(dest: LifecycleAwareObserver, lifecycleOwner: LifecycleOwner) {
            dest.onResume()
        }

        @JvmStatic
        fun dispatchOnStart(dest: LifecycleAwareObserver, lifecycleOwner: LifecycleOwner) {
            dest.onStart()
        }
    }

}
