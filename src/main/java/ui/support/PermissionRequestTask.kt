/*
 * On the main thread, finds which of the given permissions the host activity lacks and either
 * reports success at once or asks for the missing ones. When something is missing, the callback is
 * stored in PermissionRequester.callbacks under a request code that no pending entry uses, and
 * that same code goes to the permission request.
 */
package ui.support

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import editor.activity.ActivityHolder.IntentDispatcher
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

class PermissionRequestTask(private val host: IntentDispatcher,
                            private val permissions: Array<String>,
                            private val callback: PermissionRequester.PermissionResultCallback) : ThreadUtils.MainThreadRunnable() {
	override fun run() {
		// A set, so a permission listed twice is requested once.
		val missing = HashSet<String>()
		// Throws if the host holds no activity.
		val context = host.activity!!
		for (p in permissions) {
			if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
				missing.add(p)
			}
		}
		if (missing.size > 0) {
			val pendingRequestMap = PermissionRequester.callbacks
			var uniqueActivityResponseCode = 42167
			// Keeps 42167 unless it is taken, then redraws random codes between 0 and
			// Integer.MAX_VALUE until one is free.
			while (pendingRequestMap.containsKey(uniqueActivityResponseCode)) {
				uniqueActivityResponseCode = Math.round(Math.random() * Integer.MAX_VALUE).toInt()
			}
			pendingRequestMap.put(uniqueActivityResponseCode, PermissionRequester.PermissionCallbackHolder(callback))
			try {
				val stateHandler = StateHandler.findInViewContext(context)
				val showState = stateHandler.getStateOf(EditorShowState::class.java)
			} catch (e: StateHandler.StateHandlerNotFoundException) {
				e.printStackTrace()
			}
			context.requestPermissions(missing.toTypedArray(), uniqueActivityResponseCode)
		} else {
			callback.onGranted()
		}
	}
}
