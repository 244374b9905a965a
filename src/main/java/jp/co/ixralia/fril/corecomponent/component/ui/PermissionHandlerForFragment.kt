/*
 * Permission handler built with a null argument that also observes a lifecycle; every permission
 * result throws IllegalArgumentException, and the owner's destruction does nothing.
 */
package jp.co.ixralia.fril.corecomponent.component.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import permission.PermissionHandler

class PermissionHandlerForFragment protected constructor() : PermissionHandler(null), DefaultLifecycleObserver {

    override fun onResult(granted: Boolean) {
        throw IllegalArgumentException("Required value was null.".toString())
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
